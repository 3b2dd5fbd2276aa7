/*
 * Models one header reference and renders it as a self-closing w:headerReference element, with
 * w:type mapped as for footers and r:id written only for a non-null relId.
 */
package headers;

public class HeaderReference {
	
	public HeaderFooterType type = HeaderFooterType.DEFAULT;
	
	public String relId = null;
	
	public HeaderReference clone() {
		HeaderReference hr = new HeaderReference();
		hr.relId = relId;
		hr.type = type;
		
		return hr;
	}
	
	public String toString() {
		String s = "<w:headerReference";
		
		String t = "default";
		
		if (type == HeaderFooterType.EVEN) {
			t = "even";
		}
		
		else if (type == HeaderFooterType.FIRST) {
			t = "first";
		}
		
		s += " w:type=\"" + t + "\"";
		
		if (relId != null) {
			s += " r:id=\"" + relId + "\"";
		}
		
		s += "/>";
		
		return s;
	}
}
