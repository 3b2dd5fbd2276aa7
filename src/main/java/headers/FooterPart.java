package headers;

import docx.settings.CommentContent;

import java.util.ArrayList;
import java.util.List;

/**
 * A whole footer part, written as w:ftr with the XML declaration. Sections register it on the
 * document under "rId" + hashCode(), so hashCode stays the identity hash and a clone gets its own
 * id.
 */
public class FooterPart {
	
	/**
	 * Null entries are allowed and are left out when the part is written.
	 */
	public List<CommentContent> children = new ArrayList<CommentContent>();
	
	/**
	 * This is a deep copy: each child is copied, so edits to the clone leave this part unchanged.
	 * The clone also gets its own identity hash and so its own rId.
	 */
	public FooterPart clone() {
		FooterPart p = new FooterPart();
		
		for (CommentContent cc : children) {
			p.children.add(cc.copy());
		}
		
		return p;
	}
	
	public String toString() {
		String s = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<w:ftr xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\""
				+ " xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";
		
		for (int i = 0; i < children.size(); i++) {
			// Null children are skipped and write nothing.
			if (children.get(i) != null) {
				s += children.get(i).toString();
			}
		}
		
		s += "</w:ftr>";
		
		return s;
	}
}
