/*
 * Holds the document-wide settings of a WordprocessingML package and renders them as the XML of
 * its settings part. The constructor puts each setting in an unset state: NONE for the enums,
 * FALSE for the on/off values, -1 for the integers and null for the strings. toString appends an
 * element only for settings that differ from that state, and hands lists and child objects to
 * their own toString and static emptiness tests. clone builds an independent copy by rebuilding
 * the lists and cloning the child parts. toString also stores the opening header in the static
 * xmlHeader, so isSettingsEnd relies on toString having run first.
 */
package docx.settings;

import com.sysafen.docx.ChartRelationship;
import com.sysafen.docx.Document;
import com.sysafen.docx.OnOffValue;
import com.sysafen.docx.XmlEntities;
import mailmerge.MailMerge;
import word.math.MathProperties;
import notes.EndnoteProperties;
import notes.FootnoteProperties;
import com.util.enums.convert.EnumConverter;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and are read directly by toString and clone, so callers set up an instance by
 * assigning fields before serializing it.
 */
public class WordSettings
{
   // header of the last serialized settings part, used by isSettingsEnd
   public static String xmlHeader = "";    
   
   /**
    * NONE keeps w:view out of the output; any other value becomes the attribute text through
    * EnumConverter.viewTypeValue.
    */
   public ViewType viewMode;
   /**
    * Each OnOffValue field from here on starts as FALSE, which toString treats as unset and writes
    * nothing for; TRUE and any other value each produce an element.
    */
   public OnOffValue removePersonalInformation;
   public OnOffValue removeDateAndTime;
   public OnOffValue doNotDisplayPageBoundaries;
   public OnOffValue displayBackgroundShape;
   public OnOffValue printPostScriptOverText;
   public OnOffValue printFractionalCharacterWidth;
   public OnOffValue printFormsData;
   public OnOffValue embedTrueTypeFonts;
   public OnOffValue embedSystemFonts;
   public OnOffValue saveSubsetFonts;
   public OnOffValue saveFormsData;
   public OnOffValue mirrorMargins;
   public OnOffValue alignBordersAndEdges;
   public OnOffValue bordersDoNotSurroundHeader;   
   public OnOffValue bordersDoNotSurroundFooter;
   public OnOffValue gutterAtTop;
   public OnOffValue hideSpellingErrors;
   public OnOffValue hideGrammaticalErrors;
   public OnOffValue formsDesign;
   public OnOffValue doNotEmbedSmartTags;
   /**
    * Each entry is appended in list order after the compatibility settings; clone copies each
    * entry's element name, namespace URI and url into a new SmartTagType.
    */
   public List<SmartTagType> smartTagTypes = new ArrayList<SmartTagType>();
   /**
    * Always non-null after construction; toString renders it and keeps the text only when
    * MailMerge.isEmpty returns false for it.
    */
   public MailMerge mailMerge = new MailMerge();
   /**
    * Like listSeparator, null leaves the element out, and any other value goes into w:val
    * unchanged near the very end of the part.
    */
   public String decimalSymbol;
   public String listSeparator;
   /**
    * Starts non-null; toString keeps its output only when MathProperties.isEmptyMathPr returns
    * false, and clone replaces the copy's default only when this field is non-null.
    */
   public MathProperties mathProperties = new MathProperties();   
   /**
    * Each entry's own toString output is appended in list order, right after uiCompat97To2003.
    */
   public List<AttachedSchema> attachedSchemas = new ArrayList<AttachedSchema>();   
   public OnOffValue doNotIncludeSubdocsInStats;
   public OnOffValue alwaysMergeEmptyNamespace;
   public OnOffValue updateFields;
   public FootnoteProperties footnoteProperties = new FootnoteProperties();
   public EndnoteProperties endnoteProperties = new EndnoteProperties();
   public OnOffValue doNotAutoCompressPictures;
   public boolean enabled;  
   public OnOffValue uiCompat97To2003;
   public OnOffValue styleLockTheme;
   public OnOffValue styleLockQFSet;
   /**
    * Integer settings such as this one use -1 for unset; toString writes them only when the value
    * is zero or more, so 0 is a real value that still produces an element.
    */
   public int defaultTabStop;
   public OnOffValue autoHyphenation;
   public int consecutiveHyphenLimit;
   public int hyphenationZone;
   public OnOffValue doNotHyphenateCaps;
   public OnOffValue showEnvelope;
   /**
    * Non-null by default; toString writes its output only when Captions.isEmptyCaptions returns
    * false, and clone calls its clone.
    */
   public Captions captions = new Captions();
   /**
    * When non-null, this text is not written into the part itself: toString makes it the target of
    * an external relationship and writes only that relationship's id.
    */
   public String attachedTemplate;
   public OnOffValue linkStyles;
   public String stylePaneFormatFilter;
   public String stylePaneSortMethod;
   /**
    * NONE leaves w:documentType out; other values are turned into text by
    * EnumConverter.mailMergeTypeValue.
    */
   public MailMergeType documentType;
   public OnOffValue alwaysShowPlaceholderText;
   public CompatibilitySettings compat = new CompatibilitySettings();   
   /**
    * Written inside one w:docVars wrapper only when the list has at least one entry; clone copies
    * each entry's name and value into a new DocVariable.
    */
   public List<DocVariable> docVars = new ArrayList<DocVariable>();
   /**
    * NONE leaves w:characterSpacingControl out; other values become text through
    * EnumConverter.characterCompressionValue.
    */
   public CharacterCompression characterSpacingControl;
   public OnOffValue saveInvalidXml;
   public OnOffValue ignoreMixedContent;
   public OnOffValue doNotDemarcateInvalidXml;   
   public OnOffValue doNotValidateAgainstSchema;
   public OnOffValue saveXmlDataOnly;
   /**
    * Serialized under the element name w:useXSLTWhenSaving, not under a name spelled like this
    * field.
    */
   public OnOffValue useXslWhenSaving;
   /**
    * Serialized under the element name w:showXMLTags, with XML in capitals.
    */
   public OnOffValue showXmlTags;
   /**
    * The drawing-grid integers keep the same -1 rule: any negative value is skipped, and zero or
    * more is written as w:val.
    */
   public int displayHorizontalDrawingGridEvery;   
   public int displayVerticalDrawingGridEvery;   
   public OnOffValue doNotUseMarginsForDrawingGridOrigin;   
   public int drawingGridHorizontalOrigin;   
   public int drawingGridVerticalOrigin;   
   public OnOffValue doNotShadeFormData;
   public OnOffValue noPunctuationKerning;
   public int drawingGridHorizontalSpacing;   
   public int drawingGridVerticalSpacing;   
   public OnOffValue printTwoOnOne;
   public OnOffValue strictFirstAndLastChars;
   public OnOffValue savePreviewPicture;
   public OnOffValue doNotTrackMoves;
   public OnOffValue doNotTrackFormatting;
   public OnOffValue autoFormatOverride;
   public int summaryLength;
   public String clickAndTypeStyle;
   public String defaultTableStyle;
   public OnOffValue evenAndOddHeaders;
   public OnOffValue bookFoldRevPrinting;
   public OnOffValue bookFoldPrinting;
   public int bookFoldPrintingSheets;
   public OnOffValue trackRevisions;      
   /**
    * Written in list order between hideGrammaticalErrors and formsDesign; clone copies each entry
    * through ActiveWritingStyle.clone.
    */
   public List<ActiveWritingStyle> activeWritingStyles = new ArrayList<ActiveWritingStyle>();
   
