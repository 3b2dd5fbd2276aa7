/*
 * Holds caption settings and renders them as a self-closing w:caption XML element. The constructor
 * leaves every field in a not-set state: name null, enums NONE, switches FALSE and heading -1.
 * toString writes only the attributes that have left that state, and it uses NumberFormatConverter
 * for the number format. clone makes a field-by-field copy that shares the same references.
 */
package docx.settings;

import com.sysafen.docx.OnOffValue;
import docx.util.text.format.NumberFormatConverter;

public class CaptionElement {
    public int heading;
    public String name;
    public NumberFormat numFormat;
    public OnOffValue noLabel;
    public CaptionPosition position;
    public OnOffValue chapterNumber;
    public ChapterSeparator separator;


    @Override
    public CaptionElement clone() {
        CaptionElement cloned = new CaptionElement();
        cloned.heading = heading;
        cloned.separator = separator;
        cloned.noLabel = noLabel;
        cloned.chapterNumber = chapterNumber;
        cloned.name = name;
        cloned.numFormat = numFormat;
        cloned.position = position;
        return cloned;
    }

    public CaptionElement() {
        chapterNumber = OnOffValue.FALSE;
        // -1 means no heading level; toString writes w:heading for any value of 0 or more, so 0
        // counts as a real level.
        heading = -1;
        noLabel = OnOffValue.FALSE;
        numFormat = NumberFormat.NONE;
        position = CaptionPosition.NONE;
        separator = ChapterSeparator.NONE;
    }

    @Override
    public String toString() {
        // Attributes always come out in the order name, pos, chapNum, heading, noLabel, numFmt,
        // sep. For example, name "Figure" with position BELOW gives <w:caption w:name="Figure"
        // w:pos="below"/>.
        String s = "";
        if (name != null) {
            s +=" w:name=\"";
            s += name;
            s +="\"";
        }
        if (position != CaptionPosition.NONE) {
            s += " w:pos=\"";
            s += (position == CaptionPosition.ABOVE ? "above" :
                      (position == CaptionPosition.BELOW ? "below" :
                          (position == CaptionPosition.LEFT ? "left" :
                              (position == CaptionPosition.RIGHT ? "right" :
                                   "none"))));
            s += "\"";
        }
        // FALSE omits the attribute, TRUE writes "1", and any other OnOffValue writes an explicit
        // "0"; noLabel below follows the same rule.
        if (chapterNumber != OnOffValue.FALSE) {
            s +=(chapterNumber == OnOffValue.TRUE)? " w:chapNum=\"1\"" : " w:chapNum=\"0\"";
        }
        if (heading >= 0) {
            s +=" w:heading=\"";
            s +=heading + "\"";
        }
        if (noLabel != OnOffValue.FALSE) {
            s +=(noLabel == OnOffValue.TRUE)? " w:noLabel=\"1\"" : " w:noLabel=\"0\"";
        }
        if (numFormat != NumberFormat.NONE) {
            s +=" w:numFmt=\"";
            s += NumberFormatConverter.toXmlValue(numFormat) + "\"";
        }
        if (separator != ChapterSeparator.NONE) {
            s += " w:sep=\"";
            // Constants map to camelCase names, for example EM_DASH becomes "emDash"; a constant
            // the chain does not match falls through to "none".
            s += (separator == ChapterSeparator.COLON ? "colon" :
                       (separator == ChapterSeparator.EM_DASH ? "emDash" :
                            (separator == ChapterSeparator.EN_DASH ? "enDash" :
                                 (separator == ChapterSeparator.HYPHEN ? "hyphen" :
                                      (separator == ChapterSeparator.PERIOD ? "period" :
                                           "none")))));
            s += "\"";
        }
        return "<w:caption" + s + "/>";
    }
}
