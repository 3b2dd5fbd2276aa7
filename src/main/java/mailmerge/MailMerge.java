/*
 * Holds a document's mail merge settings and renders them as a w:mailMerge element, emitting each
 * child only when its field differs from its unset default (null, -1, FALSE or NONE). Rendering a
 * data source has a side effect: toString builds an external relationship and stores it on the
 * shared Document. The nested data source options are cloned and rendered through their own
 * methods, and they are dropped when they come back empty.
 */
package mailmerge;

import com.sysafen.docx.ChartRelationship;
import com.sysafen.docx.Document;
import com.sysafen.docx.OnOffValue;

public class MailMerge {

	/**
	 * -1 means unset; activeRecord and checkErrors are written only when they are zero or above.
	 */
	public long activeRecord = -1;

	public String addressFieldName = null;
	
	public long checkErrors = -1;
	
	public String connectString = null;
	
	public String dataSource = null;
	
	public String dataType = null;
	
	public String destination = null;
	
	public String headerSource = null;
	
	public OnOffValue doNotSuppressBlankLines = OnOffValue.FALSE;
	
	public OnOffValue linkToQuery = OnOffValue.FALSE;
	
	public OnOffValue mailAsAttachment = OnOffValue.FALSE;
	
	public String mailSubject = null;
	
	public MailMergeType type = MailMergeType.NONE;
	
	public DataSourceOptions dataSourceOptions = new DataSourceOptions();
	
	public String query = null;
	
	public OnOffValue viewMergedData = OnOffValue.FALSE;
	
	/**
	 * Returns true only for the exact empty element string that toString produces when no child is
	 * written; any other text, even added whitespace, gives false.
	 */
	public static boolean isEmpty(String s) {
		if (s.equals("<w:mailMerge></w:mailMerge>")) {
			return true;
		}
		
		return false;
	}
	
	public MailMerge clone() {
		MailMerge mm = new MailMerge();
		
		mm.activeRecord = activeRecord;
		mm.addressFieldName = addressFieldName;
		mm.checkErrors = checkErrors;
		mm.connectString = connectString;
		mm.dataSource = dataSource;
		mm.dataType = dataType;
		mm.destination = destination;
		mm.headerSource = headerSource;
		mm.linkToQuery = linkToQuery;
		mm.mailAsAttachment = mailAsAttachment;
		mm.mailSubject = mailSubject;
		mm.type = type;
		// dataSourceOptions is the one field copied through its own clone() rather than by
		// reference.
		mm.dataSourceOptions = dataSourceOptions.clone();
		mm.query = query;
		mm.doNotSuppressBlankLines = doNotSuppressBlankLines;
		mm.viewMergedData = viewMergedData;
		
		return mm;
	}
	
	public String toString() {
		String s = "<w:mailMerge>";
		
		// NONE writes no w:mainDocumentType; ENVELOPE and MAILING_LABEL map to the plural names
		// "envelopes" and "mailingLabels".
		if (type != MailMergeType.NONE) {
			String t = "none";
			
			if (type == MailMergeType.CATALOG) {
				t = "catalog";
			}
			
			else if (type == MailMergeType.EMAIL) {
				t = "email";
			}
			
			else if (type == MailMergeType.ENVELOPE) {
				t = "envelopes";
			}
			
			else if (type == MailMergeType.FAX) {
				t = "fax";
			}
			
			else if (type == MailMergeType.FORM_LETTER) {
				t = "formLetters";
			}
			
			else if (type == MailMergeType.MAILING_LABEL) {
				t = "mailingLabels";
			}
			
			s += "<w:mainDocumentType w:val=\"" + t + "\"/>";
		}
		
		// On/off fields follow one pattern: FALSE writes nothing, TRUE writes the bare element,
		// and any other value writes it with w:val="0".
		if (linkToQuery != OnOffValue.FALSE) {
			if (linkToQuery == OnOffValue.TRUE) {
				s += "<w:linkToQuery/>";
			}
			
			else {
				s += "<w:linkToQuery w:val=\"0\"/>";
			}
		}
		
		if (dataType != null) {
			s += "<w:dataType w:val=\"" + dataType + "\"/>";
		}
		
		if (connectString != null) {
			s += "<w:connectString w:val=\"" + connectString + "\"/>";
		}
		
		if (query != null) {
			s += "<w:query w:val=\"" + query + "\"/>";
		}

		if (dataSource != null) {
			// The data source is written as an external relationship registered on the document.
			Document d = Document.getInstance();
			
			ChartRelationship r = new ChartRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/mailMergeSource",
					dataSource, "External");
			
			// The id comes from the new object's hashCode, and the next step replaces any
			// relationship an earlier toString call stored, so only the latest output's r:id is
			// backed by the Document.
			r.id = "rId" + r.hashCode();
			d.mailMergeRelationship = r;
			
			s += "<w:dataSource r:id=\"" + r.id + "\"/>";
		}
		
		if (headerSource != null) {
			s += "<w:headerSource w:val=\"" + headerSource + "\"/>";
		}

		if (doNotSuppressBlankLines != OnOffValue.FALSE) {
			if (doNotSuppressBlankLines == OnOffValue.TRUE) {
				s += "<w:doNotSuppressBlankLines/>";
			}
			
			else {
				s += "<w:doNotSuppressBlankLines w:val=\"0\"/>";
			}
		}
		
		if (destination != null) {
			s += "<w:destination w:val=\"" + destination + "\"/>";
		}
		
		if (addressFieldName != null) {
			s += "<w:addressFieldName w:val=\"" + addressFieldName + "\"/>";
		}
		
		if (mailSubject != null) {
			s += "<w:mailSubject w:val=\"" + mailSubject + "\"/>";
		}
		
		if (mailAsAttachment != OnOffValue.FALSE) {
			if (mailAsAttachment == OnOffValue.TRUE) {
				s += "<w:mailAsAttachment/>";
			}
			
			else {
				s += "<w:mailAsAttachment w:val=\"0\"/>";
			}
		}
		
		if (viewMergedData != OnOffValue.FALSE) {
			if (viewMergedData == OnOffValue.TRUE) {
				s += "<w:viewMergedData/>";
			}
			
			else {
				s += "<w:viewMergedData w:val=\"0\"/>";
			}
		}
		
		if (activeRecord > -1) {
			s += "<w:activeRecord w:val=\"" + activeRecord + "\"/>";
		}
		
		if (checkErrors > -1) {
			s += "<w:checkErrors w:val=\"" + checkErrors + "\"/>";
		}
		
		// The options element is left out when it renders as an empty "<w:odso></w:odso>".
		String s2 = dataSourceOptions.toString();
		
		if (!s2.equals("<w:odso></w:odso>")) {
			s += s2;
		}
		
		s += "</w:mailMerge>";
	
		return s;
	}
}