   /**
    * Sets the unset state that toString tests against. The ViewType, CharacterCompression and
    * MailMergeType fields get NONE, the on/off fields get FALSE and the integer fields get -1.
    * String fields stay null and enabled stays false by Java default, while lists and child parts
    * come from the field initializers.
    */
   public WordSettings()
   {
     viewMode = ViewType.NONE;
     characterSpacingControl = CharacterCompression.NONE;
     removePersonalInformation = OnOffValue.FALSE;
     removeDateAndTime = OnOffValue.FALSE;
     doNotDisplayPageBoundaries = OnOffValue.FALSE;
     displayBackgroundShape = OnOffValue.FALSE;
     printPostScriptOverText = OnOffValue.FALSE;
     printFractionalCharacterWidth = OnOffValue.FALSE;
     printFormsData = OnOffValue.FALSE;
     embedTrueTypeFonts = OnOffValue.FALSE;
     embedSystemFonts = OnOffValue.FALSE;
     saveSubsetFonts = OnOffValue.FALSE;
     saveFormsData = OnOffValue.FALSE;
     mirrorMargins = OnOffValue.FALSE;
     alignBordersAndEdges = OnOffValue.FALSE;
     bordersDoNotSurroundHeader = OnOffValue.FALSE;
     bordersDoNotSurroundFooter = OnOffValue.FALSE;
     gutterAtTop = OnOffValue.FALSE;
     hideSpellingErrors = OnOffValue.FALSE;
     hideGrammaticalErrors = OnOffValue.FALSE;
     doNotEmbedSmartTags = OnOffValue.FALSE;     
     doNotIncludeSubdocsInStats = OnOffValue.FALSE;
     alwaysMergeEmptyNamespace = OnOffValue.FALSE;
     updateFields = OnOffValue.FALSE;
     doNotAutoCompressPictures = OnOffValue.FALSE;  
     uiCompat97To2003 = OnOffValue.FALSE;
     styleLockTheme = OnOffValue.FALSE;
     styleLockQFSet = OnOffValue.FALSE;
     // -1 rather than 0 marks unset because 0 passes the >= 0 test in toString; a tab stop of 0
     // would write <w:defaultTabStop w:val="0"/>.
     defaultTabStop = -1;
     autoHyphenation = OnOffValue.FALSE;
     consecutiveHyphenLimit = -1;
     hyphenationZone = -1;
     doNotHyphenateCaps = OnOffValue.FALSE;
     showEnvelope = OnOffValue.FALSE;    
     alwaysShowPlaceholderText = OnOffValue.FALSE;        
     documentType = MailMergeType.NONE;
     linkStyles = OnOffValue.FALSE;
     strictFirstAndLastChars = OnOffValue.FALSE;
     savePreviewPicture = OnOffValue.FALSE;
     doNotTrackMoves = OnOffValue.FALSE;
     doNotTrackFormatting = OnOffValue.FALSE;
     autoFormatOverride = OnOffValue.FALSE;
     summaryLength = -1;
     evenAndOddHeaders = OnOffValue.FALSE;
     bookFoldRevPrinting = OnOffValue.FALSE;
     bookFoldPrinting = OnOffValue.FALSE;
     bookFoldPrintingSheets = -1;
     trackRevisions = OnOffValue.FALSE;
     formsDesign = OnOffValue.FALSE;
     noPunctuationKerning = OnOffValue.FALSE;
     printTwoOnOne = OnOffValue.FALSE;
     saveInvalidXml = OnOffValue.FALSE;
     ignoreMixedContent = OnOffValue.FALSE;      
     doNotDemarcateInvalidXml = OnOffValue.FALSE;      
     doNotValidateAgainstSchema = OnOffValue.FALSE;      
     saveXmlDataOnly = OnOffValue.FALSE;      
     useXslWhenSaving = OnOffValue.FALSE;      
     showXmlTags = OnOffValue.FALSE;      
     displayHorizontalDrawingGridEvery = -1;   
     displayVerticalDrawingGridEvery= -1;          
     doNotUseMarginsForDrawingGridOrigin = OnOffValue.FALSE;
     drawingGridHorizontalOrigin = -1;   
     drawingGridVerticalOrigin = -1;    
     drawingGridHorizontalSpacing = -1;   
     drawingGridVerticalSpacing = -1;        
     doNotShadeFormData = OnOffValue.FALSE;
   }   
   
