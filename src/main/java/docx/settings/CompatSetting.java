/*
 * One w:compatSetting element with optional name, uri and val attributes; each null field is left
 * out of the self-closing tag, and clone returns a field-by-field copy typed as Object.
 */
package docx.settings;

public class CompatSetting {

	public String name, uri, value;
	
	public CompatSetting() {
		
	}


	public Object clone() {
		CompatSetting copy = new CompatSetting();
		copy.name = this.name;
		copy.uri = this.uri;
		copy.value = this.value;

		return copy;
	}
	
	
	public String toString() {

		String sectStr="";
		
		if (this.name != null) {

			sectStr += " w:name=\"";
			sectStr += this.name + "\"";
			
		}
		
		if (this.uri != null) {

			sectStr += " w:uri=\"";
			sectStr += this.uri + "\"";
			
		}
		
		if (this.value != null) {

			sectStr += " w:val=\"";
			sectStr += this.value + "\"";
			
		}
		
		String aStr="<w:compatSetting"+ sectStr + "/>";
				
		return aStr;
	}


}
