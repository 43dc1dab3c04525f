/*
 * Lists the two charsets the writer accepts, each paired with its Java charset name.
 */
package lanrenor;

public enum XmlEncoding {
	UTF_8("UTF-8"), ISO_8859_1("ISO-8859-1");

	private String charsetName;

	XmlEncoding(String encoding) {
		this.charsetName = encoding;
	}

	public String getCharsetName() {
		return charsetName;
	}
}
