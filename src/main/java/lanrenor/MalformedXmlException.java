/*
 * Checked exception the document reader raises when XML cannot be parsed; every constructor
 * forwards its message and cause to Exception.
 */
package lanrenor;

public class MalformedXmlException extends Exception {
	public MalformedXmlException(){}
	public MalformedXmlException(String mensagem)
	{
		super(mensagem);
	}
	public MalformedXmlException(String mensagem, Throwable excecaoOriginal)
	{
		super(mensagem, excecaoOriginal);
	}
	public MalformedXmlException(Throwable excecaoOriginal)
	{
		super(excecaoOriginal);
	}
}
