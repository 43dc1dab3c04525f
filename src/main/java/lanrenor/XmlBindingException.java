/*
 * Checked exception that wraps failures of JAXB conversion between objects and XML; constructors
 * forward message and cause to Exception.
 */
package lanrenor;

public class XmlBindingException extends Exception {
	public XmlBindingException(){}
	public XmlBindingException(String mensagem)
	{
		super(mensagem);
	}
	public XmlBindingException(String mensagem, Throwable excecaoOriginal)
	{
		super(mensagem, excecaoOriginal);
	}
	public XmlBindingException(Throwable excecaoOriginal)
	{
		super(excecaoOriginal);
	}
}
