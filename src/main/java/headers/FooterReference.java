/*
 * Models one footer reference and renders it as a self-closing w:footerReference element; EVEN and
 * FIRST map to "even" and "first", and any other type maps to "default".
 */
package headers;

public class FooterReference {
	
	public HeaderFooterType type = HeaderFooterType.DEFAULT;
	
	public String relId = null;
	
	public FooterReference clone() {
		FooterReference fr = new FooterReference();
		fr.relId = relId;
		fr.type = type;
		
		return fr;
	}
	
	public String toString() {
		String s = "<w:footerReference";
		
		String t = "default";
		
		if (type == HeaderFooterType.EVEN) {
			t = "even";
		}
		
		else if (type == HeaderFooterType.FIRST) {
			t = "first";
		}
		
		s += " w:type=\"" + t + "\"";
		
		// A null relId leaves out the r:id attribute entirely.
		if (relId != null) {
			s += " r:id=\"" + relId + "\"";
		}
		
		s += "/>";
		
		return s;
	}
}
