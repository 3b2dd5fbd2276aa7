/*
 * Models one w:div node of a web-settings div tree, holding an id, two on/off flags, four margins
 * and nested child divs. clone and toString both recurse through childDivs, so a copy or a
 * serialization covers the whole subtree. Negative ids and margins, -1 by default, mark values as
 * unset.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

import com.sysafen.docx.OnOffValue;

public class Div {

	public long id;
	public OnOffValue blockQuote, bodyDiv;
	public int marTop,marBottom,marLeft,marRight;
	public List<Div> childDivs;

	public Div() {
		
		id=-1;
		this.marTop=-1;
		this.marBottom=-1;
		this.marLeft=-1;
		this.marRight=-1;
		blockQuote=OnOffValue.FALSE;
		bodyDiv=OnOffValue.FALSE;
		childDivs=new ArrayList<Div>();
	}

	public Div clone() {

		Div copy = new Div();

		copy.blockQuote = this.blockQuote;
		copy.bodyDiv = this.bodyDiv;
		copy.marBottom = this.marBottom;

		for (Div child : this.childDivs)
			copy.childDivs.add(child.clone());

		copy.id = this.id;
		copy.marLeft = this.marLeft;
		copy.marRight = this.marRight;
		copy.marTop = this.marTop;

		return copy;
	}

	public String toString() {

		// With id 5 the opening tag is <w:div w:id="5">; with the default -1 it is a bare <w:div>.
		String divStr = "<w:div" + (id > -1 ? " w:id=\"" + id + "\"" : "") + ">";

		// FALSE writes nothing, TRUE writes val 1 and any other value writes val 0.
		if (this.blockQuote != OnOffValue.FALSE) {

			if (this.blockQuote == OnOffValue.TRUE)
				divStr += "<w:blockQuote w:val=\"1\"/>";
			else
				divStr += "<w:blockQuote w:val=\"0\"/>";
		}

		if (this.bodyDiv != OnOffValue.FALSE) {

			if (this.bodyDiv == OnOffValue.TRUE)
				divStr += "<w:bodyDiv w:val=\"1\"/>";
			else
				divStr += "<w:bodyDiv w:val=\"0\"/>";
		}
		
		
		if (marLeft >= 0) {

			divStr += "<w:marLeft w:val=\"" + marLeft + "\"/>";
		}
		
		if (marRight >= 0) {

			divStr += "<w:marRight w:val=\"" + marRight + "\"/>";
		}
		
		if (marTop >= 0) {

			divStr += "<w:marTop w:val=\"" + marTop + "\"/>";
		}
		
		if (marBottom >= 0) {

			divStr += "<w:marBottom w:val=\"" + marBottom + "\"/>";
		}
		
		// Children are wrapped in w:divsChild only when present, and each is rendered by this same
		// method.
		if (childDivs.size() > 0) {

			divStr += "<w:divsChild>";

			for (int i = 0; i < this.childDivs.size(); i++)
				divStr += this.childDivs.get(i).toString();

			divStr += "</w:divsChild>";
		}

		divStr += "</w:div>";

		return divStr;
	}

}
