/*
 * Represents one tab stop and renders it as a self-closing w:tab element with w:val, w:pos and
 * w:leader attributes. The constructor marks all three as unset, using NONE or Integer.MIN_VALUE,
 * and toString skips the unset ones. clone delegates to copy, so both return the same
 * field-by-field copy.
 */
package docx.settings;

public class TabStop  implements TextContent {
    public int position;
    public TabType alignment;
    public TabLeader leader;

    @Override
    public TabStop copy() {
        TabStop content = new TabStop();
        content.alignment = this.alignment;
        content.leader = this.leader;
        content.position = this.position;
        return content;
    }
    @Override
    public Object clone() {
        return copy();
    }

    public TabStop() {
        this.position = Integer.MIN_VALUE;
        this.alignment = TabType.NONE;
        this.leader = TabLeader.NONE;
    }

    @Override
    public String toString() {
        String s = "";
        if (alignment != TabType.NONE) {
            s +=" w:val=\"";
            // LIST is written as "num", and CLEAR is a real value that gets written, unlike NONE,
            // which omits the attribute.
            s += (alignment == TabType.BAR ? "bar" :
                      (alignment == TabType.CENTER ? "center" :
                          (alignment == TabType.CLEAR ? "clear" :
                              (alignment == TabType.DECIMAL ? "decimal" :
                                  (alignment == TabType.LIST ? "num" :
                                      (alignment == TabType.RIGHT ? "right" :
                                          (alignment == TabType.LEFT ? "left" :
                                              "none")))))));
            s += "\"";
        }
        // Only Integer.MIN_VALUE is skipped, so 0 and negatives are written. For example, RIGHT
        // with position 9000 and a CENTERED_DOT leader gives <w:tab w:val="right" w:pos="9000"
        // w:leader="middleDot"/>.
        if (position >  Integer.MIN_VALUE) {
            s +=" w:pos=\"";
            s +=position;
            s +="\"";
        }
        if (leader != TabLeader.NONE) {
            s +=" w:leader=\"";
            s += (leader == TabLeader.DOT ? "dot" :
                      (leader == TabLeader.HYPHEN ? "hyphen" :
                          (leader == TabLeader.UNDERSCORE ? "underscore" :
                              (leader == TabLeader.CENTERED_DOT ? "middleDot" : 
                                  (leader == TabLeader.HEAVY? "heavy" :
                                      "none")))));
            s += "\"";
        }
        return "<w:tab" + s + "/>";
    }
}
