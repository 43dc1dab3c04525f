/*
 * Tests XmlDocumentReader loading from a file and from a stream, with and without namespace
 * awareness. It also covers its XPath queries and how I/O, parse and query failures map to
 * XmlIoException, MalformedXmlException and XmlQueryException. A last test checks that
 * XmlElementUtils.hasAttribute treats an empty or literal "null" value as missing.
 */
package lanrenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlDocumentReaderTest {

	/**
	 * Prefixed root bound to urn:pessoa, with one filled, one empty and one "null" attribute, plus
	 * two same-named children for positional XPath.
	 */
	private static final String XML =
		"<p:pessoa xmlns:p=\"urn:pessoa\" id=\"7\" vazio=\"\" nulo=\"null\">"
		+ "<p:nome>Ana</p:nome><p:nome>Rui</p:nome></p:pessoa>";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final XmlDocumentReader reader = XmlDocumentReader.getInstance();

	private Document parse(String xml, boolean comNamespace) throws Exception {
		return reader.parseDocument(
			new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), comNamespace);
	}

	@Test
	public void leArquivoEStreamComESemNamespace() throws Exception {
		File arquivo = pasta.newFile("pessoa.xml");
		Files.write(arquivo.toPath(), XML.getBytes(StandardCharsets.UTF_8));

		Document dom = reader.loadDocument(arquivo.getPath(), true);
		assertEquals("urn:pessoa", dom.getDocumentElement().getNamespaceURI());
		assertEquals("pessoa", dom.getDocumentElement().getLocalName());

		Document semNamespace = parse(XML, false);
		assertNull(semNamespace.getDocumentElement().getNamespaceURI());
		// Without namespace awareness the prefix stays in the tag name and no namespace URI is
		// set.
		assertEquals("p:pessoa", semNamespace.getDocumentElement().getTagName());
	}

	@Test(expected = XmlIoException.class)
	public void arquivoInexistente() throws Exception {
		reader.loadDocument(new File(pasta.getRoot(), "nao-existe.xml").getPath(), true);
	}

	@Test(expected = MalformedXmlException.class)
	public void xmlMalFormado() throws Exception {
		parse("<pessoa><nome>Ana</pessoa>", false);
	}

	@Test
	public void consultaXpath() throws Exception {
		// Wildcard steps keep the XPath independent of the p: prefix.
		Document dom = parse(XML, false);
		assertEquals("Ana", reader.selectNode("/*/*[1]", dom).getTextContent());
		assertEquals("Rui", reader.selectString("/*/*[2]", dom));
		// A path matching nothing yields an empty string, not null.
		assertEquals("", reader.selectString("/*/outro", dom));
		NodeList nomes = reader.selectNodes("/*/*", dom);
		assertEquals(2, nomes.getLength());
		assertEquals("Rui", nomes.item(1).getTextContent());
	}

	@Test
	public void expressaoXpathInvalida() throws Exception {
		Document dom = parse(XML, false);
		assertThrows(XmlQueryException.class, () -> reader.selectNode("/*[", dom));
		assertThrows(XmlQueryException.class, () -> reader.selectString("/*[", dom));
		assertThrows(XmlQueryException.class, () -> reader.selectNodes("/*[", dom));
	}

	@Test
	public void temAtributo() throws Exception {
		Element pessoa = parse(XML, false).getDocumentElement();
		assertTrue(XmlElementUtils.hasAttribute(pessoa, "id"));
		assertFalse(XmlElementUtils.hasAttribute(pessoa, "ausente"));
		// An attribute present with empty text counts as absent, as does the text "null" on the
		// next line.
		assertFalse(XmlElementUtils.hasAttribute(pessoa, "vazio"));
		assertFalse(XmlElementUtils.hasAttribute(pessoa, "nulo"));
	}
}
