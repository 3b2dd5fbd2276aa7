/*
 * Holds one footnote and renders it as a w:footnote element, with the w:type and w:id attributes
 * only when set and the XML of the non-null content blocks, in list order, inside it.
 */
package notes;

import docx.settings.CommentContent;
import lib.util.xml.values.EnumValues;

import java.util.ArrayList;
import java.util.List;

public class Footnote {
	
	public FootnoteType type = FootnoteType.NONE;
	
	/**
	 * Integer.MIN_VALUE marks an unset id; any larger value, including a negative one, is written.
	 */
	public long id = Integer.MIN_VALUE;
	
	public List<CommentContent> content = new ArrayList<CommentContent>();
	
	public Footnote clone() {
		// The clone gets a new list, filled with copy() of each block.
		Footnote n = new Footnote();
		
		for (CommentContent cc : content) {
			n.content.add(cc.copy());
		}
		
		n.id = id;
		n.type = type;
		
		return n;
	}
	
	public String toString() {
		String s = "";
		
		if (type != FootnoteType.NONE) {
			s += " w:type=\"" + EnumValues.footnoteTypeValue(type) + "\"";
		}
		
		if (id > Integer.MIN_VALUE) {
			s += " w:id=\"" + id + "\"";
		}
		
		s = "<w:footnote" + s + ">";
		
		for (int i = 0 ; i < content.size() ; i++) { 
			if (content.get(i) != null) {
				s += content.get(i).toString();
			}
		}
		
		s += "</w:footnote>";
		
		return s;
	}
}
