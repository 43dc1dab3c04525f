/*
 * Tests JaxbConverter and BrDateUtils by converting a Pessoa to a DOM or a stream and back,
 * checking that its two dates keep their separate text formats. Each result is compared with a
 * freshly built Pessoa, and a bad context or foreign XML must surface as XmlBindingException.
 */
package lanrenor;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

import lanrenor.teste.Pessoa;

import org.junit.Test;
import org.w3c.dom.Document;

public class JaxbConverterTest {

	/**
	 * Context path handed to JaxbConverter; it is the package that holds Pessoa.
	 */
	private static final String CONTEXTO = "lanrenor.teste";

	private Pessoa pessoa() throws Exception {
		Pessoa p = new Pessoa();
		p.nome = "José";
		p.nascimento = BrDateUtils.parseDate("25/12/1980");
		p.cadastro = BrDateUtils.parseDate("10/12/2026");
		return p;
	}

	private void confere(Object lido) throws Exception {
		Pessoa p = (Pessoa) lido;
		Pessoa original = pessoa();
		assertEquals(original.nome, p.nome);
		// Date.equals compares milliseconds, so the round trip must restore the exact instant.
		assertEquals(original.nascimento, p.nascimento);
		assertEquals(original.cadastro, p.cadastro);
	}

	@Test
	public void converteParaDomEDeVoltaComAsDatasNosSeusFormatos() throws Exception {
		Document dom = JaxbConverter.marshalToDom(CONTEXTO, pessoa());
		XmlDocumentReader reader = XmlDocumentReader.getInstance();
		assertEquals("25/12/1980", reader.selectString("/pessoa/nascimento", dom));
		// Following the adapters on Pessoa's fields, nascimento comes out as day/month/year with
		// slashes and cadastro as ISO year-month-day.
		assertEquals("2026-12-10", reader.selectString("/pessoa/cadastro", dom));

		confere(JaxbConverter.unmarshalFromDom(CONTEXTO, dom));
	}

	@Test
	public void falhaNoContextoDaXmlBindingException() throws Exception {
		assertThrows(XmlBindingException.class,
			() -> JaxbConverter.marshalToDom("lanrenor.inexistente", pessoa()));
	}

	@Test
	public void converteParaStreamEDeVolta() throws Exception {
		InputStream xml = JaxbConverter.marshalToStream(Pessoa.class, pessoa());
		confere(JaxbConverter.unmarshalFromStream(Pessoa.class, xml));

		// A root element other than pessoa cannot bind to Pessoa.
		assertThrows(XmlBindingException.class, () -> JaxbConverter.unmarshalFromStream(
			Pessoa.class, new ByteArrayInputStream("<outro/>".getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void datasNoFormatoBrasileiro() throws Exception {
		assertEquals("01/02/2003", BrDateUtils.formatDate(BrDateUtils.parseDate("01/02/2003")));
		assertThrows(ParseException.class, () -> BrDateUtils.parseDate("2003-02-01"));
	}
}
