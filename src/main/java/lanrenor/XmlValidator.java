/*
 * Loads an XML file with namespace support and checks it against a schema. It returns null or
 * false rather than throwing when the document is malformed or invalid. loadValidatedDocument
 * reads the file through the document reader singleton and then calls validate. I/O trouble
 * surfaces as XmlIoException.
 */
package lanrenor;

import br.gov.serpro.comum.progresso.ProgressMessage;

import java.io.IOException;

import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class XmlValidator {

	private static XmlValidator instance;

	private XmlValidator() {
	}

	public static synchronized XmlValidator getInstance() {
		if (instance == null) {
			instance = new XmlValidator();
		}
		return instance;
	}
	
	public Document loadValidatedDocument(
		String caminhoArquivoXml,
		Schema schema) throws XmlIoException, XmlValidationException {
		
		Document dom;
		try {
			XmlDocumentReader reader = XmlDocumentReader.getInstance();
			dom = reader.loadDocument(caminhoArquivoXml, true);
		} catch (MalformedXmlException e) {
			// A malformed file yields null, the same result as a failed validation, so callers
			// cannot tell the two cases apart.
			return null;
		}
		if(!validate(dom, schema))
			return null;
		return dom;
	}
	
	@ProgressMessage(title = "Aguarde...", message = "Verificando Estrutura do Arquivo...", key = "AGUARDE_VALIDAR_XML")
	public boolean validate(Document documentoXML, Schema schema) throws XmlIoException {
		XmlErrorCollector errorhandlerErrosValidacao = new XmlErrorCollector();
		
		String propFactoryAntiga = System.getProperty("javax.xml.transform.TransformerFactory");
		// The transformer factory system property is switched to the JDK's built-in implementation
		// while validating and restored in finally.
		System.setProperty("javax.xml.transform.TransformerFactory", "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl");
		try {
			Validator validator = schema.newValidator();
			validator.setErrorHandler(errorhandlerErrosValidacao);
			validator.validate(new DOMSource(documentoXML));
		} catch (SAXException e) {
			// A SAXException from the validator counts as an invalid document: its message is
			// printed and false is returned.
			System.out.println(e.getMessage());
			return false;
		} catch (IOException e) {
			throw new XmlIoException("Erro lendo arquivo.", e);
		} finally {
			// When the property was unset beforehand it is not cleared, so the built-in
			// implementation stays selected for the rest of the process.
			if(propFactoryAntiga != null) {
				System.setProperty("javax.xml.transform.TransformerFactory", propFactoryAntiga);
			}
		}
		// Problems the handler collected without an exception, warnings included, also fail
		// validation.
		if(errorhandlerErrosValidacao.getErrorCount() > 0) {
			return false;
		}
		return true;
	}
}
