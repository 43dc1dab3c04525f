/*
 * Unchecked exception thrown when an XPath expression fails to evaluate, so query methods need no
 * throws clause; constructors forward to RuntimeException.
 */
package lanrenor;

public class XmlQueryException extends RuntimeException {
	public XmlQueryException(){}
	public XmlQueryException(String mensagem)
	{
		super(mensagem);
	}
	public XmlQueryException(String mensagem, Throwable excecaoOriginal)
	{
		super(mensagem, excecaoOriginal);
	}
	public XmlQueryException(Throwable excecaoOriginal)
	{
		super(excecaoOriginal);
	}
}
