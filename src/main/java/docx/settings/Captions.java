/*
 * Holds caption elements and auto-caption entries and renders them as one w:captions block.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

public class Captions {
	public List<AutoCaption> autoCaptions;
	public List<CaptionElement> captions;

	public Captions() {
		autoCaptions = new ArrayList<>();
		captions = new ArrayList<>();
	}

	/**
	 * AutoCaption entries are rebuilt field by field, while each CaptionElement is copied through
	 * its own clone.
	 */
	public Captions clone() {
		Captions copy = new Captions();

		for (AutoCaption ac : autoCaptions) {
			AutoCaption acCopy = new AutoCaption();
			acCopy.name = ac.name;
			acCopy.caption = ac.caption;
			copy.autoCaptions.add(acCopy);
		}

		for (CaptionElement captionEle : captions)
			copy.captions.add(captionEle.clone());

		return copy;
	}

	/**
	 * Matches exactly the text toString produces when both lists are empty.
	 */
	public static boolean isEmptyCaptions(String xml) {

		if (xml.equals("<w:captions></w:captions>")) {
			return true;
		}

		return false;
	}

	public String toString() {

		String aStr = "<w:captions>";

		for (int i = 0; i < captions.size(); i++)
			aStr += captions.get(i).toString();

		// The w:autoCaptions wrapper is written after all caption elements, and only when at least
		// one entry exists.
		if (autoCaptions.size() > 0) {

			aStr += "<w:autoCaptions>";
			for (int i = 0; i < autoCaptions.size(); i++) {
				aStr += autoCaptions.get(i).toString();
			}
			aStr += "</w:autoCaptions>";
		}

		aStr += "</w:captions>";

		return aStr;
	}
}
