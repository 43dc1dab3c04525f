/*
 * Static helpers that turn JAXB-bound objects into XML and back, either through a DOM tree or
 * through in-memory byte streams. Each call builds a fresh JAXBContext, so calls share no state.
 * The DOM methods build it from a context path string, and the stream methods build it from a
 * class. Failures are wrapped in XmlBindingException with a message naming the direction of the
 * conversion.
 */
package lanrenor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class JaxbConverter {

	/**
	 * Realiza o Encode de um objeto Java para um DOM.
	 * @param contexto Pacote ou quais pacotes serão usados para a serialização.
	 * @param objeto Objeto a ser serializado.
	 * @return Instancia de Document com o resultado do marshalling.
	 */
	public static Document marshalToDom(String contexto, Object objeto)
	throws XmlBindingException {
		try
		{
	        JAXBContext jc = JAXBContext.newInstance(contexto);

	        Marshaller marshaller = jc.createMarshaller();

	        // jaxb.formatted.output formata o XML de saida
	        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

	    	ByteArrayOutputStream byteArray = new ByteArrayOutputStream();

	        marshaller.marshal(objeto, byteArray);

	        // The marshalled bytes are parsed again with namespace support, and parseDocument
	        // returns null when its error handler counted any problem, so this method can return
	        // null instead of throwing.
	        return XmlDocumentReader.getInstance().parseDocument(
	        		new ByteArrayInputStream(byteArray.toByteArray()), true);
		} catch(Exception e) {
			// Catching Exception also wraps the MalformedXmlException and XmlIoException that the
			// second parse can raise.
			throw new XmlBindingException("Erro convertendo objeto para DOM", e);
		}
	}

	public static Object unmarshalFromDom(String contexto, Node objeto)
	throws XmlBindingException {
		try
		{
	        JAXBContext jc = JAXBContext.newInstance(contexto);

	        Unmarshaller u = jc.createUnmarshaller();

	        // The result comes back as Object, and the caller casts it to the type that the
	        // context path maps.
	        return u.unmarshal(objeto);
		} catch (Exception e) {
			throw new XmlBindingException("Erro convertendo DOM para objeto", e);
		}
	}

	/**
	 * Marshals fully into memory first, so the caller receives a stream over a complete, formatted
	 * document.
	 */
	public static InputStream marshalToStream(Class<?> classe, Object objeto) throws XmlBindingException
	{
        try{
        	JAXBContext jContext = JAXBContext.newInstance(classe);
        	Marshaller marshaller = jContext.createMarshaller();
        	marshaller.setProperty (Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        	ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        	marshaller.marshal(objeto, outputStream);
        	ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        	// The input stream already holds its own copy of the bytes, so closing the output
        	// buffer here does not affect it.
        	outputStream.close();
        	return inputStream;
        }catch(Exception e){
        	throw new XmlBindingException("Erro ao serializar a classe " + classe.getName(), e);
        }
	}

	public static Object unmarshalFromStream(Class<?> classe, InputStream inputStream) throws XmlBindingException
	{
        try{
        	JAXBContext jaxbContext = JAXBContext.newInstance(classe);
        	Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        	// The caller's stream is read but not closed here.
        	return unmarshaller.unmarshal(inputStream);
		} catch (JAXBException e) {
			// Only JAXBException is wrapped, so runtime exceptions from the unmarshaller pass
			// through unchanged.
			throw new XmlBindingException("Erro ao deserializar a classe " + classe.getName(), e);
		}
	}
}
