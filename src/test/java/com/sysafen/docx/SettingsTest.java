package com.sysafen.docx;

import static com.sysafen.docx.DocumentTest.R;
import static com.sysafen.docx.DocumentTest.W;
import static com.sysafen.docx.DocumentTest.parse;
import static org.junit.Assert.*;

import com.common.xml.values.XmlValues;
import com.sysafen.docx.settings.fonts.ThemeFont;
import com.util.enums.convert.EnumConverter;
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
import docx.util.text.format.NumberFormatConverter;
import lib.util.xml.values.EnumValues;
import mailmerge.FieldMapData;
import mailmerge.MailMerge;
import mailmerge.MailMergeSource;
import notes.FootnoteType;
import notes.NumberRestart;
import org.junit.Test;
import org.w3c.dom.Element;

public class SettingsTest {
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
		settings.fontTable.restart = NumberRestart.EACH_SECTION;
		settings.ruleSetXml.smallFraction = OnOffValue.TRUE;
		CaptionElement caption = new CaptionElement();
		caption.name = "Figure";
		caption.numFormat = NumberFormat.UPPER_ROMAN;
		settings.rsids.captions.add(caption);
		DocVariable variable = new DocVariable();
		variable.name = "client";
		variable.value = "ACME";
		settings.docVars.add(variable);
		Element root = parse(settings.toString());
		assertEquals("normal", child(root, "view").getAttributeNS(W, "val"));
		assertEquals("eMail", child(root, "documentType").getAttributeNS(W, "val"));
		assertEquals("compressPunctuation", child(root, "characterSpacingControl").getAttributeNS(W, "val"));
		assertEquals("eachSect", child(child(root, "footnotePr"), "numRestart").getAttributeNS(W, "val"));
		assertEquals("upperRoman", child(root, "caption").getAttributeNS(W, "numFmt"));
		assertEquals("client", child(root, "docVar").getAttributeNS(W, "name"));
		assertEquals(1, root.getElementsByTagNameNS("http://schemas.openxmlformats.org/officeDocument/2006/math", "smallFrac").getLength());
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
		assertFalse(xml.contains("updateFields"));
		RunProperties run = new RunProperties();
		run.bold = OnOffValue.OFF;
		run.italic = OnOffValue.TRUE;
		assertEquals("<w:rPr><w:b w:val=\"0\"/><w:i/></w:rPr>", run.toString());
	}

	@Test
	public void mailMergeRegistersDataSourceAndWritesFieldMap() throws Exception {
		MailMerge mailMerge = new MailMerge();
		mailMerge.dataSource = "file:///data/list.csv";
		mailMerge.fieldMapData.type = MailMergeSource.TEXT_FILE;
		FieldMapData field = new FieldMapData();
		field.name = "City";
		field.dynamicAddress = OnOffValue.TRUE;
		mailMerge.fieldMapData.fieldMaps.add(field);
		Element root = parse("<w:settings xmlns:w=\"" + W + "\" xmlns:r=\"" + R + "\">" + mailMerge + "</w:settings>");
		ChartRelationship source = Document.getInstance().mailMergeRelationship;
		assertEquals(source.getId(), child(root, "dataSource").getAttributeNS(R, "id"));
		assertEquals("file:///data/list.csv", source.target);
		Element odso = child(root, "odso");
		assertEquals("text", child(odso, "type").getAttributeNS(W, "val"));
		assertNotNull(child(child(odso, "fieldMapData"), "dynamicAddress"));
		assertEquals("<w:odso></w:odso>", new MailMerge().fieldMapData.toString());
	}

	@Test
	public void numberFormatsUseSchemaSpellings() {
		String[][] expected = { { "DECIMAL_ENCLOSED_PARANTHESIS", "decimalEnclosedParen" },
				{ "DECIMAL_ENCLOSED_FULLSTOP", "decimalEnclosedFullstop" }, { "DECIMAL_FULL_WIDTH_ALTERNATE", "decimalFullWidth2" },
				{ "KOREAN_DIGITAL_ALTERNATE", "koreanDigital2" }, { "HEBREW_NUMERALS", "hebrew1" }, { "HEBREW_ALPHABET", "hebrew2" },
				{ "HEXADECIMAL", "hex" }, { "HINDI_CONSANANTS", "hindiConsonants" }, { "DECIMAL", "decimal" },
				{ "CHINESE_COUNTING_THOUSAND", "chineseCountingThousand" }, { "IDEOGRAPH_ZODIAC_TRADITIONAL", "ideographZodiacTraditional" } };
		for (String[] format : expected)
			assertEquals(format[1], NumberFormatConverter.toXmlValue(NumberFormat.valueOf(format[0])));
		assertEquals("hex", EnumValues.numberFormatValue(NumberFormat.HEXADECIMAL));
	}

	@Test
	public void enumsUseSchemaSpellings() {
		assertEquals("normal", EnumConverter.parseViewType(ViewType.DRAFT));
		assertEquals("eMail", EnumConverter.parseMailMergeType(MailMergeType.EMAIL));
		assertEquals("eachSect", EnumValues.numberRestartValue(NumberRestart.EACH_SECTION));
		assertEquals("continuationNotice", EnumValues.footnoteTypeValue(FootnoteType.CONTINUATION_NOTICE_SEPARATOR));
		assertEquals("majorBidi", XmlValues.themeFontValue(ThemeFont.MAJOR_COMPLEX_SCRIPT));
		assertEquals("minorBidi", XmlValues.themeFontValue(ThemeFont.MINOR_COMPLEX_SCRIPT));
		ParagraphProperties paragraph = new ParagraphProperties();
		paragraph.textFlow = TextDirection.TOP_BOTTOM_RIGHT_LEFT;
		assertEquals("<w:pPr><w:textDirection w:val=\"tbRl\"/></w:pPr>", paragraph.toString());
	}
}
