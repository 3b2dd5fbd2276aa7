/*
 * Holds a mail merge's data source kind and its field mappings and writes them as w:odso: an
 * optional w:type child first, then each field map's own XML in list order.
 */
package mailmerge;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialized as w:odso inside w:mailMerge; with nothing set the result is exactly
 * "<w:odso></w:odso>", which MailMerge leaves out.
 */
public class DataSourceOptions {

	public MailMergeSource type = MailMergeSource.NONE;
	
	public List<FieldMapData> fieldMaps = new ArrayList<FieldMapData>();
	
	public DataSourceOptions clone() {
		// The copy gets a new list whose entries come from each FieldMapData's own clone(), while
		// the enum value is shared.
		DataSourceOptions dso = new DataSourceOptions();
		
		dso.type = type;
		
		for (FieldMapData fmd : fieldMaps) {
			dso.fieldMaps.add(fmd.clone());
		}
		
		return dso;
	}
	
	public String toString() {
		String s = "<w:odso>";
		
		// NONE writes no w:type element at all; the "none" set below is written only for a type
		// that matches none of the branches.
		if (type != MailMergeSource.NONE) {
			String t = "none";
			
			if (type == MailMergeSource.ADDRESS_BOOK) {
				t = "addressBook";
			}
			
			else if (type == MailMergeSource.DATABASE) {
				t = "database";
			}
			
			else if (type == MailMergeSource.ALTERNATE_DOCUMENT_FORMAT_1) {
				t = "document1";
			}
			
			else if (type == MailMergeSource.ALTERNATE_DOCUMENT_FORMAT_2) {
				t = "document2";
			}
			
			else if (type == MailMergeSource.EMAIL) {
				t = "email";
			}
			
			else if (type == MailMergeSource.LEGACY_DOCUMENT_FORMAT) {
				t = "legacy";
			}
			
			else if (type == MailMergeSource.AGGREGATE) {
				// AGGREGATE is written as "master" and, further down, TEXT_FILE as "text", so the
				// tokens do not follow the constant names.
				t = "master";
			}
			
			else if (type == MailMergeSource.NATIVE) {
				t = "native";
			}
			
			else if (type == MailMergeSource.TEXT_FILE) {
				t = "text";
			}
			
			s += "<w:type w:val=\"" + t + "\"/>";
		}
		
		for (int i = 0; i < fieldMaps.size(); i++) {
			s += fieldMaps.get(i).toString();
		}
		
		s += "</w:odso>";
		
		return s;
	}
}
