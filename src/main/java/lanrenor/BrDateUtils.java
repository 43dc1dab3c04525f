/*
 * Static helpers that parse and format dates as day/month/four-digit-year text through one shared
 * formatter.
 */
package lanrenor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BrDateUtils {

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	/**
	 * Throws ParseException when no date in that pattern can be read from the start of the text.
	 */
	public static Date parseDate(String data) throws ParseException {
		return dateFormat.parse(data);
	}
	
	public static String formatDate(Date dt) {
		return dateFormat.format(dt);
	}
}
