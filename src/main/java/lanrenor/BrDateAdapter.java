/*
 * Converts between dates and day/month/four-digit-year text when JAXB binds a field that names
 * this adapter.
 */
package lanrenor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class BrDateAdapter extends XmlAdapter<String, Date> {

	/**
	 * One static formatter is shared by every instance and every call.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	
	@Override
	public String marshal(Date data) throws Exception {
		return dateFormat.format(data);
	}

	@Override
	public Date unmarshal(String data) throws Exception {
		return dateFormat.parse(data);
	}
}
