/*
 * Holds the body's ordered content and its section properties. clone deep-copies them, and
 * toString writes them into a w:body element with the section properties placed after all the
 * content.
 */
package docx.settings;

import c.i.a.q.section.SectionProperties;
import java.util.ArrayList;
import java.util.List;

public class DocumentBody {
	public List<CommentContent> children = new ArrayList<CommentContent>();

	public SectionProperties sectionProperties = new SectionProperties();

	@Override
	public DocumentBody clone() {
		DocumentBody c = new DocumentBody();

		for (CommentContent child : children)
			c.children.add(child.copy());

		c.sectionProperties = sectionProperties.clone();

		return c;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(16384);

		sb.append("<w:body>");

		// Null children are skipped, so a null list entry adds nothing to the output.
		for (int i = 0; i != children.size(); ++i)
			if (children.get(i) != null)
				sb.append(children.get(i).toString());

		if (sectionProperties != null)
			sb.append(sectionProperties.toString());

		return sb.append("</w:body>").toString();
	}
}