   // true when the xml is a settings part that holds nothing but its header
   public static boolean isSettingsEnd(String xmlc)
   {
     // Compares by exact string equality, so any extra whitespace, reordered attribute or
     // different namespace list gives false; a null argument throws NullPointerException, because
     // equals is called on it.
     boolean rval = false;
      
     // Example: an object left at its constructor values, with no template and with child parts
     // that all test empty, renders as the header followed directly by </w:settings>, which is
     // exactly the string matched here.
     if (xmlc.equals(xmlHeader + "</w:settings>"))
     { rval = true; }
     
     return rval;      
   } 
   
   @Override
   public WordSettings clone()
   {
     // Starting from a fresh instance gives the copy its own empty lists and default child parts,
     // which the code below fills instead of sharing the source's list objects.
     WordSettings rval = new WordSettings();    
     int i; 
    
     rval.alignBordersAndEdges = this.alignBordersAndEdges;
     rval.alwaysMergeEmptyNamespace = this.alwaysMergeEmptyNamespace;
     rval.alwaysShowPlaceholderText = this.alwaysShowPlaceholderText;
     // Each AttachedSchema is rebuilt with only its value copied, so editing an entry of the copy
     // leaves the source's entry as it was.
     for (AttachedSchema conformance : attachedSchemas)
     { 
       AttachedSchema schema = new AttachedSchema();
       schema.value = conformance.value;
       rval.attachedSchemas.add(schema); 
     }
     rval.attachedTemplate = this.attachedTemplate;
     rval.autoFormatOverride = this.autoFormatOverride;     
     rval.autoHyphenation = this.autoHyphenation;
     rval.bookFoldPrinting = this.bookFoldPrinting;
     rval.bookFoldPrintingSheets = this.bookFoldPrintingSheets;     
     rval.bookFoldRevPrinting = this.bookFoldRevPrinting;
     rval.bordersDoNotSurroundFooter = this.bordersDoNotSurroundFooter;
     rval.bordersDoNotSurroundHeader = this.bordersDoNotSurroundHeader;
     // Unlike mailMerge and mathProperties below, these child parts are cloned without a null
     // check, so each must be non-null here.
     rval.compat = this.compat.clone();         
     rval.characterSpacingControl = this.characterSpacingControl;           
     rval.clickAndTypeStyle = this.clickAndTypeStyle;
     rval.decimalSymbol = this.decimalSymbol;
     rval.defaultTableStyle = this.defaultTableStyle;
     rval.defaultTabStop = this.defaultTabStop;
     rval.displayBackgroundShape = this.displayBackgroundShape;     
     rval.displayHorizontalDrawingGridEvery = this.displayHorizontalDrawingGridEvery;
     rval.displayVerticalDrawingGridEvery = this.displayVerticalDrawingGridEvery;
     rval.documentType = this.documentType;
     // Each variable is rebuilt from its name and value, so the two objects never share
     // DocVariable instances.
     for (DocVariable docVar : this.docVars)
     { 
       DocVariable variable = new DocVariable();
       variable.name = docVar.name;
       variable.value = docVar.value;
       rval.docVars.add(variable); 
     }
     rval.doNotAutoCompressPictures = this.doNotAutoCompressPictures;
     rval.doNotDemarcateInvalidXml = this.doNotDemarcateInvalidXml;     
     rval.doNotDisplayPageBoundaries = this.doNotDisplayPageBoundaries;     
     rval.doNotEmbedSmartTags = this.doNotEmbedSmartTags;     
     rval.doNotHyphenateCaps = this.doNotHyphenateCaps;
     rval.doNotIncludeSubdocsInStats = this.doNotIncludeSubdocsInStats;
     rval.doNotShadeFormData = this.doNotShadeFormData;
     rval.doNotTrackFormatting = this.doNotTrackFormatting;    
     rval.doNotTrackMoves = this.doNotTrackMoves;     
     rval.doNotUseMarginsForDrawingGridOrigin = this.doNotUseMarginsForDrawingGridOrigin;     
     rval.doNotValidateAgainstSchema = this.doNotValidateAgainstSchema;
     rval.drawingGridHorizontalOrigin = this.drawingGridHorizontalOrigin;
     rval.drawingGridHorizontalSpacing = this.drawingGridHorizontalSpacing;
     rval.drawingGridVerticalOrigin = this.drawingGridVerticalOrigin;
     rval.drawingGridVerticalSpacing = this.drawingGridVerticalSpacing;
     rval.embedSystemFonts = this.embedSystemFonts;
     rval.embedTrueTypeFonts = this.embedTrueTypeFonts;
     rval.endnoteProperties = this.endnoteProperties.clone();
     rval.evenAndOddHeaders = this.evenAndOddHeaders;
     rval.footnoteProperties = this.footnoteProperties.clone();     
     rval.enabled = this.enabled;
     rval.formsDesign = this.formsDesign;     
     rval.gutterAtTop = this.gutterAtTop;
     rval.hideGrammaticalErrors = this.hideGrammaticalErrors;
     rval.hideSpellingErrors = this.hideSpellingErrors;
     rval.hyphenationZone = this.hyphenationZone;
     rval.ignoreMixedContent = this.ignoreMixedContent;     
     rval.linkStyles = this.linkStyles;
     rval.stylePaneFormatFilter = this.stylePaneFormatFilter;
     rval.stylePaneSortMethod = this.stylePaneSortMethod;
     rval.listSeparator = this.listSeparator;
     // A null mailMerge in the source is not carried over as null: the copy keeps the default
     // MailMerge from its own field initializer. The same holds for mathProperties just below.
     if (this.mailMerge != null)
     { rval.mailMerge = this.mailMerge.clone(); }
     if (this.mathProperties != null)
     { rval.mathProperties = this.mathProperties.clone(); }
     rval.consecutiveHyphenLimit = this.consecutiveHyphenLimit;     
     rval.mirrorMargins = this.mirrorMargins;
     rval.noPunctuationKerning = this.noPunctuationKerning;  
     rval.printFormsData = this.printFormsData;
     rval.printFractionalCharacterWidth = this.printFractionalCharacterWidth;
     rval.printPostScriptOverText = this.printPostScriptOverText;
     rval.printTwoOnOne = this.printTwoOnOne;
     rval.removeDateAndTime = this.removeDateAndTime;
     rval.removePersonalInformation = this.removePersonalInformation;
     rval.captions = this.captions.clone();
     rval.saveFormsData = this.saveFormsData;
     rval.saveInvalidXml = this.saveInvalidXml;
     rval.savePreviewPicture = this.savePreviewPicture;
     rval.saveSubsetFonts = this.saveSubsetFonts;     
     rval.saveXmlDataOnly = this.saveXmlDataOnly;
     rval.showEnvelope = this.showEnvelope;
     rval.showXmlTags = this.showXmlTags;     
     // Each smart tag type is rebuilt from three fields: element name, namespace URI and url.
     for (SmartTagType smartTagType : this.smartTagTypes)
     { 
       SmartTagType tagType = new SmartTagType();
       tagType.elementName = smartTagType.elementName;
       tagType.namespaceUri = smartTagType.namespaceUri;
       tagType.url = smartTagType.url;
       rval.smartTagTypes.add(tagType); 
     }
     rval.updateFields = this.updateFields;
     rval.useXslWhenSaving = this.useXslWhenSaving;     
     rval.strictFirstAndLastChars = this.strictFirstAndLastChars;
     rval.styleLockQFSet = this.styleLockQFSet;
     rval.styleLockTheme = this.styleLockTheme;       
     rval.summaryLength = this.summaryLength;
     rval.trackRevisions = this.trackRevisions;
     rval.uiCompat97To2003 = this.uiCompat97To2003;
     rval.viewMode = this.viewMode;
     // Unlike the other lists, entries here are copied through their own clone method, so how deep
     // the copy goes depends on ActiveWritingStyle.clone.
     for (i = 0; i < this.activeWritingStyles.size(); i++)
     { rval.activeWritingStyles.add(this.activeWritingStyles.get(i).clone()); }
     
     return rval;
   }
   
