/*
 * Holds the settings of one WordprocessingML section and writes them as a w:sectPr element. Flags
 * start at OnOffValue.FALSE, enums at NONE, nested settings as fresh default objects, and strings,
 * parts and references as null. toString omits unset strings, parts and flags, and any nested
 * setting whose output is an empty element. clone copies flag and enum values as they are and
 * calls clone on each nested object. toString also registers header and footer parts in the shared
 * Document instance, so the order in which sections are serialized decides which section claims a
 * relationship id first.
 */
package c.i.a.q.section;

import com.common.xml.values.XmlValues;
import com.sysafen.docx.Document;
import com.sysafen.docx.OnOffValue;
import docx.settings.TextDirection;
import docx.settings.VerticalJustification;
import headers.FooterPart;
import headers.FooterReference;
import headers.HeaderFooterType;
import headers.HeaderPart;
import headers.HeaderReference;
import notes.EndnoteSettings;
import notes.FootnoteSettings;

public class SectionProperties
{
  /**
   * Revision ids become attributes only when non-null, in the order rsidDel, rsidR, rsidRPr,
   * rsidSect, whatever order the fields are declared in.
   */
  public String rsidR;
  public OnOffValue formProtection;
  public String rsidDel;
  /**
   * endnoteProperties, footnoteProperties, lineNumberType and pageNumberType are dereferenced by
   * clone and toString without null checks, so they must stay non-null; the constructor gives each
   * a default instance.
   */
  public EndnoteSettings endnoteProperties;
  /**
   * For each header or footer slot the part field wins over its reference field: while the part is
   * set, toString overwrites the reference with a newly built one, and a stored reference is
   * written only when the part is null.
   */
  public FooterPart footerEven;
  public FooterReference footerEvenReference;
  public HeaderPart headerEven;
  public HeaderReference headerEvenReference;
  public FooterPart footerFirst;
  public FooterReference footerFirstReference;
  public HeaderPart headerFirst;
  public HeaderReference headerFirstReference;
  public OnOffValue titlePage;
  public FooterPart footerDefault;
  public FooterReference footerDefaultReference;
  public FootnoteSettings footnoteProperties;
  public HeaderPart headerDefault;
  public HeaderReference headerDefaultReference;
  public LineNumbering lineNumberType;
  public PageNumbering pageNumberType;
  public String rsidRPr;
  public String rsidSect;
  public OnOffValue rtlGutter;
  public OnOffValue noEndnote;
  public TextDirection textDirection;
  public SectionType sectionType;
  public VerticalJustification verticalAlignment;
  public OnOffValue bidi;
  
  public SectionProperties() {
    bidi = OnOffValue.FALSE;
    verticalAlignment = VerticalJustification.NONE;
    sectionType = SectionType.NONE;
    textDirection = TextDirection.NONE;
    pageNumberType = new PageNumbering();
    lineNumberType = new LineNumbering();
    formProtection = OnOffValue.FALSE;
    rtlGutter = OnOffValue.FALSE;
    titlePage = OnOffValue.FALSE;
    footnoteProperties = new FootnoteSettings();
    endnoteProperties = new EndnoteSettings();
    noEndnote = OnOffValue.FALSE;
  }
  
  @Override
  public SectionProperties clone()
  {
    // Parts and references that are null are skipped rather than copied, so they stay null in the
    // copy, which starts from constructor defaults.
    SectionProperties copy = new SectionProperties();
    copy.rsidR = rsidR;
    copy.formProtection = formProtection;
    copy.rsidDel = rsidDel;
    copy.endnoteProperties = endnoteProperties.clone();
    if (footerEven != null) {
      // The copy holds its own part objects, and serializing it registers them under ids built
      // from their own hash codes, which need not match the original's ids.
      copy.footerEven = footerEven.clone();
    }
    if (footerEvenReference != null) {
      copy.footerEvenReference = footerEvenReference.clone();
    }
    if (headerEven != null) {
      copy.headerEven = headerEven.clone();
    }
    if (headerEvenReference != null) {
      copy.headerEvenReference = headerEvenReference.clone();
    }
    if (footerFirst != null) {
      copy.footerFirst = footerFirst.clone();
    }
    if (footerFirstReference != null) {
      copy.footerFirstReference = footerFirstReference.clone();
    }
    if (headerFirst != null) {
      copy.headerFirst = headerFirst.clone();
    }
    if (headerFirstReference != null) {
      copy.headerFirstReference = headerFirstReference.clone();
    }
    copy.titlePage = titlePage;
    if (footerDefault != null) {
      copy.footerDefault = footerDefault.clone();
    }
    if (footerDefaultReference != null) {
      copy.footerDefaultReference = footerDefaultReference.clone();
    }
    copy.footnoteProperties = footnoteProperties.clone();
    if (headerDefault != null) {
      copy.headerDefault = headerDefault.clone();
    }
    if (headerDefaultReference != null) {
      copy.headerDefaultReference = headerDefaultReference.clone();
    }
    copy.lineNumberType = lineNumberType.clone();
    copy.pageNumberType = pageNumberType.clone();
    copy.rsidRPr = rsidRPr;
    copy.rsidSect = rsidSect;
    copy.rtlGutter = rtlGutter;
    copy.noEndnote = noEndnote;
    copy.textDirection = textDirection;
    copy.sectionType = sectionType;
    copy.verticalAlignment = verticalAlignment;
    copy.bidi = bidi;
    return copy;
  }
  
