/*
 * Tests XmlValidator against an inline schema that requires pessoa with an integer idade, so
 * VALIDO passes and INVALIDO fails. validate answers with a boolean and loadValidatedDocument
 * returns the parsed document or null. XmlErrorCollector, used directly as a JAXP error handler,
 * appends each message to the caller's Vector and counts it.
 */
package lanrenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlValidatorTest {

	private static final String XSD =
		"<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
		+ "<xs:element name=\"pessoa\"><xs:complexType><xs:sequence>"
		+ "<xs:element name=\"idade\" type=\"xs:int\"/>"
		+ "</xs:sequence></xs:complexType></xs:element></xs:schema>";
	private static final String VALIDO = "<pessoa><idade>30</idade></pessoa>";
	private static final String INVALIDO = "<pessoa><idade>trinta</idade></pessoa>";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Compiles a new Schema from the XSD string on every call, reading from memory instead of
	 * disk.
	 */
	private Schema schema() throws Exception {
		return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
			.newSchema(new StreamSource(new StringReader(XSD)));
	}

	/**
	 * loadValidatedDocument takes a path, so the fixture is written to a temporary file first.
	 */
	private String arquivo(String xml) throws Exception {
		File f = pasta.newFile();
		Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return f.getPath();
	}

	@Test
	public void validaDocumento() throws Exception {
		XmlDocumentReader reader = XmlDocumentReader.getInstance();
		XmlValidator validator = XmlValidator.getInstance();
		assertTrue(validator.validate(reader.parseDocument(
			new ByteArrayInputStream(VALIDO.getBytes(StandardCharsets.UTF_8)), true), schema()));
		assertFalse(validator.validate(reader.parseDocument(
			new ByteArrayInputStream(INVALIDO.getBytes(StandardCharsets.UTF_8)), true), schema()));
	}

	@Test
	public void carregaDocumentoValidado() throws Exception {
		XmlValidator validator = XmlValidator.getInstance();
		// The root's text content is only idade's text, "30".
		assertEquals("30", validator.loadValidatedDocument(arquivo(VALIDO), schema())
			.getDocumentElement().getTextContent());
		// An invalid file gives null rather than an exception.
		assertNull(validator.loadValidatedDocument(arquivo(INVALIDO), schema()));
	}

	@Test
	public void coletaErrosNoBufferDoChamador() throws Exception {
		Vector<String> buffer = new Vector<String>();
		XmlErrorCollector coletor = new XmlErrorCollector(buffer);
		Validator validator = schema().newValidator();
		validator.setErrorHandler(coletor);
		validator.validate(new StreamSource(new StringReader(INVALIDO)));

		assertFalse(buffer.isEmpty());
		// Each recorded message must also be counted exactly once.
		assertEquals(buffer.size(), coletor.getErrorCount());
		// INVALIDO is one line, so the first message reports Linha: 1; the message itself is the
		// failure text.
		assertTrue(buffer.get(0), buffer.get(0).startsWith("Error: Linha: 1 - "));
	}
}
