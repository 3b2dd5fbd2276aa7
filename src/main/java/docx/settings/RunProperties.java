/*
 * Holds character formatting for a text run and serialises it as a w:rPr XML block. Each field
 * starts in a state that means "not set": FALSE switches, NONE enums, Integer.MIN_VALUE or -1
 * numbers, and a null style. toString emits a child element only for the fields that have left
 * that state, in a fixed order that starts with the style and the fonts. clone copies each field
 * into a fresh instance.
 */
package docx.settings;

import com.sysafen.docx.OnOffValue;
import com.sysafen.docx.settings.fonts.FontHint;
import com.sysafen.docx.settings.fonts.RunFonts;
import com.sysafen.docx.settings.fonts.ThemeFont;

public class RunProperties {

    /**
     * Null means no w:rStyle child; when set, it is the first child written inside w:rPr.
     */
    public String styleId;
    public OnOffValue bold;
    public OnOffValue boldCs;
    public OnOffValue italic;
    public OnOffValue italicCs;
    public OnOffValue caps;
    public OnOffValue smallCaps;
    public OnOffValue strike;
    public OnOffValue doubleStrike;
    public OnOffValue outline;
    public OnOffValue shadow;
    public OnOffValue emboss;
    public OnOffValue imprint;
    public OnOffValue noProof;
    public OnOffValue snapToGrid;
    public OnOffValue vanish;
    public OnOffValue webHidden;
    /**
     * Integer.MIN_VALUE is the unset marker, so every other value, including 0 and negatives, is
     * written as w:spacing.
     */
    public int spacing;
    /**
     * The constructor does not set this, so it starts at 0. toString writes w:w only for positive
     * values, which means 0 and negatives both count as unset.
     */
    public int width;
    /**
     * Set to -1 by the constructor; toString writes w:kern for any value of 0 or more, including
     * 0.
     */
    public int kern;
    /**
     * Uses the same Integer.MIN_VALUE marker as spacing, so negative offsets can still be written.
     */
    public int position;
    /**
     * These two start at -1 from their declarations rather than from the constructor. They are
     * written as w:sz and w:szCs only when 0 or more.
     */
    public int fontSize = -1;
    public int fontSizeComplex = -1;
    public HighlightColor highlight;
    public TextAnimation effect;
    public VerticalAlign verticalAlign;
    /**
     * The constructor supplies an empty RunFonts. toString writes it only when some font name,
     * theme or hint is set, and both toString and clone allow the field to be null.
     */
    public RunFonts fonts;
    public OnOffValue rightToLeft;
    public OnOffValue complexScript;
    public EmphasisMark emphasis;
    public OnOffValue specVanish;
    public OnOffValue oMath;

    /**
     * styleId stays null, width stays 0 and the two font sizes keep their declared -1; this
     * constructor gives every other field its unset value.
     */
    public RunProperties() {
        bold = OnOffValue.FALSE;
        boldCs = OnOffValue.FALSE;
        italic = OnOffValue.FALSE;
        italicCs = OnOffValue.FALSE;
        caps = OnOffValue.FALSE;
        smallCaps = OnOffValue.FALSE;
        strike = OnOffValue.FALSE;
        doubleStrike = OnOffValue.FALSE;
        outline = OnOffValue.FALSE;
        shadow = OnOffValue.FALSE;
        emboss = OnOffValue.FALSE;
        imprint = OnOffValue.FALSE;
        noProof = OnOffValue.FALSE;
        snapToGrid = OnOffValue.FALSE;
        vanish = OnOffValue.FALSE;
        webHidden = OnOffValue.FALSE;
        spacing = Integer.MIN_VALUE;
        kern = -1;
        position = Integer.MIN_VALUE;
        verticalAlign = VerticalAlign.NONE;
        highlight = HighlightColor.NONE;
        effect = TextAnimation.NONE;
        fonts = new RunFonts();
        rightToLeft = OnOffValue.FALSE;
        complexScript = OnOffValue.FALSE;
        emphasis = EmphasisMark.NONE;
        specVanish = OnOffValue.FALSE;
        oMath = OnOffValue.FALSE;
    }

