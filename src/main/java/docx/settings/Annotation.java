/*
 * Shared author, date and id fields; id starts at -1, meaning unset.
 */
package docx.settings;

import java.util.Date;

public class Annotation {

	public String author;
	public Date date;
	public long id;
	
	public Annotation() {
		
		id=-1;
	}
}