   public String getAttachedTemplate()
   { return this.attachedTemplate; }
   
   /**
    * Returns the held object itself rather than a copy, so changes made through it show up in the
    * next toString.
    */
   public MailMerge getMailMerge()
   { return this.mailMerge; }
   
   @Override
   public String toString()
   {   
     // Builds the part by string concatenation in one fixed order. The order of the blocks below
     // is the order of elements in the output. WordprocessingML declares the children of
     // w:settings as a sequence, so moving a block can put an element out of the schema's order.
     int i;
     String rval;
     String xml;

     // The opening tag declares the r, w, m, v, o, w10 and wp prefixes; the settings below use w,
     // and the attached template element uses r for its relationship id.
     rval = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + 
            "<w:settings xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\"" + 
    " xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"" + 
    " xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\"" + 
    " xmlns:v=\"urn:schemas-microsoft-com:vml\"" + 
    " xmlns:o=\"urn:schemas-microsoft-com:office:office\"" +
    " xmlns:w10=\"urn:schemas-microsoft-com:office:word\"" + 
    " xmlns:wp=\"http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing\">";
    
    // Saved before any setting is appended, so xmlHeader holds only the prolog and the opening
    // w:settings tag. Being static, it is shared by every instance, and isSettingsEnd appends
    // </w:settings> to it.
    xmlHeader = rval;
    
    // Example: a viewMode other than NONE appends a w:view element whose w:val comes from
    // EnumConverter.viewTypeValue; NONE appends nothing.
    if (this.viewMode != ViewType.NONE)
    { rval += ("<w:view w:val=\"" + EnumConverter.viewTypeValue(this.viewMode) + "\"/>"); }    
    // Every OnOffValue block below follows the same three-way rule. FALSE writes nothing. TRUE
    // writes the bare element, which reads as on. Any other value writes the element with
    // w:val="0". Because FALSE is the constructor default and means unset, an explicit off is
    // set with OnOffValue.OFF.
    if (this.removePersonalInformation != OnOffValue.FALSE)
    { 
      // Trace: TRUE passes the outer test and the inner test and appends
      // <w:removePersonalInformation/>. OnOffValue.OFF passes the outer test, fails the inner one
      // and appends the element with w:val="0".
      if (this.removePersonalInformation == OnOffValue.TRUE)
      { rval = (rval + "<w:removePersonalInformation/>"); }
      else
      { rval = (rval + "<w:removePersonalInformation w:val=\"0\"/>"); }    
    }
    if (this.removeDateAndTime != OnOffValue.FALSE)
    { 
      if (this.removeDateAndTime == OnOffValue.TRUE)
      { rval = (rval + "<w:removeDateAndTime/>"); }
      else
      { rval = (rval + "<w:removeDateAndTime w:val=\"0\"/>"); }    
    }
    if (this.doNotDisplayPageBoundaries != OnOffValue.FALSE)
    { 
      if (this.doNotDisplayPageBoundaries == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotDisplayPageBoundaries/>"); }
      else
      { rval = (rval + "<w:doNotDisplayPageBoundaries w:val=\"0\"/>"); }    
    }
    if (this.displayBackgroundShape != OnOffValue.FALSE)
    { 
      if (this.displayBackgroundShape == OnOffValue.TRUE)
      { rval = (rval + "<w:displayBackgroundShape/>"); }
      else
      { rval = (rval + "<w:displayBackgroundShape w:val=\"0\"/>"); }    
    }
    if (this.printPostScriptOverText != OnOffValue.FALSE)
    { 
      if (this.printPostScriptOverText == OnOffValue.TRUE)
      { rval = (rval + "<w:printPostScriptOverText/>"); }
      else
      { rval = (rval + "<w:printPostScriptOverText w:val=\"0\"/>"); }    
    }
    if (this.printFractionalCharacterWidth != OnOffValue.FALSE)
    { 
      if (this.printFractionalCharacterWidth == OnOffValue.TRUE)
      { rval = (rval + "<w:printFractionalCharacterWidth/>"); }
      else
      { rval = (rval + "<w:printFractionalCharacterWidth w:val=\"0\"/>"); }    
    }
    if (this.printFormsData != OnOffValue.FALSE)
    { 
      if (this.printFormsData == OnOffValue.TRUE)
      { rval = (rval + "<w:printFormsData/>"); }
      else
      { rval = (rval + "<w:printFormsData w:val=\"0\"/>"); }    
    }
    if (this.embedTrueTypeFonts != OnOffValue.FALSE)
    { 
      if (this.embedTrueTypeFonts == OnOffValue.TRUE)
      { rval = (rval + "<w:embedTrueTypeFonts/>"); }
      else
      { rval = (rval + "<w:embedTrueTypeFonts w:val=\"0\"/>"); }    
    }
    if (this.embedSystemFonts != OnOffValue.FALSE)
    { 
      if (this.embedSystemFonts == OnOffValue.TRUE)
      { rval = (rval + "<w:embedSystemFonts/>"); }
      else
      { rval = (rval + "<w:embedSystemFonts w:val=\"0\"/>"); }    
    }
    if (this.saveSubsetFonts != OnOffValue.FALSE)
    { 
      if (this.saveSubsetFonts == OnOffValue.TRUE)
      { rval = (rval + "<w:saveSubsetFonts/>"); }
      else
      { rval = (rval + "<w:saveSubsetFonts w:val=\"0\"/>"); }    
    } 
    if (this.saveFormsData != OnOffValue.FALSE)
    { 
      if (this.saveFormsData == OnOffValue.TRUE)
      { rval = (rval + "<w:saveFormsData/>"); }
      else
      { rval = (rval + "<w:saveFormsData w:val=\"0\"/>"); }    
    }  
    if (this.mirrorMargins != OnOffValue.FALSE)
    { 
      if (this.mirrorMargins == OnOffValue.TRUE)
      { rval = (rval + "<w:mirrorMargins/>"); }
      else
      { rval = (rval + "<w:mirrorMargins w:val=\"0\"/>"); }    
    }
    if (this.alignBordersAndEdges != OnOffValue.FALSE)
    { 
      if (this.alignBordersAndEdges == OnOffValue.TRUE)
      { rval = (rval + "<w:alignBordersAndEdges/>"); }
      else
      { rval = (rval + "<w:alignBordersAndEdges w:val=\"0\"/>"); }    
    }
    if (this.bordersDoNotSurroundHeader != OnOffValue.FALSE)
    { 
      if (this.bordersDoNotSurroundHeader == OnOffValue.TRUE)
      { rval = (rval + "<w:bordersDoNotSurroundHeader/>"); }
      else
      { rval = (rval + "<w:bordersDoNotSurroundHeader w:val=\"0\"/>"); }    
    }
    if (this.bordersDoNotSurroundFooter != OnOffValue.FALSE)
    { 
      if (this.bordersDoNotSurroundFooter == OnOffValue.TRUE)
      { rval = (rval + "<w:bordersDoNotSurroundFooter/>"); }
      else
      { rval = (rval + "<w:bordersDoNotSurroundFooter w:val=\"0\"/>"); }    
    }
    if (this.gutterAtTop != OnOffValue.FALSE)
    { 
      if (this.gutterAtTop == OnOffValue.TRUE)
      { rval = (rval + "<w:gutterAtTop/>"); }
      else
      { rval = (rval + "<w:gutterAtTop w:val=\"0\"/>"); }    
    }
    if (this.hideSpellingErrors != OnOffValue.FALSE)
    { 
      if (this.hideSpellingErrors == OnOffValue.TRUE)
      { rval = (rval + "<w:hideSpellingErrors/>"); }
      else
      { rval = (rval + "<w:hideSpellingErrors w:val=\"0\"/>"); }    
    }    
    if (this.hideGrammaticalErrors != OnOffValue.FALSE)
    { 
      if (this.hideGrammaticalErrors == OnOffValue.TRUE)
      { rval = (rval + "<w:hideGrammaticalErrors/>"); }
      else
      { rval = (rval + "<w:hideGrammaticalErrors w:val=\"0\"/>"); }    
    }
    // An empty list adds nothing here; otherwise each style's own output is appended in index
    // order.
    for (i = 0; i < this.activeWritingStyles.size(); i++)
    { rval = (rval + this.activeWritingStyles.get(i).toString()); }       
    if (this.formsDesign != OnOffValue.FALSE)
    { 
      if (this.formsDesign == OnOffValue.TRUE)
      { rval = (rval + "<w:formsDesign/>"); }
      else
      { rval = (rval + "<w:formsDesign w:val=\"0\"/>"); }
    }
    // the template is referenced through an external relationship registered on the document
    if (this.attachedTemplate != null)
    { 
      // Uses the Document returned by getInstance. Each toString call with a template set
      // therefore creates a new ChartRelationship and passes it to addRelationship, so serializing
      // changes document state and repeated calls repeat the registration.
      Document doc = Document.getInstance();
      ChartRelationship rel = new ChartRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/attachedTemplate",this.attachedTemplate,"External"); 
      // The id is "rId" followed by the new relationship object's hash code. The r:id attribute
      // below is read from the same rel object that was passed to addRelationship.
      rel.setId("rId" + rel.hashCode()); 
      doc.addRelationship(rel);
      
      rval = (rval + "<w:attachedTemplate r:id=\"" + XmlEntities.escapeXml10(rel.getId()) + "\"/>");
    }    
    if (this.linkStyles != OnOffValue.FALSE)
    { 
      if (this.linkStyles == OnOffValue.TRUE)
      { rval = (rval + "<w:linkStyles/>"); }
      else
      { rval = (rval + "<w:linkStyles w:val=\"0\"/>"); }
    } 
    // Null skips w:stylePaneFormatFilter, and the sort method below follows the same rule; any
    // other text goes into w:val unchanged.
    if (this.stylePaneFormatFilter != null)
    { rval = (rval + "<w:stylePaneFormatFilter w:val=\"" + this.stylePaneFormatFilter + "\"/>"); }    
    if (this.stylePaneSortMethod != null)
    { rval = (rval + "<w:stylePaneSortMethod w:val=\"" + this.stylePaneSortMethod + "\"/>"); }        
    // Only a documentType other than NONE produces an element.
    if (this.documentType != MailMergeType.NONE)
    { rval = (rval + "<w:documentType w:val=\"" + EnumConverter.mailMergeTypeValue(this.documentType) + "\"/>"); }    
    // mailMerge is rendered first and its text kept only if MailMerge.isEmpty returns false.
    // toString is called on it with no null check, so a mailMerge set to null throws
    // NullPointerException here.
    xml = this.mailMerge.toString();
    if (!MailMerge.isEmpty(xml))
    { rval = (rval + xml); }
    if (this.trackRevisions != OnOffValue.FALSE)
    { 
      if (this.trackRevisions == OnOffValue.TRUE)
      { rval = (rval + "<w:trackRevisions/>"); }
      else
      { rval = (rval + "<w:trackRevisions w:val=\"0\"/>"); }
    } 
    if (this.doNotTrackMoves != OnOffValue.FALSE)
    { 
      if (this.doNotTrackMoves == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotTrackMoves/>"); }
      else
      { rval = (rval + "<w:doNotTrackMoves w:val=\"0\"/>"); }
    } 
    if (this.doNotTrackFormatting != OnOffValue.FALSE)
    { 
      if (this.doNotTrackFormatting == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotTrackFormatting/>"); }
      else
      { rval = (rval + "<w:doNotTrackFormatting w:val=\"0\"/>"); }
    }
    if (this.autoFormatOverride != OnOffValue.FALSE)
    { 
      if (this.autoFormatOverride == OnOffValue.TRUE)
      { rval = (rval + "<w:autoFormatOverride/>"); }
      else
      { rval = (rval + "<w:autoFormatOverride w:val=\"0\"/>"); }
    } 
    if (this.styleLockTheme != OnOffValue.FALSE)
    { 
      if (this.styleLockTheme == OnOffValue.TRUE)
      { rval = (rval + "<w:styleLockTheme/>"); }
      else
      { rval = (rval + "<w:styleLockTheme w:val=\"0\"/>"); }
    } 
    if (this.styleLockQFSet != OnOffValue.FALSE)
    { 
      if (this.styleLockQFSet == OnOffValue.TRUE)
      { rval = (rval + "<w:styleLockQFSet/>"); }
      else
      { rval = (rval + "<w:styleLockQFSet w:val=\"0\"/>"); }
    } 
    // Example: defaultTabStop 720 appends <w:defaultTabStop w:val="720"/>; the constructor's -1
    // fails the >= 0 test and appends nothing.
    if (this.defaultTabStop >= 0)
    { rval = (rval + "<w:defaultTabStop w:val=\"" + this.defaultTabStop + "\"/>"); }
    if (this.autoHyphenation != OnOffValue.FALSE)
    { 
      if (this.autoHyphenation == OnOffValue.TRUE)
      { rval = (rval + "<w:autoHyphenation/>"); }
      else
      { rval = (rval + "<w:autoHyphenation w:val=\"0\"/>"); }
    }
    // Example: a limit of 0 still passes >= 0 and writes w:val="0". hyphenationZone on the next
    // test follows the same rule.
    if (this.consecutiveHyphenLimit >= 0)
    { rval = (rval + "<w:consecutiveHyphenLimit w:val=\"" + this.consecutiveHyphenLimit + "\"/>"); } 
    if (this.hyphenationZone >= 0)
    { rval = (rval + "<w:hyphenationZone w:val=\"" + this.hyphenationZone + "\"/>"); }
    if (this.doNotHyphenateCaps != OnOffValue.FALSE)
    { 
      if (this.doNotHyphenateCaps == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotHyphenateCaps/>"); }
      else
      { rval = (rval + "<w:doNotHyphenateCaps w:val=\"0\"/>"); }
    } 
    if (this.showEnvelope != OnOffValue.FALSE)
    { 
      if (this.showEnvelope == OnOffValue.TRUE)
      { rval = (rval + "<w:showEnvelope/>"); }
      else
      { rval = (rval + "<w:showEnvelope w:val=\"0\"/>"); }
    } 
    // Any negative summaryLength, not just -1, leaves the element out.
    if (this.summaryLength >= 0)
    { rval = (rval + "<w:summaryLength w:val=\"" + this.summaryLength + "\"/>"); }
    if (this.clickAndTypeStyle != null)
    { rval = (rval + "<w:clickAndTypeStyle w:val=\"" + this.clickAndTypeStyle + "\"/>"); }    
    if (this.defaultTableStyle != null)
    { rval = (rval + "<w:defaultTableStyle w:val=\"" + this.defaultTableStyle + "\"/>"); }
    if (this.evenAndOddHeaders != OnOffValue.FALSE)
    { 
      if (this.evenAndOddHeaders == OnOffValue.TRUE)
      { rval = (rval + "<w:evenAndOddHeaders/>"); }
      else
      { rval = (rval + "<w:evenAndOddHeaders w:val=\"0\"/>"); }
    } 
    if (this.bookFoldRevPrinting != OnOffValue.FALSE)
    { 
      if (this.bookFoldRevPrinting == OnOffValue.TRUE)
      { rval = (rval + "<w:bookFoldRevPrinting/>"); }
      else
      { rval = (rval + "<w:bookFoldRevPrinting w:val=\"0\"/>"); }
    } 
    if (this.bookFoldPrinting != OnOffValue.FALSE)
    { 
      if (this.bookFoldPrinting == OnOffValue.TRUE)
      { rval = (rval + "<w:bookFoldPrinting/>"); }
      else
      { rval = (rval + "<w:bookFoldPrinting w:val=\"0\"/>"); }
    }   
    if (this.bookFoldPrintingSheets >= 0)
    { rval = (rval + "<w:bookFoldPrintingSheets w:val=\"" + this.bookFoldPrintingSheets + "\"/>"); }
    // The grid settings come out in this order: both spacings, both display-every values,
    // doNotUseMarginsForDrawingGridOrigin, then both origins. This differs from the order of the
    // field declarations.
    if (this.drawingGridHorizontalSpacing >= 0)
    { rval = (rval + "<w:drawingGridHorizontalSpacing w:val=\"" + this.drawingGridHorizontalSpacing + "\"/>"); }
    if (this.drawingGridVerticalSpacing >= 0)
    { rval = (rval + "<w:drawingGridVerticalSpacing w:val=\"" + this.drawingGridVerticalSpacing + "\"/>");  }
    if (this.displayHorizontalDrawingGridEvery >= 0)
    { rval = (rval + "<w:displayHorizontalDrawingGridEvery w:val=\"" + this.displayHorizontalDrawingGridEvery + "\"/>"); }
    if (this.displayVerticalDrawingGridEvery >= 0)
    { rval = (rval + "<w:displayVerticalDrawingGridEvery w:val=\"" + this.displayVerticalDrawingGridEvery + "\"/>"); }
    if (this.doNotUseMarginsForDrawingGridOrigin != OnOffValue.FALSE)
    { 
      if (this.doNotUseMarginsForDrawingGridOrigin == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotUseMarginsForDrawingGridOrigin/>"); }
      else
      { rval = (rval + "<w:doNotUseMarginsForDrawingGridOrigin w:val=\"0\"/>"); }
    } 
    if (this.drawingGridHorizontalOrigin >= 0)
    { rval = (rval + "<w:drawingGridHorizontalOrigin w:val=\"" + this.drawingGridHorizontalOrigin + "\"/>"); }
    if (this.drawingGridVerticalOrigin >= 0)
    { rval = (rval + "<w:drawingGridVerticalOrigin w:val=\"" + this.drawingGridVerticalOrigin + "\"/>"); }
    if (this.doNotShadeFormData != OnOffValue.FALSE)
    { 
      if (this.doNotShadeFormData == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotShadeFormData/>"); }
      else
      { rval = (rval + "<w:doNotShadeFormData w:val=\"0\"/>"); }
    } 
    if (this.noPunctuationKerning != OnOffValue.FALSE)
    { 
      if (this.noPunctuationKerning == OnOffValue.TRUE)
      { rval = (rval + "<w:noPunctuationKerning/>"); }
      else
      { rval = (rval + "<w:noPunctuationKerning w:val=\"0\"/>"); }
    } 
    // Written after noPunctuationKerning and before printTwoOnOne, whatever the position of the
    // field among the declarations.
    if (this.characterSpacingControl != CharacterCompression.NONE)
    { rval = (rval + "<w:characterSpacingControl w:val=\"" + EnumConverter.characterCompressionValue(this.characterSpacingControl) + "\"/>"); }    
    if (this.printTwoOnOne != OnOffValue.FALSE)
    { 
      if (this.printTwoOnOne == OnOffValue.TRUE)
      { rval = (rval + "<w:printTwoOnOne/>"); }
      else
      { rval = (rval + "<w:printTwoOnOne w:val=\"0\"/>"); }
    }
    if (this.strictFirstAndLastChars != OnOffValue.FALSE)
    { 
      if (this.strictFirstAndLastChars == OnOffValue.TRUE)
      { rval = (rval + "<w:strictFirstAndLastChars/>"); }
      else
      { rval = (rval + "<w:strictFirstAndLastChars w:val=\"0\"/>"); }
    } 
    if (this.savePreviewPicture != OnOffValue.FALSE)
    { 
      if (this.savePreviewPicture == OnOffValue.TRUE)
      { rval = (rval + "<w:savePreviewPicture/>"); }
      else
      { rval = (rval + "<w:savePreviewPicture w:val=\"0\"/>"); }
    } 
    if (this.doNotValidateAgainstSchema != OnOffValue.FALSE)
    { 
      if (this.doNotValidateAgainstSchema == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotValidateAgainstSchema/>"); }
      else
      { rval = (rval + "<w:doNotValidateAgainstSchema w:val=\"0\"/>"); }
    } 
    if (this.saveInvalidXml != OnOffValue.FALSE)
    { 
      if (this.saveInvalidXml == OnOffValue.TRUE)
      { rval = (rval + "<w:saveInvalidXml/>"); }
      else
      { rval = (rval + "<w:saveInvalidXml w:val=\"0\"/>"); }
    } 
    if (this.ignoreMixedContent != OnOffValue.FALSE)
    { 
      if (this.ignoreMixedContent == OnOffValue.TRUE)
      { rval = (rval + "<w:ignoreMixedContent/>"); }
      else
      { rval = (rval + "<w:ignoreMixedContent w:val=\"0\"/>"); }
    }        
    if (this.alwaysShowPlaceholderText != OnOffValue.FALSE)
    { 
      if (this.alwaysShowPlaceholderText == OnOffValue.TRUE)
      { rval = (rval + "<w:alwaysShowPlaceholderText/>"); }
      else
      { rval = (rval + "<w:alwaysShowPlaceholderText w:val=\"0\"/>"); }
    } 
    if (this.doNotDemarcateInvalidXml != OnOffValue.FALSE)
    { 
      if (this.doNotDemarcateInvalidXml == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotDemarcateInvalidXml/>"); }
      else
      { rval = (rval + "<w:doNotDemarcateInvalidXml w:val=\"0\"/>"); }
    } 
    if (this.saveXmlDataOnly != OnOffValue.FALSE)
    { 
      if (this.saveXmlDataOnly == OnOffValue.TRUE)
      { rval = (rval + "<w:saveXmlDataOnly/>"); }
      else
      { rval = (rval + "<w:saveXmlDataOnly w:val=\"0\"/>"); }
    } 
    // The field name says Xsl, but the element written is w:useXSLTWhenSaving.
    if (this.useXslWhenSaving != OnOffValue.FALSE)
    { 
      if (this.useXslWhenSaving == OnOffValue.TRUE)
      { rval = (rval + "<w:useXSLTWhenSaving/>"); }
      else
      { rval = (rval + "<w:useXSLTWhenSaving w:val=\"0\"/>"); }
    } 
    if (this.showXmlTags != OnOffValue.FALSE)
    { 
      if (this.showXmlTags == OnOffValue.TRUE)
      { rval = (rval + "<w:showXMLTags/>"); }
      else
      { rval = (rval + "<w:showXMLTags w:val=\"0\"/>");  }
    } 
    if (this.alwaysMergeEmptyNamespace != OnOffValue.FALSE)
    { 
      if (this.alwaysMergeEmptyNamespace == OnOffValue.TRUE)
      { rval = (rval + "<w:alwaysMergeEmptyNamespace/>"); }
      else
      { rval = (rval + "<w:alwaysMergeEmptyNamespace w:val=\"0\"/>"); }
    } 
    if (this.updateFields != OnOffValue.FALSE)
    { 
      if (this.updateFields == OnOffValue.TRUE)
      { rval = (rval + "<w:updateFields/>"); }
      else
      { rval = (rval + "<w:updateFields w:val=\"0\"/>"); }
    } 
    // Footnote and then endnote properties are each rendered and kept only when their class's
    // isEmpty test returns false; both fields are read with no null check.
    xml = this.footnoteProperties.toString();
    if (!FootnoteProperties.isEmpty(xml))
    { rval = (rval + xml); }
    xml = this.endnoteProperties.toString();
    if (!EndnoteProperties.isEmpty(xml))
    { rval = (rval + xml); }
    // Example: two variables give <w:docVars>, then each variable's own output in index order,
    // then </w:docVars>; an empty list writes no wrapper at all.
    if (this.docVars.size() > 0)
    {
      rval = (rval + "<w:docVars>");
      for (i = 0; i < this.docVars.size(); i++)
      { rval = (rval + this.docVars.get(i).toString()); }
      rval = (rval + "</w:docVars>");
    }     
    // Unlike the other child parts, the emptiness test of mathProperties is isEmptyMathPr.
    xml = this.mathProperties.toString();
    if (!MathProperties.isEmptyMathPr(xml))
    { rval = (rval + xml); }    
    if (this.uiCompat97To2003 != OnOffValue.FALSE)
    { 
      if (this.uiCompat97To2003 == OnOffValue.TRUE)
      { rval = (rval + "<w:uiCompat97To2003/>"); }
      else
      { rval = (rval + "<w:uiCompat97To2003 w:val=\"0\"/>"); }
    } 
    // Schemas are appended in list order with no wrapper element, unlike docVars.
    for (i = 0; i < this.attachedSchemas.size(); i++)
    { rval = (rval + this.attachedSchemas.get(i).toString()); }    
    if (this.doNotIncludeSubdocsInStats != OnOffValue.FALSE)
    { 
      if (this.doNotIncludeSubdocsInStats == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotIncludeSubdocsInStats/>"); }
      else
      { rval = (rval + "<w:doNotIncludeSubdocsInStats w:val=\"0\"/>"); }
    } 
    if (this.doNotAutoCompressPictures != OnOffValue.FALSE)
    { 
      if (this.doNotAutoCompressPictures == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotAutoCompressPictures/>"); }
      else
      { rval = (rval + "<w:doNotAutoCompressPictures w:val=\"0\"/>"); }
    } 
    // The captions are kept only when Captions.isEmptyCaptions says they have content.
    xml = this.captions.toString();
    if (!Captions.isEmptyCaptions(xml))
    { rval = (rval + xml); }
    // The compatibility block is kept only when CompatibilitySettings.isEmptyCompat returns false
    // for its rendered text.
    xml = this.compat.toString();
    if (!CompatibilitySettings.isEmptyCompat(xml))
    { rval = (rval + xml); }
    // Smart tag types are appended in list order with no wrapper, just before doNotEmbedSmartTags.
    for (i = 0; i < this.smartTagTypes.size(); i++)
    { rval = (rval + this.smartTagTypes.get(i).toString()); }
    if (this.doNotEmbedSmartTags != OnOffValue.FALSE)
    { 
      if (this.doNotEmbedSmartTags == OnOffValue.TRUE)
      { rval = (rval + "<w:doNotEmbedSmartTags/>"); }
      else
      { rval = (rval + "<w:doNotEmbedSmartTags w:val=\"0\"/>"); }    
    } 
    // decimalSymbol and listSeparator are the last settings written, each only when non-null.
    if (this.decimalSymbol != null)
    { rval = (rval + "<w:decimalSymbol w:val=\"" + this.decimalSymbol + "\"/>"); }
    if (this.listSeparator != null)
    { rval = (rval + "<w:listSeparator w:val=\"" + this.listSeparator + "\"/>"); }
    // The closing tag is appended last, matching the suffix that isSettingsEnd adds to xmlHeader.
    rval = (rval + ("</w:settings>"));  
    return rval; 
   }
   
}
