package lanrenor;

import br.gov.serpro.comum.progresso.ProgressMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlDocumentReader{

	/**
	 * A single XPath instance serves every query made through the singleton.
	 */
	XPath xPath = XPathFactory.newInstance().newXPath();
	
	private static XmlDocumentReader instance;

	private XmlDocumentReader() {
	}

	/**
	 * Creates the shared reader on first use; synchronized, so only one instance is ever made.
	 */
	public static synchronized XmlDocumentReader getInstance() {
		if (instance == null) {
			instance = new XmlDocumentReader();
		}
		return instance;
	}

	/**
	 * Lê o conteúdo de um arquivo XML e retorna em uma instância de Document. 
	 * O encoding do documento deve ser detectado automaticamente pelo Parser
	 * (de acordo com a especificação XML).
	 * 
	 * @param caminhoArquivoXml Informar o nome do arquivo a ser lido.
	 * @param boolNameSpaceAware Indica se a leitura deve suportar namespaces ou não.
	 * @return Document com o conteúdo do arquivo XML. 
	 * @throws XmlIoException Algum erro de I/O.
	 * @throws MalformedXmlException O XML não é bem formado, ou seja, sua sintaxe não
	 * é válida.
	 */
	@ProgressMessage(title = "Aguarde...", message = "Lendo Arquivo...", key = "AGUARDE_GETDOM")
	public Document loadDocument(String caminhoArquivoXml, boolean boolNameSpaceAware)
				throws XmlIoException, MalformedXmlException {
		try {
            return parseDocument(new FileInputStream(caminhoArquivoXml), boolNameSpaceAware);
        } catch (FileNotFoundException e) {
            // A missing file becomes XmlIoException, and the message names the path.
            throw new XmlIoException("Arquivo não encontrado " + caminhoArquivoXml, e);
        }
	}

	public Document parseDocument(InputStream xml, boolean comNamespace) 
	throws MalformedXmlException, XmlIoException {
		try
		{
	        // A new factory on each call, so the namespace setting never carries over between
	        // calls.
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

	        // Bloqueia a resolução de entidades e DTDs externos
	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        // Without this, a DOCTYPE naming an external DTD would still be fetched, even though
	        // validation is off.
	        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	
	        if(comNamespace) {
	            dbf.setNamespaceAware(true);
	            dbf.setAttribute("http://xml.org/sax/features/namespaces", true);
	        }
	
	        XmlErrorCollector error= new XmlErrorCollector();
            
            DocumentBuilder parser = dbf.newDocumentBuilder();
			
            // The collector never throws, so warnings and recoverable errors do not stop the
            // parse.
            parser.setErrorHandler(error);
            
            InputSource is = new InputSource(xml);

            Document dom = parser.parse(is);
            // Any warning or error counted, not only fatal ones, makes this return null instead of
            // a Document, so callers must check for null.
            if(error.getErrorCount() > 0)
				return null;
            return dom;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (ParserConfigurationException e) {
			// The stream is closed only on these failure paths.
			closeStream(xml);
			throw new MalformedXmlException("O arquivo XML está mal formado.", e);
		} catch (SAXException e) {
			closeStream(xml);
			throw new MalformedXmlException("O arquivo XML está mal formado.", e);
		} catch (IOException e) {
			closeStream(xml);
			throw new XmlIoException("Erro lendo arquivo ", e);
		}
	}	
	
	/**
	 * Close errors are printed and dropped, so the original failure is the one that gets thrown.
	 */
	private void closeStream(InputStream arq) {
		try {
			if(arq != null)
				arq.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Consulta uma expressão XPath e retorna o primeiro Nó correspondente.
	 * @param expressaoXpath Expressão XPath para selecionar um único Nó.
	 * @param no Instância de DOM ou Nó a partir do qual o XPath será relativo.
	 * @return O primeiro elemento correspondente à expressão XPath informada.
	 */
	public Node selectNode(String expressaoXpath, Node no)
	{
		try {
			// Returns null when nothing matches.
			return (Node)xPath.evaluate(expressaoXpath, no,
				XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			throw new XmlQueryException(e);
		}
	}

	/**
	 * Consulta uma expressão XPath e retorna o seu resultado como uma String.
	 * @param caminhoNodo expressão XPath a ser consultada.
	 * @param node Nó a partir do qual o XPath será relativo.
	 * @return o valor do primeiro Nó correspondente à expressão, ou cadeia de caracteres
	 * vazia ("").
	 */
	public String selectString(String caminhoNodo, Node node)
	{
		try {
			// An empty result can mean either no match or a matched node with empty text.
			return (String)xPath.evaluate(caminhoNodo, node,
				XPathConstants.STRING);
		}catch(XPathExpressionException e) {
			throw new XmlQueryException("Erro ao ler xml");
		}
	}
	
	/**
	 * Consulta uma expressão XPath e retorna o seu resultado como uma NodeList.
	 * @param expressaoXpath expressão Xpath a ser consultada
	 * @param no Nó / Document a partir do qual o XPath será relativo.
	 * @return lista de Nodos representada por uma NodeList.
	 */
	public NodeList selectNodes(String expressaoXpath, Node no)
	{
		try {
			// When nothing matches, this is an empty NodeList, not null.
			return (NodeList)xPath.evaluate(expressaoXpath, no,
				XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			throw new XmlQueryException(e);
		}
	}
}
