/*
 * Holds the attributes of one w:activeWritingStyle element and writes them as a single
 * self-closing XML tag. Unset values are marked by null strings, -1 numbers and OnOffValue.FALSE,
 * and toString leaves each such attribute out.
 */
package docx.settings;

import com.sysafen.docx.OnOffValue;

public class ActiveWritingStyle {
	
	public String appName,lang;
	public OnOffValue checkStyle,nlCheck;
	public int vendorID,dllVersion;
	
	public ActiveWritingStyle() {
		
		this.checkStyle=OnOffValue.FALSE;
		this.dllVersion=-1;
		this.nlCheck=OnOffValue.FALSE;
		this.vendorID=-1;
	}

	public ActiveWritingStyle clone() {
		ActiveWritingStyle copy = new ActiveWritingStyle();
		copy.appName = this.appName;
		copy.checkStyle = this.checkStyle;
		copy.dllVersion = this.dllVersion;
		copy.lang=this.lang;
		copy.nlCheck=this.nlCheck;
		copy.vendorID=this.vendorID;
		
		return copy;
	}
	
	public String toString() {

		String aStr="<w:activeWritingStyle";
		if(this.lang!=null) {
			aStr+=" w:lang=\"";
			aStr+=this.lang+"\"";
		}
		
		if(this.vendorID>=0) {
			
			aStr+=" w:vendorID=\"";
			aStr+=this.vendorID+"\"";
		}
		
		if(this.dllVersion>=0) {
			
			aStr+=" w:dllVersion=\"";
			aStr+=this.dllVersion+"\"";
		}
		
		
		// FALSE omits the attribute, TRUE writes 1 and any other OnOffValue writes 0.
		if(this.nlCheck!=OnOffValue.FALSE) {
			
			if(this.nlCheck==OnOffValue.TRUE) {
				aStr+=" w:nlCheck=\"1\"";
			}
			else {
				aStr+=" w:nlCheck=\"0\"";
			}
		}
		
		
		if(this.checkStyle!=OnOffValue.FALSE) {
			
			if(this.checkStyle==OnOffValue.TRUE) {
				aStr+=" w:checkStyle=\"1\"";
			}
			else {
				aStr+=" w:checkStyle=\"0\"";
			}
		}
		
		if(this.appName!=null) {
			aStr+=" w:appName=\"";
			aStr+=this.appName+"\"";
		}
		
		aStr+="/>";
		
		return aStr;
	}
	
}
