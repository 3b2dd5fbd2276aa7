/*
 * Holds footnote numbering and placement properties and renders them as a w:footnotePr element,
 * writing each child only when it is set. Unlike the endnote version, the position spelling comes
 * from EnumValues rather than from an inline mapping.
 */
package notes;

import docx.settings.NumberFormat;
import lib.util.xml.values.EnumValues;

public class FootnoteProperties {

	public NumberFormat numberFormat = NumberFormat.NONE;
	
	public NumberRestart restart = NumberRestart.NONE;
	
	/**
	 * -1 marks an unset start; 0 and above are written as w:numStart.
	 */
	public long start = -1;
	
	public FootnotePosition position = FootnotePosition.NONE;
	
	public static boolean isEmpty(String s) {
		// Matches only the exact string that a fresh instance renders; for example, start = 0
		// gives "<w:footnotePr><w:numStart w:val="0"/></w:footnotePr>", which is not empty.
		if (s.equals("<w:footnotePr></w:footnotePr>")) {
			return true;
		}
		
		return false;
	}
	
	public FootnoteProperties clone() {
		FootnoteProperties fp = new FootnoteProperties();
		
		fp.numberFormat = numberFormat;
		fp.position = position;
		fp.restart = restart;
		fp.start = start;
		
		return fp;
	}
	
	public String toString() {
		String s = "<w:footnotePr>";
		
		// The children follow the schema's order: position, number format, start, restart.
		if (position != FootnotePosition.NONE) {
			s += "<w:pos w:val=\"" + EnumValues.footnotePositionValue(position) + "\"/>";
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
		
		s += "</w:footnotePr>";
		
		return s;
	}
}
