/*
 * Models a paragraph made of optional revision-id attributes, its properties and its inline
 * children. copy builds a deep copy, and toString serialises everything as a w:p element with the
 * properties first.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

public class Paragraph implements CommentContent {
	public String rsidRDefault;
	public String rsidP;
	public String rsidDel;
	public String rsidR;
	public String rsidRPr;
	public List<NoteContent> children = new ArrayList<NoteContent>();

	public ParagraphProperties paragraphProperties = new ParagraphProperties();

	/**
	 * Delegates to copy, so clone and copy return the same kind of deep copy, but only copy is
	 * typed as Paragraph.
	 */
	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public Paragraph copy() {
		Paragraph c = new Paragraph();

		// Each child is copied through its own copy method, so edits to the copy's children leave
		// this paragraph unchanged; a null entry stays null.
		for (NoteContent child : children)
			c.children.add(child == null ? null : child.copy());

		c.rsidDel = rsidDel;
		c.rsidRPr = rsidRPr;
		// The properties are cloned rather than shared, so changing the copy's formatting leaves
		// this paragraph's formatting unchanged.
		c.paragraphProperties = paragraphProperties.clone();
		c.rsidP = rsidP;
		c.rsidR = rsidR;
		c.rsidRDefault = rsidRDefault;

		return c;
	}

	@Override
	public String toString() {
		String sa = "";

		if (rsidDel != null)
			sa += " w:rsidDel=\"" + rsidDel + "\"";

		if (rsidP != null)
			sa += " w:rsidP=\"" + rsidP + "\"";

		if (rsidR != null)
			sa += " w:rsidR=\"" + rsidR + "\"";

		if (rsidRDefault != null)
			sa += " w:rsidRDefault=\"" + rsidRDefault + "\"";

		if (rsidRPr != null)
			sa += " w:rsidRPr=\"" + rsidRPr + "\"";

		String pr = "<w:p" + sa + ">";
		String prp = paragraphProperties.toString();

		// An empty pPr is dropped, so a paragraph with default-rendering properties, no attributes
		// and no children serialises as <w:p></w:p>.
		if (!prp.equals("<w:pPr></w:pPr>"))
			pr = pr + prp;

		for (int i = 0; i != children.size(); ++i)
			if (children.get(i) != null)
				pr = pr + children.get(i).toString();

		return pr + "</w:p>";
	}
}
