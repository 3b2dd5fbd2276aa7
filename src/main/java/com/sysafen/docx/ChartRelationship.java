package com.sysafen.docx;

/**
 * One relationship of a part: its id, type URI, target and, for external targets, the target
 * mode. hashCode is the identity hash on purpose: ids are built as "rId" + hashCode(), so every
 * relationship object gets its own id.
 */
public class ChartRelationship
{
  public String id;
  public String type;
  public String target;
  public String targetMode;
  
  public ChartRelationship(String type, String target) {
    this(type, target, null);
  }
  
  public ChartRelationship(String type, String target, String targetMode) {
    this.type = type;
    this.target = target;
    this.targetMode = targetMode;
  }
  
  public String getId() {
    return id;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  /**
   * The Relationship element of a .rels part; TargetMode is written only when set.
   */
  @Override
  public String toString() {
    String xml = "<Relationship Id=\"" + XmlEntities.escapeXml10(id) + "\" Type=\"" + XmlEntities.escapeXml10(type)
        + "\" Target=\"" + XmlEntities.escapeXml10(target) + "\"";
    if (targetMode != null) {
      xml = xml + " TargetMode=\"" + XmlEntities.escapeXml10(targetMode) + "\"";
    }
    return xml + "/>";
  }
}