  @Override
  public String toString()
  {
    // With no rsid set, the opening tag is a bare <w:sectPr>.
    String attributes = "";
    if (rsidDel != null)
      attributes = attributes + " w:rsidDel=\"" + rsidDel + "\"";
    if (rsidR != null) {
      attributes = attributes + " w:rsidR=\"" + rsidR + "\"";
    }
    if (rsidRPr != null) {
      attributes = attributes + " w:rsidRPr=\"" + rsidRPr + "\"";
    }
    if (rsidSect != null) {
      attributes = attributes + " w:rsidSect=\"" + rsidSect + "\"";
    }
    String xml = "<w:sectPr" + attributes + ">";
    // Each section writes into this instance's headers and footers maps, so toString changes
    // shared state and its output depends on what earlier calls registered.
    Document document = Document.getInstance();
    // Header parts are registered with the document under an id built from their hash code;
    // a reference is written when the part is registered here or was registered before.
    if (headerDefault != null) {
      // Example: a part whose hashCode() is 12345 gets rId12345. If rId12345 already maps to that
      // same object (compared with ==), the reference is written again. If it maps to a different
      // object, this slot is left out.
      String relationshipId = "rId" + headerDefault.hashCode();
      // When the id is already registered for another part, no reference is written for this
      // section, even if the stored reference field holds one.
      if (!document.headers.containsKey(relationshipId) || document.headers.get(relationshipId) == headerDefault) {
        // The reference field is replaced on every registration, so toString changes this
        // object as well as the shared document maps.
        headerDefaultReference = new HeaderReference();
        headerDefaultReference.relId = relationshipId;
        headerDefaultReference.type = HeaderFooterType.DEFAULT;
        document.headers.put(relationshipId, headerDefault);
        xml = xml + headerDefaultReference.toString();
      }
    } else if (headerDefaultReference != null) {
      xml = xml + headerDefaultReference.toString();
    }
    // Even and first headers follow the same rule with their own HeaderFooterType. Because all
    // three slots share the headers map, two slots holding the same part object both get a
    // reference with the same id.
    if (headerEven != null) {
      String relationshipId = "rId" + headerEven.hashCode();
      if (!document.headers.containsKey(relationshipId) || document.headers.get(relationshipId) == headerEven) {
        headerEvenReference = new HeaderReference();
        headerEvenReference.relId = relationshipId;
        headerEvenReference.type = HeaderFooterType.EVEN;
        document.headers.put(relationshipId, headerEven);
        xml = xml + headerEvenReference.toString();
      }
    } else if (headerEvenReference != null) {
      xml = xml + headerEvenReference.toString();
    }
    if (headerFirst != null) {
      String relationshipId = "rId" + headerFirst.hashCode();
      if (!document.headers.containsKey(relationshipId) || document.headers.get(relationshipId) == headerFirst) {
        headerFirstReference = new HeaderReference();
        headerFirstReference.relId = relationshipId;
        headerFirstReference.type = HeaderFooterType.FIRST;
        document.headers.put(relationshipId, headerFirst);
        xml = xml + headerFirstReference.toString();
      }
    } else if (headerFirstReference != null) {
      xml = xml + headerFirstReference.toString();
    }
    // Footer parts are registered the same way as header parts, and their references follow the
    // header references.
    if (footerDefault != null) {
      String relationshipId = "rId" + footerDefault.hashCode();
      if (!document.footers.containsKey(relationshipId) || document.footers.get(relationshipId) == footerDefault) {
        footerDefaultReference = new FooterReference();
        footerDefaultReference.relId = relationshipId;
        footerDefaultReference.type = HeaderFooterType.DEFAULT;
        document.footers.put(relationshipId, footerDefault);
        xml = xml + footerDefaultReference.toString();
      }
    } else if (footerDefaultReference != null) {
      xml = xml + footerDefaultReference.toString();
    }
    if (footerEven != null) {
      String relationshipId = "rId" + footerEven.hashCode();
      if (!document.footers.containsKey(relationshipId) || document.footers.get(relationshipId) == footerEven) {
        footerEvenReference = new FooterReference();
        footerEvenReference.relId = relationshipId;
        footerEvenReference.type = HeaderFooterType.EVEN;
        document.footers.put(relationshipId, footerEven);
        xml = xml + footerEvenReference.toString();
      }
    } else if (footerEvenReference != null) {
      xml = xml + footerEvenReference.toString();
    }
    if (footerFirst != null) {
      String relationshipId = "rId" + footerFirst.hashCode();
      if (!document.footers.containsKey(relationshipId) || document.footers.get(relationshipId) == footerFirst) {
        footerFirstReference = new FooterReference();
        footerFirstReference.relId = relationshipId;
        footerFirstReference.type = HeaderFooterType.FIRST;
        document.footers.put(relationshipId, footerFirst);
        xml = xml + footerFirstReference.toString();
      }
    } else if (footerFirstReference != null) {
      xml = xml + footerFirstReference.toString();
    }
    // A nested setting is left out only when its output equals this exact empty-element string. If
    // that class wrote its empty form differently, for example self-closing, an empty element
    // would appear here.
    String part = footnoteProperties.toString();
    if (!part.equals("<w:footnotePr></w:footnotePr>")) {
      xml = xml + part;
    }
    part = endnoteProperties.toString();
    if (!part.equals("<w:endnotePr></w:endnotePr>")) {
      xml = xml + part;
    }
    // Each type other than NONE maps to its camel-case name, e.g. NEXT_PAGE writes <w:type
    // w:val="nextPage"/>.
    if (sectionType != SectionType.NONE) {
      String typeName = "none";
      if (sectionType == SectionType.CONTINUOUS) {
        typeName = "continuous";
      } else if (sectionType == SectionType.EVEN_PAGE) {
        typeName = "evenPage";
      } else if (sectionType == SectionType.NEXT_COLUMN) {
        typeName = "nextColumn";
      } else if (sectionType == SectionType.NEXT_PAGE) {
        typeName = "nextPage";
      } else if (sectionType == SectionType.ODD_PAGE) {
        typeName = "oddPage";
      } 
      xml = xml + "<w:type w:val=\"" + typeName + "\"/>";
    } 
    // Line and page numbering are compared against self-closing empty forms, unlike the footnote
    // and endnote checks above.
    part = lineNumberType.toString();
    if (!part.equals("<w:lnNumType/>")) {
      xml = xml + part;
    }
    part = pageNumberType.toString();
    if (!part.equals("<w:pgNumType/>")) {
      xml = xml + part;
    }
    // Every OnOffValue flag in this method follows one three-way rule: FALSE writes nothing, TRUE
    // writes the bare element, and any other value writes the element with w:val="0".
    if (formProtection != OnOffValue.FALSE) {
      if (formProtection == OnOffValue.TRUE) {
        xml = xml + "<w:formProt/>";
      } else {
        xml = xml + "<w:formProt w:val=\"0\"/>";
      }
    }
    // Example: CENTER writes <w:vAlign w:val="center"/>; NONE writes no element.
    if (verticalAlignment != VerticalJustification.NONE) {
      String alignmentName = "none";
      if (verticalAlignment == VerticalJustification.BOTH) {
        alignmentName = "both";
      } else if (verticalAlignment == VerticalJustification.BOTTOM) {
        alignmentName = "bottom";
      } else if (verticalAlignment == VerticalJustification.CENTER) {
        alignmentName = "center";
      } else if (verticalAlignment == VerticalJustification.TOP) {
        alignmentName = "top";
      } 
      xml = xml + "<w:vAlign w:val=\"" + alignmentName + "\"/>";
    } 
    OnOffValue flag = noEndnote;
    if (flag != OnOffValue.FALSE) {
      if (flag == OnOffValue.TRUE) {
        xml = xml + "<w:noEndnote/>";
      } else {
        xml = xml + "<w:noEndnote w:val=\"0\"/>";
      }
    }
    flag = titlePage;
    if (flag != OnOffValue.FALSE) {
      if (flag == OnOffValue.TRUE) {
        xml = xml + "<w:titlePg/>";
      } else {
        xml = xml + "<w:titlePg w:val=\"0\"/>";
      }
    }
    // The value text comes from XmlValues.textDirectionValue; NONE skips the element.
    if (textDirection != TextDirection.NONE) {
      xml = xml + "<w:textDirection w:val=\"" + XmlValues.textDirectionValue(textDirection) + "\"/>";
    }
    flag = bidi;
    if (flag != OnOffValue.FALSE) {
      if (flag == OnOffValue.TRUE) {
        xml = xml + "<w:bidi/>";
      } else {
        xml = xml + "<w:bidi w:val=\"0\"/>";
      }
    }
    flag = rtlGutter;
    if (flag != OnOffValue.FALSE) {
      if (flag == OnOffValue.TRUE) {
        xml = xml + "<w:rtlGutter/>";
      } else {
        xml = xml + "<w:rtlGutter w:val=\"0\"/>";
      }
    }
    // Children always appear in a fixed order: header references, footer references, footnotePr,
    // endnotePr, type, lnNumType, pgNumType, formProt, vAlign, noEndnote, titlePg, textDirection,
    // bidi, rtlGutter.
    return xml + "</w:sectPr>";
  }
}
