/*
 * Checks that settings, mail-merge and formatting objects write WordprocessingML from toString.
 * Enum values must come out in their schema spellings, OnOffValue fields choose between a bare
 * element, w:val="0" and nothing, and references to outside files become relationships on the
 * Document singleton. Some tests parse the output and read attributes through child, while others
 * compare exact strings, so element order and attribute form matter there. The relationship checks
 * read shared state: the newest entry of Document.getInstance().relationships, or its
 * mailMergeRelationship, is expected to be the one the object under test has just registered.
 */
package com.sysafen.docx;

import static com.sysafen.docx.DocumentTest.R;
import static com.sysafen.docx.DocumentTest.W;
import static com.sysafen.docx.DocumentTest.parse;
import static org.junit.Assert.*;

import c.i.a.q.section.PageNumbering;
import com.sysafen.docx.settings.fonts.RunFonts;
import com.sysafen.docx.settings.fonts.ThemeFont;
import docx.settings.CaptionElement;
import docx.settings.CharacterCompression;
import docx.settings.DocVariable;
import docx.settings.MailMergeType;
import docx.settings.NumberFormat;
import docx.settings.ParagraphProperties;
import docx.settings.RunProperties;
import docx.settings.TextDirection;
import docx.settings.ViewType;
import docx.settings.WordSettings;
import mailmerge.FieldMapData;
import mailmerge.MailMerge;
import mailmerge.MailMergeSource;
import notes.Endnote;
import notes.FootnotePosition;
import notes.FootnoteProperties;
import notes.FootnoteType;
import notes.NumberRestart;
import org.junit.Test;
import org.w3c.dom.Element;

public class SettingsTest {
	/**
	 * Searches all descendants, not only direct children, and returns the first in document order
	 * with that local name in the W namespace, or null when there is none, since item(0) on an
	 * empty list gives null.
	 */
	static Element child(Element parent, String name) {
		return (Element) parent.getElementsByTagNameNS(W, name).item(0);
	}

	@Test
	public void settingsPartWritesItsValues() throws Exception {
		WordSettings settings = new WordSettings();
		settings.viewMode = ViewType.DRAFT;
		settings.attachedTemplate = "Normal.dotm";
		settings.documentType = MailMergeType.EMAIL;
		settings.characterSpacingControl = CharacterCompression.COMPRESS_PUNCTUATION;
		settings.footnoteProperties.restart = NumberRestart.EACH_SECTION;
		settings.footnoteProperties.start = 1;
		settings.footnoteProperties.position = FootnotePosition.BENEATH_TEXT;
		settings.mathProperties.smallFraction = OnOffValue.TRUE;
		CaptionElement caption = new CaptionElement();
		caption.name = "Figure";
		caption.numFormat = NumberFormat.UPPER_ROMAN;
		settings.captions.captions.add(caption);
		DocVariable variable = new DocVariable();
		variable.name = "client";
		variable.value = "ACME";
		settings.docVars.add(variable);
		Element root = parse(settings.toString());
		// ViewType.DRAFT is expected to be written as normal, the schema value for the draft view.
		assertEquals("normal", child(root, "view").getAttributeNS(W, "val"));
		assertEquals("eMail", child(root, "documentType").getAttributeNS(W, "val"));
		assertEquals("compressPunctuation", child(root, "characterSpacingControl").getAttributeNS(W, "val"));
		assertEquals("eachSect", child(child(root, "footnotePr"), "numRestart").getAttributeNS(W, "val"));
		// The exact string pins the child order pos, numStart, numRestart, the reverse of the
		// order the fields were set above, so the writer fixes the order, not the assignments.
		assertEquals("<w:footnotePr><w:pos w:val=\"beneathText\"/><w:numStart w:val=\"1\"/><w:numRestart w:val=\"eachSect\"/></w:footnotePr>", settings.footnoteProperties.toString());
		assertEquals("upperRoman", child(root, "caption").getAttributeNS(W, "numFmt"));
		assertEquals("client", child(root, "docVar").getAttributeNS(W, "name"));
		// smallFrac is looked up in the Office math namespace anywhere in the tree and must occur
		// exactly once.
		assertEquals(1, root.getElementsByTagNameNS("http://schemas.openxmlformats.org/officeDocument/2006/math", "smallFrac").getLength());
		// The attached template is expected to be the newest relationship, with target mode
		// External.
		ChartRelationship template = Document.getInstance().relationships.get(Document.getInstance().relationships.size() - 1);
		assertEquals(template.getId(), child(root, "attachedTemplate").getAttributeNS(R, "id"));
		assertEquals("External", template.targetMode);
	}

