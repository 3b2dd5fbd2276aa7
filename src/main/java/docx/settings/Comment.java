/*
 * Models one w:comment with optional author, id, date and initials attributes and an ordered list
 * of content children. toString writes each set attribute and then the XML of every non-null child
 * inside the element. clone builds a new comment whose children are copied one by one.
 */
package docx.settings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.sysafen.docx.RandomSource;

public class Comment extends Annotation {

	public String  initials;
	public List<CommentContent> children;

	
	public Comment() {
		children = new ArrayList<CommentContent>();
	}
	

	public Comment clone() {
		Comment copy = new Comment();
		copy.author = this.author;
		copy.date = this.date;
		copy.id = this.id;
		copy.initials = this.initials;
		
		for (CommentContent cc : this.children) {
			// Children are copied through copy(), so the clone does not share child objects with
			// this comment; a null entry stays null.
			copy.children.add(cc == null ? null : cc.copy());
		}
	
		return copy;
	}
	

	public String toString() {
		
		String sectStr="";
		
		if (author != null) {

			sectStr += " w:author=\"";
			sectStr += this.author + "\"";
			
		}
		
		// An id of -1, set by the Annotation constructor, leaves w:id out.
		if (id > -1) {

			sectStr += " w:id=\"";
			sectStr += this.id + "\"";
		}
		
		if (date != null) {

			sectStr += " w:date=\"";
			
			String formattedDate;
			// date formatting is serialized on the RandomSource class lock
			synchronized (RandomSource.class) {
				// The pattern gives second precision in the JVM default time zone, with no zone
				// offset.
				formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
			}
			sectStr += formattedDate + "\"";
			
		}
		
		if (initials != null) {

			sectStr += " w:initials=\"";
			sectStr += this.initials + "\"";
		}
		

		String aStr="<w:comment" + sectStr + ">";
		
		// Null children are skipped here, just as clone keeps them as null.
		for(int i=0;i<this.children.size();i++) {
			if(this.children.get(i)!=null) {
				aStr+=this.children.get(i).toString();
			}
		}
		
		aStr+="</w:comment>";
		
		return aStr;
		
		
	}

}
