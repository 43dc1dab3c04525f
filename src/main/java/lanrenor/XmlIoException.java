/*
 * Checked exception for failures reading or writing XML files and streams; constructors forward
 * message and cause to Exception.
 */
package lanrenor;

public class XmlIoException extends Exception {
	public XmlIoException(){}
	public XmlIoException(String mensagem)
	{
		super(mensagem);
	}
	public XmlIoException(String mensagem, Throwable excecaoOriginal)
	{
		super(mensagem, excecaoOriginal);
	}
	public XmlIoException(Throwable excecaoOriginal)
	{
		super(excecaoOriginal);
	}
}
