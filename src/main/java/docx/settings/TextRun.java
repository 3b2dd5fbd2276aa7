package docx.settings;

import com.sysafen.docx.XmlEntities;

/**
 * A text run written as w:t; preserveSpace defaults to true. The text is plain and is escaped
 * when written.
 */
public class TextRun implements TextContent {

	public boolean preserveSpace = true;
	public String text;

	public TextRun() {

	}
	
	public TextRun(String content,boolean preserveSpc) {
		
		this.text=content;
		this.preserveSpace=preserveSpc;
		
	}
	
	
	@Override
	public TextContent copy() {
		
		TextRun copy= new TextRun();
		copy.preserveSpace=this.preserveSpace;
		copy.text=this.text;
		
		return copy;
		
	}


	@Override
	public Object clone() {
		
		TextRun copy= new TextRun();
		copy.preserveSpace=this.preserveSpace;
		copy.text=this.text;
		
		return copy;
		
	}


	public String toString() {

		String aStr=null;
		if(text!=null) {
			
			// With preserveSpace the element gets xml:space="preserve", so leading and trailing
			// spaces survive.
			aStr=this.preserveSpace?"<w:t xml:space=\"preserve\"":"<w:t";
			aStr+=">";
			aStr+=XmlEntities.escapeXml10(this.text);
			aStr+="</w:t>";
		}
		else {
			
			// A null text yields an empty self-closed element, not an error.
			aStr="<w:t/>";
		}
		
		return aStr;
		
	}
}
