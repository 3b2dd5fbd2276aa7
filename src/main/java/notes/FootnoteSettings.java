/*
 * Renders footnote numbering and placement as a w:footnotePr element by the same rules and child
 * order as FootnoteProperties, but without an isEmpty check.
 */
package notes;

import docx.settings.NumberFormat;
import lib.util.xml.values.EnumValues;

public class FootnoteSettings {

	public NumberFormat numberFormat = NumberFormat.NONE;
	
	public NumberRestart restart = NumberRestart.NONE;
	
	/**
	 * -1 marks an unset start; 0 is valid and renders w:numStart w:val="0".
	 */
	public long start = -1;
	
	public FootnotePosition position = FootnotePosition.NONE;
	
	public FootnoteSettings clone() {
		FootnoteSettings fp = new FootnoteSettings();
		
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
			// Position spellings come from EnumValues.footnotePositionValue; NONE writes no w:pos.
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
