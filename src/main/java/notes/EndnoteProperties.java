/*
 * Holds endnote numbering and placement properties and renders them as a w:endnotePr element,
 * writing each child only when it is set; isEmpty recognises the result when nothing was written.
 */
package notes;

import docx.settings.NumberFormat;
import lib.util.xml.values.EnumValues;

public class EndnoteProperties {

	public NumberFormat numberFormat = NumberFormat.NONE;
	
	public NumberRestart restart = NumberRestart.NONE;
	
	/**
	 * -1 marks an unset start; 0 and above are written as w:numStart.
	 */
	public long start = -1;
	
	public EndnotePosition position = EndnotePosition.NONE;
	
	public static boolean isEmpty(String s) {
		// Matches only the exact string that a fresh instance renders; for example, start = 1
		// gives "<w:endnotePr><w:numStart w:val="1"/></w:endnotePr>", which is not empty.
		if (s.equals("<w:endnotePr></w:endnotePr>")) {
			return true;
		}
		
		return false;
	}
	
	public EndnoteProperties clone() {
		EndnoteProperties ep = new EndnoteProperties();
		
		ep.numberFormat = numberFormat;
		ep.position = position;
		ep.restart = restart;
		ep.start = start;
		
		return ep;
	}
	
	public String toString() {
		String s = "<w:endnotePr>";
		
		// The children follow the schema's order: position, number format, start, restart.
		if (position != EndnotePosition.NONE) {
			String p = "none";

			if (position == EndnotePosition.END_OF_DOCUMENT) {
				p = "docEnd";
			}
			
			else if (position == EndnotePosition.END_OF_SECTION) {
				p = "sectEnd";
			}
			
			s += "<w:pos w:val=\"" + p + "\"/>";
		}
		
		if (numberFormat != NumberFormat.NONE) {
			s += "<w:numFmt w:val=\"" + EnumValues.numberFormatValue(numberFormat) + "\"/>";
		}
		
		if (start > -1) {
			s += "<w:numStart w:val=\"" + start + "\"/>";
		}
		
		if (restart != NumberRestart.NONE) {
			s += "<w:numRestart w:val=\"" + EnumValues.numberRestartValue(restart) + "\"/>";
		}
		
		s += "</w:endnotePr>";
		
		return s;
	}
}
