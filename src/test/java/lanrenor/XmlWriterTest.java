/*
 * Writes a DOM holding non-ASCII text to a file and to a stream in every XmlEncoding. It then
 * decodes the bytes with that same charset and checks that the XML declaration and the text
 * survived.
 */
package lanrenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class XmlWriterTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Decoding with the named charset makes a mismatch in the writer's byte encoding show up as a
	 * changed "Conceição".
	 */
	private void confere(byte[] saida, XmlEncoding encoding) {
		String texto = new String(saida, Charset.forName(encoding.getCharsetName()));
		assertTrue(texto, texto.contains("encoding=\"" + encoding.getCharsetName() + "\""));
		assertTrue(texto, texto.contains("<nome>Conceição</nome>"));
	}

	@Test
	public void gravaArquivoEStreamNasDuasCodificacoes() throws Exception {
		Document dom = XmlDocumentReader.getInstance().parseDocument(new ByteArrayInputStream(
			"<nome>Conceição</nome>".getBytes(StandardCharsets.UTF_8)), false);
		XmlWriter writer = XmlWriter.getInstance();

		// Iterating values() covers any constant added to XmlEncoding.
		for (XmlEncoding encoding : XmlEncoding.values()) {
			File arquivo = pasta.newFile();
			writer.writeToFile(arquivo.getPath(), dom, encoding);
			confere(Files.readAllBytes(arquivo.toPath()), encoding);

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			writer.writeToStream(stream, dom, encoding);
			confere(stream.toByteArray(), encoding);
		}
	}
}
