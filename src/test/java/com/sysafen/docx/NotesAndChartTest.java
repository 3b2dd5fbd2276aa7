/*
 * Serializes a comment, a footnote and an endnote through toString and checks each element's local
 * name, text and w:id. It then checks that a chart writes its externalData reference and its
 * default run underline, and that its workbook bytes end up in the Document singleton's
 * embeddedPackages. All XML is parsed with DocumentTest's helpers and queried by namespace and
 * local name.
 */
package com.sysafen.docx;

import static com.sysafen.docx.DocumentTest.R;
import static com.sysafen.docx.DocumentTest.W;
import static com.sysafen.docx.DocumentTest.paragraph;
import static com.sysafen.docx.DocumentTest.parse;
import static org.junit.Assert.*;

import app.chart.ChartSpace;
import app.text.Paragraph;
import app.text.UnderlineStyle;
import docx.settings.Comment;
import java.util.Map;
import notes.Endnote;
import notes.Footnote;
import notes.FootnoteType;
import org.junit.Test;
import org.w3c.dom.Element;

public class NotesAndChartTest {
	@Test
	public void commentFootnoteAndEndnoteWriteTheirElements() throws Exception {
		Comment comment = new Comment();
		comment.author = "Ann";
		comment.id = 1;
		comment.children.add(paragraph("remark"));
		Footnote footnote = new Footnote();
		footnote.type = FootnoteType.NORMAL;
		footnote.id = 2;
		footnote.content.add(paragraph("foot"));
		Endnote endnote = new Endnote();
		endnote.id = 3;
		endnote.content.add(paragraph("end"));
		Object[][] expected = { { comment, "comment", "remark", "1" }, { footnote, "footnote", "foot", "2" }, { endnote, "endnote", "end", "3" } };
		for (Object[] note : expected) {
			// Each note's output is wrapped in a w:x root that declares the W namespace so its w:
			// prefix parses; the note element is then that root's first child.
			Element element = parse("<w:x xmlns:w=\"" + W + "\">" + note[0] + "</w:x>");
			element = (Element) element.getFirstChild();
			assertEquals(note[1], element.getLocalName());
			assertEquals(note[2], element.getTextContent());
			assertEquals(note[3], element.getAttributeNS(W, "id"));
		}
		assertTrue(footnote.toString().contains("w:type=\"normal\""));
	}

	@Test
	public void chartRegistersWorkbookUnderTheIdOfItsExternalData() throws Exception {
		ChartSpace chart = new ChartSpace();
		chart.workbookData = new byte[] { 1, 2, 3 };
		chart.fileName = "sales data.xlsx";
		chart.autoUpdate = true;
		Paragraph text = new Paragraph();
		text.paragraphProperties.defaultRunProperties.underline = UnderlineStyle.HEAVY_DOT_DASH;
		chart.textProperties.paragraphs.add(text);
		Element root = parse(chart.toString());
		Element external = (Element) root.getElementsByTagNameNS("*", "externalData").item(0);
		assertEquals("autoUpdate", external.getFirstChild().getLocalName());
		assertEquals("dotDashHeavy", ((Element) root.getElementsByTagNameNS("*", "defRPr").item(0)).getAttribute("u"));
		// The entry is matched by identity with the assigned array, not by its bytes.
		for (Map.Entry<ChartRelationship, byte[]> entry : Document.getInstance().embeddedPackages.entrySet())
			if (entry.getValue() == chart.workbookData) {
				assertEquals(external.getAttributeNS(R, "id"), entry.getKey().getId());
				// The target is expected to be the file name with its space turned into an
				// underscore, then a hyphen and a number that may be negative, e.g.
				// ../embeddings/sales_data--42.xlsx.
				assertTrue(entry.getKey().target.matches("\\.\\./embeddings/sales_data-(-)?\\d+\\.xlsx"));
				return;
			}
		fail("workbook not registered");
	}
}