    @Override
    public RunProperties clone() {
        // The copy starts from a fresh instance, so any field left out of the assignments below
        // would keep its constructor default instead of this object's value.
        RunProperties cloned = new RunProperties();
        cloned.bold = bold;
        cloned.specVanish = specVanish;
        cloned.boldCs = boldCs;
        cloned.fontSizeComplex = fontSizeComplex;
        cloned.italicCs = italicCs;
        cloned.doubleStrike = doubleStrike;
        cloned.emboss = emboss;
        cloned.emphasis = emphasis;
        cloned.kern = kern;
        // Copies the fonts object so that editing the clone's fonts leaves this instance
        // unchanged. If fonts is null, the clone keeps the fresh empty RunFonts from its
        // constructor instead of null.
        if (fonts != null) {
            cloned.fonts = fonts.clone();
        }
        cloned.fontSize = fontSize;
        cloned.webHidden = webHidden;
        cloned.vanish = vanish;
        cloned.highlight = highlight;
        cloned.imprint = imprint;
        cloned.italic = italic;
        cloned.oMath = oMath;
        cloned.noProof = noProof;
        cloned.outline = outline;
        cloned.position = position;
        cloned.rightToLeft = rightToLeft;
        cloned.shadow = shadow;
        cloned.strike = strike;
        cloned.smallCaps = smallCaps;
        cloned.snapToGrid = snapToGrid;
        cloned.spacing = spacing;
        cloned.styleId = styleId;
        cloned.effect = effect;
        cloned.width = width;
        cloned.complexScript = complexScript;
        cloned.verticalAlign = verticalAlign;
        cloned.caps = caps;
        return cloned;
    }

