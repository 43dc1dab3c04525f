/*
 * Declares a checked exception with no members beyond those inherited from Exception.
 */
package lanrenor;

public class XmlValidationException extends Exception {
}
