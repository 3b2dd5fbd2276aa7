/*
 * Describes a smart tag type and renders it as a w:smartTagType element. It writes the namespace
 * URI, name and URL attributes in that order and skips any that are null. clone copies the three
 * string references.
 */
package docx.settings;

public class SmartTagType {
    public String namespaceUri;
    public String elementName;
    public String url;

    @Override
    public Object clone() {
        SmartTagType cloned = new SmartTagType();
        cloned.elementName = elementName;
        cloned.namespaceUri = namespaceUri;
        cloned.url = url;
        return cloned;
    }

    @Override
    public String toString() {
        String s = "";
        if (namespaceUri != null) {
            s +=" w:namespaceuri=\"";
            s += namespaceUri;
            s +="\"";
        }
        if (elementName != null) {
            s +=" w:name=\"";
            s += elementName;
            s +="\"";
        }
        if (url != null) {
            s +=" w:url=\"";
            s += url;
            s +="\"";
        }
        return "<w:smartTagType" + s + "/>";
    }
}
