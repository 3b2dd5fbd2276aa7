/*
 * Tests of the docx writer. Each builds a Document model in memory, saves it to a temporary file,
 * reopens the zip and reads its parts with a namespace-aware DOM parser. save returns every
 * package entry as a UTF-8 string keyed by entry name. assertWellFormed parses each part and
 * follows each r:id attribute through relationship to a rels entry and an existing target. The
 * tests then check escaping, header and footer references, child order inside sectPr, and the web
 * settings and font table parts.
 */
package com.sysafen.docx;

import static org.junit.Assert.*;

import c.i.a.q.section.SectionProperties;
import c.i.a.q.section.SectionType;
import com.sysafen.docx.settings.fonts.FontEntry;
import com.sysafen.docx.settings.fonts.FontFamily;
import com.sysafen.docx.settings.fonts.FontTable;
import docx.settings.Div;
import docx.settings.DocumentBody;
import docx.settings.NumberFormat;
import docx.settings.Paragraph;
import docx.settings.Run;
import docx.settings.TextRun;
import docx.settings.WebSettings;
import docx.settings.WordSettings;
import headers.FooterPart;
import headers.HeaderPart;
import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import notes.FootnotePosition;
import notes.NumberRestart;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DocumentTest {
	/**
	 * WordprocessingML main namespace, for element lookups and w: attributes.
	 */
	static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	/**
	 * Relationships namespace: r:id attributes live in it, and relationship Type values begin with
	 * it.
	 */
	static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	static Element parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getElementsByTagNameNS, getAttributeNS and getLocalName
		// would find nothing.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	/**
	 * One paragraph holding one run with one text run of the given text.
	 */
	static Paragraph paragraph(String text) {
		Paragraph p = new Paragraph();
		Run run = new Run();
		run.children.add(new TextRun(text, true));
		p.children.add(run);
		return p;
	}

	/** Saves the document and returns every part of the package by name. */
	static Map<String, String> save(Document document) throws Exception {
		File file = File.createTempFile("test", ".docx");
		file.deleteOnExit();
		document.save(file);
		// LinkedHashMap keeps the zip's entry order.
		Map<String, String> parts = new LinkedHashMap<>();
		try (ZipFile zip = new ZipFile(file)) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				parts.put(entry.getName(), new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		return parts;
	}

	/** The relationship of the part with the id, checked to exist, as found in the part's rels. */
	static Element relationship(Map<String, String> parts, String part, String id) throws Exception {
		// The rels entry sits in a _rels folder beside the part. For word/document.xml, slash is
		// 5, giving word/_rels/document.xml.rels.
		int slash = part.lastIndexOf('/') + 1;
		String rels = parts.get(part.substring(0, slash) + "_rels/" + part.substring(slash) + ".rels");
		assertNotNull(part + " has no rels for " + id, rels);
		NodeList list = parse(rels).getElementsByTagName("Relationship");
		for (int i = 0; i < list.getLength(); i++) {
			Element rel = (Element) list.item(i);
			if (rel.getAttribute("Id").equals(id)) {
				// External targets point outside the package and are not checked; internal ones
				// must exist relative to the part's own folder.
				if (!rel.getAttribute("TargetMode").equals("External"))
					assertTrue(rel.getAttribute("Target"), parts.containsKey(part.substring(0, slash) + rel.getAttribute("Target")));
				return rel;
			}
		}
		// Reached when no Relationship has the id, or the rels lists none.
		throw new AssertionError(part + ": " + id + " does not resolve");
	}

	/** Every part parses, and every r:id of a part resolves in that part's rels. */
	static void assertWellFormed(Map<String, String> parts) throws Exception {
		for (Map.Entry<String, String> part : parts.entrySet()) {
			// Every element below each part's root, in document order.
			NodeList all = parse(part.getValue()).getElementsByTagName("*");
			for (int i = 0; i < all.getLength(); i++) {
				// getAttributeNS gives an empty string when the attribute is absent, so empty
				// means no r:id.
				String id = ((Element) all.item(i)).getAttributeNS(R, "id");
				if (!id.isEmpty())
					relationship(parts, part.getKey(), id);
			}
		}
	}

	/**
	 * Local names of all direct children, with text nodes as null, so the order checks also fail
	 * on any text between elements.
	 */
	static List<String> childNames(Node parent) {
		List<String> names = new ArrayList<>();
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
			names.add(child.getLocalName());
		return names;
	}

	Document document;

	@Before
	public void setUp() {
		// Fresh body and settings, and no web settings or font table, so each test starts with
		// only the parts it sets.
		document = Document.getInstance();
		document.body = new DocumentBody();
		document.settings = new WordSettings();
		document.webSettings = null;
		document.fontTable = null;
	}

	@Test
	public void saveWritesBodyAndSettingsParts() throws Exception {
		// Characters XML must escape, in body text and in a settings attribute; parsing the parts
		// back shows they were escaped.
		document.body.children.add(paragraph("Tom & \"Jerry\" <3"));
		document.settings.attachedTemplate = "file:///templates/a&b.dotx";
		Map<String, String> parts = save(document);
		assertTrue(parts.keySet().containsAll(Arrays.asList("[Content_Types].xml", "_rels/.rels",
				"word/document.xml", "word/settings.xml", "word/_rels/document.xml.rels", "word/_rels/settings.xml.rels")));
		assertWellFormed(parts);
		assertEquals("Tom & \"Jerry\" <3", parse(parts.get("word/document.xml")).getTextContent());
		// The package rels point at the main document, and the content types list the settings
		// part.
		assertTrue(parts.get("_rels/.rels").contains("Target=\"word/document.xml\""));
		assertTrue(parts.get("[Content_Types].xml").contains("/word/settings.xml"));
	}

	@Test
	public void sectionReferencesResolveToHeaderAndFooterParts() throws Exception {
		// The final section gets a default header, a first-page footer, a continuous type and four
		// footnote settings.
		document.body.sectionProperties.headerDefault = new HeaderPart();
		document.body.sectionProperties.headerDefault.children.add(paragraph("Head"));
		document.body.sectionProperties.footerFirst = new FooterPart();
		document.body.sectionProperties.footerFirst.children.add(paragraph("Foot"));
		document.body.sectionProperties.sectionType = SectionType.CONTINUOUS;
		document.body.sectionProperties.footnoteProperties.position = FootnotePosition.PAGE_BOTTOM;
		document.body.sectionProperties.footnoteProperties.numberFormat = NumberFormat.LOWER_ROMAN;
		document.body.sectionProperties.footnoteProperties.start = 1;
		document.body.sectionProperties.footnoteProperties.restart = NumberRestart.EACH_PAGE;
		// an earlier section, ended by a paragraph, shares the header part
		Paragraph first = paragraph("Page one");
		// A paragraph with its own sectPr ends an earlier section, and it reuses the same header
		// object.
		first.paragraphProperties.sectionProperties = new SectionProperties();
		first.paragraphProperties.sectionProperties.headerDefault = document.body.sectionProperties.headerDefault;
		document.body.children.add(first);
		for (int save = 0; save < 2; save++) {
			// the second save checks that the registries start empty again
			Map<String, String> parts = save(document);
			assertWellFormed(parts);
			NodeList sections = parse(parts.get("word/document.xml")).getElementsByTagNameNS(W, "sectPr");
			// The paragraph's sectPr comes first in the document and must have exactly one header
			// reference, even though the header part is shared.
			assertEquals(parts.get("word/document.xml"), 1, ((Element) sections.item(0)).getElementsByTagNameNS(W, "headerReference").getLength());
			// The body's own sectPr follows the paragraph's, so it is item 1.
			Element sectPr = (Element) sections.item(1);
			// references first, then the schema's order inside footnotePr
			assertEquals(Arrays.asList("headerReference", "footerReference", "footnotePr", "type"), childNames(sectPr));
			assertEquals(Arrays.asList("pos", "numFmt", "numStart", "numRestart"), childNames(sectPr.getElementsByTagNameNS(W, "footnotePr").item(0)));
			// Per reference: element name, w:type value, relationship type suffix, root element of
			// the target part, and that part's text.
			String[][] expected = { { "headerReference", "default", "header", "hdr", "Head" }, { "footerReference", "first", "footer", "ftr", "Foot" } };
			for (String[] reference : expected) {
				Element ref = (Element) sectPr.getElementsByTagNameNS(W, reference[0]).item(0);
				assertEquals(reference[1], ref.getAttributeNS(W, "type"));
				Element rel = relationship(parts, "word/document.xml", ref.getAttributeNS(R, "id"));
				assertEquals(R + "/" + reference[2], rel.getAttribute("Type"));
				// Targets in document.xml.rels are relative to the word folder.
				Element part = parse(parts.get("word/" + rel.getAttribute("Target")));
				assertEquals(reference[3], part.getLocalName());
				assertEquals(reference[4], part.getTextContent());
			}
		}
	}

	@Test
	public void webSettingsAndFontTablePartsCarryTheirValues() throws Exception {
		document.webSettings = new WebSettings();
		document.webSettings.encoding = "utf-8";
		Div div = new Div();
		// The div id is an int here and must come out as the string "7".
		div.id = 7;
		document.webSettings.divs.add(div);
		document.fontTable = new FontTable();
		FontEntry font = new FontEntry();
		font.name = "Liberation Sans";
		font.family = FontFamily.SWISS;
		document.fontTable.fonts.add(font);
		Paragraph p = paragraph("x");
		((Run) p.children.get(0)).runProperties.fonts.ascii = "Liberation Sans";
		document.body.children.add(p);
		Map<String, String> parts = save(document);
		assertWellFormed(parts);
		Element web = parse(parts.get("word/webSettings.xml"));
		assertEquals("utf-8", ((Element) web.getElementsByTagNameNS(W, "encoding").item(0)).getAttributeNS(W, "val"));
		assertEquals("7", ((Element) web.getElementsByTagNameNS(W, "div").item(0)).getAttributeNS(W, "id"));
		Element fonts = parse(parts.get("word/fontTable.xml"));
		assertEquals("Liberation Sans", ((Element) fonts.getElementsByTagNameNS(W, "font").item(0)).getAttributeNS(W, "name"));
		assertEquals("swiss", ((Element) fonts.getElementsByTagNameNS(W, "family").item(0)).getAttributeNS(W, "val"));
		// Matched as raw text, so the w prefix, attribute and self-closing form must be exactly
		// this.
		assertTrue(parts.get("word/document.xml").contains("<w:rFonts w:ascii=\"Liberation Sans\"/>"));
		String types = parts.get("[Content_Types].xml");
		// Both optional parts must be registered in the content types.
		assertTrue(types.contains("webSettings+xml") && types.contains("fontTable+xml"));
	}
}
