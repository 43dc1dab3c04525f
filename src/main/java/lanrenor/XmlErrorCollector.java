/*
 * SAX error handler that records each warning, error and fatal error as a text line with its line
 * number. It counts each one and echoes it to standard output instead of throwing from the
 * handler. Callers check getErrorCount after parsing or validation ends to decide whether it
 * failed.
 */
package lanrenor;

import java.util.Vector;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class XmlErrorCollector implements ErrorHandler {

	private Vector messages;
    int errorCount;
    
	public XmlErrorCollector() {
		this.messages = new Vector<String>();
		this.errorCount = 0;
	}
	
	/**
	 * Appends to the caller's vector, so one buffer can gather messages from several collectors,
	 * while each collector's count still starts at zero.
	 */
	public XmlErrorCollector(Vector bufferErros) {
		this.messages = bufferErros;
		this.errorCount = 0;
	}
	
	public int getErrorCount() {
		return errorCount;
	}
	
	public Vector getMessages() {
		return this.messages;
	}
	
	@Override
	public void warning(SAXParseException spe) {
		// Warnings count the same as errors, so a single warning makes getErrorCount positive and
		// fails the caller's check.
		errorCount++;
		String message = "Warning: " +
			"Linha: " + spe.getLineNumber() + " - " + spe.getMessage();
		this.messages.add(message);
		System.out.println(message);
	}

	@Override
	public void error(SAXParseException spe) {
		errorCount++;
		String message = "Error: " +
			"Linha: " + spe.getLineNumber() + " - " + spe.getMessage();
		this.messages.add(message);
		System.out.println(message);
	}

	@Override
	public void fatalError(SAXParseException spe) {
		errorCount++;
		String message = "Fatal Error: " +
			"Linha: " + spe.getLineNumber() + " - " + spe.getMessage();
		this.messages.add(message);
		System.out.println(message);
	}
}
