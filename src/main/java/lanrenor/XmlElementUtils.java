/*
 * Tests whether an element carries a usable attribute, treating empty text and the literal text
 * null as absent.
 */
package lanrenor;

import org.w3c.dom.Element;

public class XmlElementUtils {

	public static boolean hasAttribute(Element element, String atributo) {
		return (element.getAttribute(atributo) != null
				&& !element.getAttribute(atributo).equals("")
				&& !element.getAttribute(atributo).equals("null"));
	}
	
}