    @Override
    public String toString() {
        // The outer element is always written, so a fully default instance still renders as
        // "<w:rPr></w:rPr>".
        String s = "<w:rPr>";
        if (this.styleId != null) {
            s +="<w:rStyle w:val=\"";
            s +=styleId;
            s +="\"/>";
        }
        // When fonts is null, this whole block is skipped and no run fonts element is written.
        if (this.fonts!= null) {
            // Run fonts are only written when at least one font, theme or hint is set
            if (!(this.fonts.ascii == null
                    && this.fonts.hAnsi == null
                    && this.fonts.eastAsia == null
                    && this.fonts.cs == null
                    && this.fonts.asciiTheme == ThemeFont.NONE
                    && this.fonts.hAnsiTheme == ThemeFont.NONE
                    && this.fonts.eastAsiaTheme == ThemeFont.NONE
                    && this.fonts.csTheme == ThemeFont.NONE
                    && this.fonts.hint == FontHint.NONE)) {
                s += this.fonts.toString();
            }
        }
        // Every OnOffValue switch follows this pattern. FALSE omits the element, TRUE writes the
        // bare element, and any other value writes it with w:val="0". For example, bold TRUE gives
        // <w:b/>, while a non-TRUE, non-FALSE bold gives <w:b w:val="0"/>, which explicitly turns
        // the setting off.
        if (bold != OnOffValue.FALSE) {
            s += (bold == OnOffValue.TRUE)? "<w:b/>": "<w:b w:val=\"0\"/>";
        }
        if (boldCs != OnOffValue.FALSE) {
            s += (boldCs == OnOffValue.TRUE)? "<w:bCs/>": "<w:bCs w:val=\"0\"/>";
        }
        if (italic != OnOffValue.FALSE) {
            s += (italic == OnOffValue.TRUE)? "<w:i/>": "<w:i w:val=\"0\"/>";
        }
        if (italicCs != OnOffValue.FALSE) {
            s += (italicCs == OnOffValue.TRUE)? "<w:iCs/>": "<w:iCs w:val=\"0\"/>";
        }
        if (caps != OnOffValue.FALSE) {
            s += (caps == OnOffValue.TRUE)? "<w:caps/>": "<w:caps w:val=\"0\"/>";
        }
        if (smallCaps != OnOffValue.FALSE) {
            s += (smallCaps == OnOffValue.TRUE)? "<w:smallCaps/>": "<w:smallCaps w:val=\"0\"/>";
        }
        if (strike != OnOffValue.FALSE) {
            s += (strike == OnOffValue.TRUE)? "<w:strike/>": "<w:strike w:val=\"0\"/>";
        }
        if (doubleStrike != OnOffValue.FALSE) {
            s += (doubleStrike == OnOffValue.TRUE)? "<w:dstrike/>": "<w:dstrike w:val=\"0\"/>";
        }
        if (outline != OnOffValue.FALSE) {
            s += (outline == OnOffValue.TRUE)? "<w:outline/>": "<w:outline w:val=\"0\"/>";
        }
        if (shadow != OnOffValue.FALSE) {
            s += (shadow == OnOffValue.TRUE)? "<w:shadow/>": "<w:shadow w:val=\"0\"/>";
        }
        if (emboss != OnOffValue.FALSE) {
            s += (emboss == OnOffValue.TRUE)? "<w:emboss/>": "<w:emboss w:val=\"0\"/>";
        }
        if (imprint != OnOffValue.FALSE) {
            s += (imprint == OnOffValue.TRUE)? "<w:imprint/>": "<w:imprint w:val=\"0\"/>";
        }
        if (noProof != OnOffValue.FALSE) {
            s += (noProof == OnOffValue.TRUE)? "<w:noProof/>": "<w:noProof w:val=\"0\"/>";
        }
        if (snapToGrid != OnOffValue.FALSE) {
            s += (snapToGrid == OnOffValue.TRUE)? "<w:snapToGrid/>": "<w:snapToGrid w:val=\"0\"/>";
        }
        if (vanish != OnOffValue.FALSE) {
            s += (vanish == OnOffValue.TRUE)? "<w:vanish/>": "<w:vanish w:val=\"0\"/>";
        }
        if (webHidden != OnOffValue.FALSE) {
            s += (webHidden == OnOffValue.TRUE)? "<w:webHidden/>": "<w:webHidden w:val=\"0\"/>";
        }
        // Only the marker value is skipped; spacing -20 gives <w:spacing w:val="-20"/>.
        if (spacing > Integer.MIN_VALUE) {
            s +="<w:spacing w:val=\"";
            s +=spacing;
            s +="\"/>";
        }
        if (width > 0) {
            s +="<w:w w:val=\"";
            s +=width;
            s +="\"/>";
        }
        if (kern >= 0) {
            s +="<w:kern w:val=\"";
            s +=kern;
            s +="\"/>";
        }
        if (position > Integer.MIN_VALUE) {
            s +="<w:position w:val=\"";
            s +=position;
            s +="\"/>";
        }
        // The value is written unchanged. For example, 24 gives <w:sz w:val="24"/>, which
        // WordprocessingML reads in half-points as 12 pt.
        if (fontSize >= 0) {
            s +="<w:sz w:val=\"";
            s +=fontSize;
            s +="\"/>";
        }
        if (fontSizeComplex >= 0) {
            s += "<w:szCs w:val=\"";
            s += fontSizeComplex;
            s += "\"/>";
        }
        // Constants map to camelCase names, so DARK_BLUE becomes "darkBlue"; a constant the chain
        // does not match falls through to "none".
        if (highlight != HighlightColor.NONE) {
            s += "<w:highlight w:val=\"";
            s += (highlight == HighlightColor.BLACK ? "black" :
                        (highlight == HighlightColor.BLUE ? "blue" :
                            (highlight == HighlightColor.CYAN ? "cyan" :
                                (highlight == HighlightColor.DARK_BLUE ? "darkBlue" :
                                    (highlight == HighlightColor.DARK_CYAN ? "darkCyan" :
                                        (highlight == HighlightColor.DARK_GRAY ? "darkGray" :
                                            (highlight == HighlightColor.DARK_GREEN ? "darkGreen" :
                                                (highlight == HighlightColor.DARK_MAGENTA ? "darkMagenta" :
                                                    (highlight == HighlightColor.DARK_RED ? "darkRed" :
                                                        (highlight == HighlightColor.DARK_YELLOW ? "darkYellow" :
                                                            (highlight == HighlightColor.GREEN ? "green" :
                                                                (highlight == HighlightColor.LIGHT_GRAY ? "lightGray" :
                                                                    (highlight == HighlightColor.MAGENTA ? "magenta" :
                                                                        (highlight == HighlightColor.RED ? "red" :
                                                                            (highlight == HighlightColor.WHITE ? "white" :
                                                                                (highlight == HighlightColor.YELLOW ? "yellow" :
                                                                                    "none"))))))))))))))));
            s += "\"/>";
        }
        if (effect != TextAnimation.NONE) {
            s += "<w:effect w:val=\"";
            // Several names differ from the constant names: BLACK_DASHED_LINE is written as
            // "antsBlack", MARCHING_RED_ANTS as "antsRed" and SPARKLING_LIGHTS as "sparkle".
            s += (effect == TextAnimation.BLACK_DASHED_LINE ? "antsBlack" :
                          (effect == TextAnimation.LIGHTS ? "lights" :
                              (effect == TextAnimation.BLINKING_BACKGROUND ? "blinkBackground" :
                                   (effect == TextAnimation.MARCHING_RED_ANTS ? "antsRed" :
                                        (effect == TextAnimation.SHIMMER ? "shimmer" :
                                             (effect == TextAnimation.SPARKLING_LIGHTS ? "sparkle" :
                                                  "none"))))));
            s += "\"/>";
        }
        if (verticalAlign != VerticalAlign.NONE) {
            s += "<w:vertAlign w:val=\"";
            // BASELINE is a real value here and is written as "baseline", unlike NONE, which omits
            // the element.
            s += (verticalAlign == VerticalAlign.BASELINE ? "baseline" :
                          (verticalAlign == VerticalAlign.SUPERSCRIPT ? "superscript" :
                                (verticalAlign == VerticalAlign.SUBSCRIPT ? "subscript" :
                                     "none")));
            s += "\"/>";
        }
        if (rightToLeft != OnOffValue.FALSE) {
            s += (rightToLeft == OnOffValue.TRUE)? "<w:rtl/>": "<w:rtl w:val=\"0\"/>";
        }
        if (complexScript != OnOffValue.FALSE) {
            s += (complexScript == OnOffValue.TRUE)? "<w:cs/>": "<w:cs w:val=\"0\"/>";
        }
        if (emphasis != EmphasisMark.NONE) {
            s += "<w:em w:val=\"";
            // UNDER_DOT is written as "underDot"; the other marks use their lowercase constant
            // names.
            s += (emphasis == EmphasisMark.DOT ? "dot" :
                          (emphasis == EmphasisMark.COMMA ? "comma" :
                                (emphasis == EmphasisMark.CIRCLE ? "circle" :
                                    (emphasis == EmphasisMark.UNDER_DOT ? "underDot" :
                                        "none"))));
            s += "\"/>";
        }
        if (specVanish != OnOffValue.FALSE) {
            s += (specVanish == OnOffValue.TRUE)? "<w:specVanish/>": "<w:specVanish w:val=\"0\"/>";
        }
        if (oMath != OnOffValue.FALSE) {
            s += (oMath == OnOffValue.TRUE)? "<w:oMath/>": "<w:oMath w:val=\"0\"/>";
        }
        // The closing tag is always appended, so the result stays well formed even when no child
        // element was emitted.
        s += "</w:rPr>";
        return s;
    }
}
