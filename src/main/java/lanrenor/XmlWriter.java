/*
 * Serializes a DOM node to a file, an in-memory buffer or standard output in a chosen encoding.
 * writeToFile and writeToStream go through transform, and print goes through writeToStream.
 * transform runs an identity transformer with its output encoding set to the enum's charset name.
 * The singleton carries no fields besides its own instance, so one object serves all callers.
 */
package lanrenor;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Classe contendo métodos para escrever XML. Não contém
 * estado próprio, é um singleton.
 *
 */
public class XmlWriter {

	private static XmlWriter instance;

	private XmlWriter() {
	}

	public static synchronized XmlWriter getInstance() {
		if (instance == null) {
			instance = new XmlWriter();
		}
		return instance;
	}

	public void writeToFile(String caminhoArquivoDestino, Node dom,
			XmlEncoding encoding) throws XmlIoException {
		FileOutputStream fos = null;

		try {
			// The file is created or truncated before transforming, so a failed transform leaves
			// an empty or partial file behind.
			fos = new FileOutputStream(caminhoArquivoDestino);
			transform(dom, fos, encoding);
		} catch (Exception e) {
			// Any failure, including one from transform, becomes XmlIoException, and the stream is
			// still closed in finally.
			throw new XmlIoException("Erro ao gravar arquivo.", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void writeToStream(ByteArrayOutputStream byteArray, Node dom,
			XmlEncoding encoding) throws XmlIoException {
		try {
			this.transform(dom, byteArray, encoding);
			byteArray.flush();
		} catch (Exception e) {
			throw new XmlIoException("Erro ao ler arquivo.", e);
		}
	}

	public void transform(Node dom, OutputStream out, XmlEncoding encoding)
			throws TransformerException {
		TransformerFactory tf = TransformerFactory.newInstance();
		// A new factory and transformer are built on each call, so calls share no transformer
		// state.
		Transformer trans = tf.newTransformer();
		trans.setOutputProperty(OutputKeys.ENCODING, encoding.getCharsetName());
		trans.transform(new DOMSource(dom), new StreamResult(out));
	}
	
	public void print(Node dom, XmlEncoding encoding) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			writeToStream(b, dom, encoding);
		} catch (XmlIoException e) {
			e.printStackTrace();
		}
		// The bytes are decoded with the platform default charset, and if writing failed, whatever
		// partial output reached the buffer is printed.
		System.out.println(new String(b.toByteArray()));
	}
}
