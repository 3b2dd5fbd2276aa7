/*
 * Models a run made of optional revision-id attributes, run properties and text children. copy
 * builds a deep copy, and toString serialises it as a w:r element.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

public class Run implements NoteContent {
	public String rsidRPr;
	public String rsidDel;
	public String rsidR;
	public List<TextContent> children = new ArrayList<TextContent>();

	public RunProperties runProperties = new RunProperties();

	@Override
	public Object clone() {
		return copy();
	}

	@Override
	public Run copy() {
		Run c = new Run();

		// Each child is copied through its own copy method, so the new run shares no child objects
		// with this one.
		for (TextContent child : children)
			c.children.add(child.copy());

		c.rsidDel = rsidDel;
		c.rsidRPr = rsidRPr;
		c.rsidR = rsidR;
		c.runProperties = runProperties.clone();

		return c;
	}

	@Override
	public String toString() {
		String sa = "";

		if (rsidDel != null)
			sa += " w:rsidDel=\"" + rsidDel + "\"";

		if (rsidR != null)
			sa += " w:rsidR=\"" + rsidR + "\"";

		if (rsidRPr != null)
			sa += " w:rsidRPr=\"" + rsidRPr + "\"";

		String r = "<w:r" + sa + ">";
		String rpr = runProperties.toString();

		// Properties that render as an empty rPr are omitted, so a default run with no attributes
		// and no children serialises as <w:r></w:r>.
		if (!rpr.equals("<w:rPr></w:rPr>"))
			r = r + rpr;

		for (int i = 0; i != children.size(); ++i)
			if (children.get(i) != null)
				r = r + children.get(i).toString();

		return r + "</w:r>";
	}
}
