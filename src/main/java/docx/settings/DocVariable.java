/*
 * One w:docVar element whose name and val attributes are each omitted when null; clone returns a
 * new object holding the same two strings.
 */
package docx.settings;

public class DocVariable {

	public String name,value;
	
	public DocVariable() {
		
	}


	public Object clone() {
		DocVariable copy = new DocVariable();
		copy.name = this.name;
		copy.value = this.value;

		return copy;
	}
	
	
	public String toString() {

		String sectStr="";
		
		if (this.name != null) {

			sectStr += " w:name=\"";
			sectStr += this.name + "\"";
			
		}
		
		if (this.value != null) {

			sectStr += " w:val=\"";
			sectStr += this.value + "\"";
			
		}
		
		String aStr="<w:docVar"+ sectStr + "/>";
				
		return aStr;
	}

	
}