	@Test
	public void onOffValueUnsetWritesNothingOnBareElementOffValZero() {
		WordSettings settings = new WordSettings();
		settings.trackRevisions = OnOffValue.TRUE;
		settings.evenAndOddHeaders = OnOffValue.OFF;
		String xml = settings.toString();
		assertTrue(xml.contains("<w:trackRevisions/>"));
		assertTrue(xml.contains("<w:evenAndOddHeaders w:val=\"0\"/>"));
		// updateFields is never set in this test, so its absence shows that an unset OnOffValue
		// writes no element at all.
		assertFalse(xml.contains("updateFields"));
		RunProperties run = new RunProperties();
		run.bold = OnOffValue.OFF;
		run.italic = OnOffValue.TRUE;
		// The rPr string pins both forms at once, OFF as w:val="0" and TRUE as a bare element, and
		// the order b before i.
		assertEquals("<w:rPr><w:b w:val=\"0\"/><w:i/></w:rPr>", run.toString());
	}

	@Test
	public void mailMergeRegistersDataSourceAndWritesFieldMap() throws Exception {
		MailMerge mailMerge = new MailMerge();
		mailMerge.dataSource = "file:///data/list.csv";
		mailMerge.dataSourceOptions.type = MailMergeSource.TEXT_FILE;
		FieldMapData field = new FieldMapData();
		field.name = "City";
		field.dynamicAddress = OnOffValue.TRUE;
		mailMerge.dataSourceOptions.fieldMaps.add(field);
		// The mail-merge output is wrapped in a w:settings root declaring both the w and r
		// prefixes, since its dataSource element carries an r:id attribute.
		Element root = parse("<w:settings xmlns:w=\"" + W + "\" xmlns:r=\"" + R + "\">" + mailMerge + "</w:settings>");
		ChartRelationship source = Document.getInstance().mailMergeRelationship;
		assertEquals(source.getId(), child(root, "dataSource").getAttributeNS(R, "id"));
		// The data source string is expected as the relationship target unchanged.
		assertEquals("file:///data/list.csv", source.target);
		Element odso = child(root, "odso");
		assertEquals("text", child(odso, "type").getAttributeNS(W, "val"));
		assertNotNull(child(child(odso, "fieldMapData"), "dynamicAddress"));
		// A MailMerge with nothing set still writes an odso element, with separate start and end
		// tags rather than a self-closing one.
		assertEquals("<w:odso></w:odso>", new MailMerge().dataSourceOptions.toString());
	}

	@Test
	public void writersUseSchemaSpellings() {
		PageNumbering numbering = new PageNumbering();
		// Each pair maps a NumberFormat constant name, as the enum declares it, to the fmt value
		// expected in pgNumType, e.g. HEXADECIMAL to hex.
		String[][] formats = { { "DECIMAL_ENCLOSED_PARANTHESIS", "decimalEnclosedParen" }, { "DECIMAL_FULL_WIDTH_ALTERNATE", "decimalFullWidth2" },
				{ "HEBREW_NUMERALS", "hebrew1" }, { "HEXADECIMAL", "hex" }, { "HINDI_CONSANANTS", "hindiConsonants" } };
		for (String[] format : formats) {
			// valueOf throws IllegalArgumentException when a name matches no constant, which fails
			// the test.
			numbering.format = NumberFormat.valueOf(format[0]);
			assertEquals("<w:pgNumType w:fmt=\"" + format[1] + "\"/>", numbering.toString());
		}
		FootnoteProperties footnotes = new FootnoteProperties();
		footnotes.numberFormat = NumberFormat.HEXADECIMAL;
		assertEquals("<w:footnotePr><w:numFmt w:val=\"hex\"/></w:footnotePr>", footnotes.toString());
		Endnote endnote = new Endnote();
		endnote.type = FootnoteType.CONTINUATION_NOTICE_SEPARATOR;
		// An endnote with no content keeps separate start and end tags, and
		// CONTINUATION_NOTICE_SEPARATOR is written as continuationNotice.
		assertEquals("<w:endnote w:type=\"continuationNotice\"></w:endnote>", endnote.toString());
		RunFonts fonts = new RunFonts();
		fonts.asciiTheme = ThemeFont.MINOR_COMPLEX_SCRIPT;
		fonts.csTheme = ThemeFont.MAJOR_COMPLEX_SCRIPT;
		// The complex-script theme fonts are expected as minorBidi and majorBidi, and the cs theme
		// attribute as w:cstheme in lower case.
		assertEquals("<w:rFonts w:asciiTheme=\"minorBidi\" w:cstheme=\"majorBidi\"/>", fonts.toString());
		ParagraphProperties paragraph = new ParagraphProperties();
		paragraph.textFlow = TextDirection.TOP_BOTTOM_RIGHT_LEFT;
		// TOP_BOTTOM_RIGHT_LEFT is expected as the short schema value tbRl.
		assertEquals("<w:pPr><w:textDirection w:val=\"tbRl\"/></w:pPr>", paragraph.toString());
	}
}
