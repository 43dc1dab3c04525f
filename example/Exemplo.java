import java.io.File;

import javax.xml.XMLConstants;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import lanrenor.XmlDocumentReader;
import lanrenor.XmlEncoding;
import lanrenor.XmlValidator;
import lanrenor.XmlWriter;

import org.w3c.dom.Document;

/**
 * Exemplo de uso da biblioteca: lê um XML validado contra um XSD,
 * consulta uma expressão XPath e imprime o documento.
 * Argumentos: arquivo XML, arquivo XSD e expressão XPath.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		// args[0] is the XML file, args[1] the XSD and args[2] the XPath; fewer than three
		// arguments throws ArrayIndexOutOfBoundsException.
		Schema schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
			.newSchema(new File(args[1]));

		Document dom = XmlValidator.getInstance().loadValidatedDocument(args[0], schema);
		// A document that fails the schema comes back as null, not as an exception.
		if (dom == null) {
			System.out.println("O arquivo " + args[0] + " não é válido segundo " + args[1]);
			return;
		}
		System.out.println(args[2] + " = " + XmlDocumentReader.getInstance().selectString(args[2], dom));
		XmlWriter.getInstance().print(dom, XmlEncoding.UTF_8);
	}
}
