/*
 * Holds one mail merge field mapping and renders it as a w:fieldMapData element, writing each
 * child only when its field differs from its unset default; clone copies every field one for one.
 */
package mailmerge;

import com.sysafen.docx.OnOffValue;

public class FieldMapData {

	/**
	 * -1 marks an unset column; zero and above are written as w:column.
	 */
	public long column = -1;
	
	public String name = null;
	
	public OnOffValue dynamicAddress = OnOffValue.FALSE;
	
	public String lid = null;
	
	public String mappedName = null;
	
	public FieldMapType type = FieldMapType.NONE;
	
	public FieldMapData clone() {
		FieldMapData fmd = new FieldMapData();
		
		fmd.column = column;
		fmd.name = name;
		fmd.dynamicAddress = dynamicAddress;
		fmd.lid = lid;
		fmd.mappedName = mappedName;
		fmd.type = type;
		
		return fmd;
	}
	
	public String toString() {
		String s = "<w:fieldMapData>";
		
		if (type != FieldMapType.NONE) {
			String t = "none";
			
			if (type == FieldMapType.DB_COLUMN) {
				t = "dbColumn";
			}
			
			else if (type == FieldMapType.NOT_MAPPED) {
				// NOT_MAPPED is written as the literal value "null", and DB_COLUMN as "dbColumn".
				t = "null";
			}
			
			s += "<w:type w:val=\"" + t + "\"/>";
		}
		
		if (name != null) {
			s += "<w:name w:val=\"" + name + "\"/>";
		}
		
		if (mappedName != null) {
			s += "<w:mappedName w:val=\"" + mappedName + "\"/>";
		}
		
		if (column > -1) {
			s += "<w:column w:val=\"" + column + "\"/>";
		}
		
		if (lid != null) {
			s += "<w:lid w:val=\"" + lid + "\"/>";
		}
		
		// TRUE writes a bare w:dynamicAddress, and any other non-FALSE value writes it with
		// w:val="0".
		if (dynamicAddress != OnOffValue.FALSE) {
			if (dynamicAddress == OnOffValue.TRUE) {
				s += "<w:dynamicAddress/>";
			}
			
			else {
				s += "<w:dynamicAddress w:val=\"0\"/>";
			}
		}
		
		s += "</w:fieldMapData>";
		
		return s;
	}
}
