/*
 * Holds a document's web settings and renders them as a complete XML document rooted at
 * w:webSettings, including the XML declaration and namespace declarations. The constructor marks
 * values as unset with OnOffValue.FALSE, -1 for pixelsPerInch, PageSize.NONE and a null encoding,
 * and toString writes nothing for any of them. toString also stores the prefix made of the
 * declaration and the root's opening tag in the static header field. isEmptyWebSettings compares
 * against that field, so toString must run before the check gives a meaningful answer.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

import com.sysafen.docx.OnOffValue;

public class WebSettings {
	
	public OnOffValue allowPNG,doNotOrganizeInFolder,doNotRelyOnCSS,doNotSaveAsSingleFile;
	public OnOffValue doNotUseLongFileNames,optimizeForBrowser;
	public OnOffValue relyOnVML,saveSmartTagsAsXml;
	/**
	 * Top-level divs; each may nest further divs, and both clone and toString recurse into them.
	 */
	public List<Div> divs;
	public String encoding;
	public int pixelsPerInch;
	public PageSize targetScreenSize;
	
	
	
	public WebSettings() {

		this.allowPNG=OnOffValue.FALSE;
		this.divs=new ArrayList<Div>();
		this.doNotOrganizeInFolder=OnOffValue.FALSE;
		this.doNotRelyOnCSS=OnOffValue.FALSE;
		this.doNotSaveAsSingleFile=OnOffValue.FALSE;
		this.doNotUseLongFileNames=OnOffValue.FALSE;
		this.optimizeForBrowser=OnOffValue.FALSE;
		this.pixelsPerInch=-1;
		this.relyOnVML=OnOffValue.FALSE;
		this.saveSmartTagsAsXml=OnOffValue.FALSE;
		this.targetScreenSize=PageSize.NONE;
	}

	
	/**
	 * Returns true only when the text is the header prefix followed directly by the closing tag,
	 * meaning no child element was written; header is set only by toString.
	 */
	public static boolean isEmptyWebSettings(String xml) {
		
		if(xml.equals(WebSettings.header+"</w:webSettings>")) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Divs are deep-copied through Div.clone, while the OnOffValue, string and PageSize fields
	 * share references with the original.
	 */
	public WebSettings clone() {
		WebSettings copy=new WebSettings();
		
		copy.allowPNG=this.allowPNG;
		
		for (Div div : this.divs)
			copy.divs.add(div.clone());
		
		copy.doNotOrganizeInFolder=this.doNotOrganizeInFolder;
		copy.doNotRelyOnCSS=this.doNotRelyOnCSS;
		copy.doNotSaveAsSingleFile=this.doNotSaveAsSingleFile;
		copy.doNotUseLongFileNames=this.doNotUseLongFileNames;
		copy.encoding=this.encoding;
		copy.optimizeForBrowser=this.optimizeForBrowser;
		copy.pixelsPerInch=this.pixelsPerInch;
		copy.relyOnVML=this.relyOnVML;
		copy.saveSmartTagsAsXml=this.saveSmartTagsAsXml;
		copy.targetScreenSize=this.targetScreenSize;
		
		return copy;
	}


	/**
	 * Shared by every instance; each toString call writes the same fixed prefix here.
	 */
	public static String header="";
	
	public String toString() {

		
		
		String aStr="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		aStr+="<w:webSettings xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";
		// Stored before any child element is appended, so header holds only the declaration and
		// the root's opening tag.
		WebSettings.header=aStr;
		
		if(this.divs.size()>0) {
			
			aStr+="<w:divs>";
			
			for(int i=0;i<this.divs.size();i++)
				aStr+=this.divs.get(i).toString();
			
			aStr+="</w:divs>";
		}
		
		if(this.encoding!=null) {

			aStr+="<w:encoding w:val=\"";
			aStr+=this.encoding+"\"/>";
		}
		
		// For each on/off flag, FALSE writes nothing, TRUE writes an empty element and any other
		// value writes w:val="0".
		if(this.optimizeForBrowser!=OnOffValue.FALSE) {
			
			if(this.optimizeForBrowser==OnOffValue.TRUE) 
				aStr+="<w:optimizeForBrowser/>";
			else
				aStr+="<w:optimizeForBrowser w:val=\"0\"/>";
		}
		
		if(this.relyOnVML!=OnOffValue.FALSE) {
			
			if(this.relyOnVML==OnOffValue.TRUE) 
				aStr+="<w:relyOnVML/>";
			else
				aStr+="<w:relyOnVML w:val=\"0\"/>";
		}
		
		if(this.allowPNG!=OnOffValue.FALSE) {
			
			if(this.allowPNG==OnOffValue.TRUE) 
				aStr+="<w:allowPNG/>";
			else
				aStr+="<w:allowPNG w:val=\"0\"/>";
		}
		
		if(this.doNotRelyOnCSS!=OnOffValue.FALSE) {
			
			if(this.doNotRelyOnCSS==OnOffValue.TRUE) 
				aStr+="<w:doNotRelyOnCSS/>";
			else
				aStr+="<w:doNotRelyOnCSS w:val=\"0\"/>";
		}
		
		
		if(this.doNotSaveAsSingleFile!=OnOffValue.FALSE) {
			
			if(this.doNotSaveAsSingleFile==OnOffValue.TRUE) 
				aStr+="<w:doNotSaveAsSingleFile/>";
			else
				aStr+="<w:doNotSaveAsSingleFile w:val=\"0\"/>";
		}
		
		if(this.doNotOrganizeInFolder!=OnOffValue.FALSE) {
			
			if(this.doNotOrganizeInFolder==OnOffValue.TRUE) 
				aStr+="<w:doNotOrganizeInFolder/>";
			else
				aStr+="<w:doNotOrganizeInFolder w:val=\"0\"/>";
		}
		
		
		if(this.doNotUseLongFileNames!=OnOffValue.FALSE) {
			
			if(this.doNotUseLongFileNames==OnOffValue.TRUE) 
				aStr+="<w:doNotUseLongFileNames/>";
			else
				aStr+="<w:doNotUseLongFileNames w:val=\"0\"/>";
		}
		
		// -1, the constructor default, suppresses the element; values of 0 and up are written as
		// given.
		if(this.pixelsPerInch>=0) {

			aStr+="<w:pixelsPerInch w:val=\"";
			aStr+=this.pixelsPerInch+"\"/>";
		}
		
		
		if(this.targetScreenSize!=PageSize.NONE) {

			aStr+="<w:targetScreenSz w:val=\"";
			// Each listed PageSize maps to its width-by-height text; for example, SIZE_800x600
			// gives val 800x600. A value matching none of them falls through to none.
			aStr+=(this.targetScreenSize==PageSize.SIZE_1024x768?"1024x768":
				(this.targetScreenSize==PageSize.SIZE_1152x882?"1152x882":
					(this.targetScreenSize==PageSize.SIZE_1152x900?"1152x900":
						(this.targetScreenSize==PageSize.SIZE_1280x1024?"1280x1024":
							(this.targetScreenSize==PageSize.SIZE_1600x1200?"1600x1200":
								(this.targetScreenSize==PageSize.SIZE_1800x1440?"1800x1440":
									(this.targetScreenSize==PageSize.SIZE_1920x1200?"1920x1200":
										(this.targetScreenSize==PageSize.SIZE_544x376?"544x376":
											(this.targetScreenSize==PageSize.SIZE_640x480?"640x480":
												(this.targetScreenSize==PageSize.SIZE_720x512?"720x512":
													(this.targetScreenSize==PageSize.SIZE_800x600?"800x600":
														"none"
													)))))))))));
			aStr+="\"/>";
		}
		
		if(this.saveSmartTagsAsXml!=OnOffValue.FALSE) {
			
			if(this.saveSmartTagsAsXml==OnOffValue.TRUE) 
				aStr+="<w:saveSmartTagsAsXml/>";
			else
				aStr+="<w:saveSmartTagsAsXml w:val=\"0\"/>";
		}
		
		aStr+="</w:webSettings>";
		
		return aStr;
		
	}
}
