/*
 * JAXB adapter that maps dates to and from text made of a four-digit year, month and day joined by
 * hyphens.
 */
package lanrenor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class IsoDateAdapter extends XmlAdapter<String, Date> {

	/**
	 * The pattern has no time part, so marshalling drops the time of day and unmarshalling yields
	 * midnight in the default time zone.
	 */
	private static final SimpleDateFormat isoDateFormat =
		new SimpleDateFormat("yyyy-MM-dd");
	
	@Override
	public String marshal(Date data) throws Exception {
		return isoDateFormat.format(data);
	}

	@Override
	public Date unmarshal(String data) throws Exception {
		return isoDateFormat.parse(data);
	}
}
