/*
 * Holds document math settings and serialises them into an m:mathPr element, emitting a child
 * element only for each field that differs from its unset default (NONE, FALSE, -1 or null). clone
 * copies every field, and isEmptyMathPr recognises the text produced when nothing is set, so a
 * caller can tell an empty block from a filled one.
 */
package word.math;

import com.sysafen.docx.OnOffValue;

public class MathProperties
{
	public MathBreakBinary breakBinary = MathBreakBinary.NONE;
	public MathBinarySubBreak binarySubBreak = MathBinarySubBreak.NONE;
	public MathJustification justification = MathJustification.NONE;
	/**
	 * These three OnOffValue fields share one rule in toString: FALSE writes nothing, TRUE writes
	 * a bare element, and any other value writes the element with m:val="0".
	 */
	public OnOffValue displayDef = OnOffValue.FALSE, 
			smallFraction = OnOffValue.FALSE, 
			wrapRight = OnOffValue.FALSE;
	/**
	 * -1 means unset; each of these is written only when zero or more.
	 */
	public int interSpace = -1, intraSpace = -1, 
			leftMargin = -1, rightMargin = -1, 
			postSpace = -1, preSpace = -1, 
			wrapIndent = -1;

	/**
	 * Null means no m:mathFont element is written.
	 */
	public String mathFont;

	public MathLimitLocation integralLimit = MathLimitLocation.NONE, 
			naryLimit = MathLimitLocation.NONE;

	/**
	 * Compares against the exact text toString returns when no field is set; any difference in
	 * whitespace or attributes gives false, and a null argument throws NullPointerException.
	 */
	public static boolean isEmptyMathPr(String xml)
	{
		if (!xml.equals("<m:mathPr></m:mathPr>")) {
			return false;
		}
		return true;
	}

	/**
	 * Copies every field, including mathFont, into a new instance.
	 */
	public MathProperties clone()
	{
		MathProperties mathPr = new MathProperties();
		mathPr.breakBinary = this.breakBinary;
		mathPr.binarySubBreak = this.binarySubBreak;
		mathPr.justification = this.justification;
		mathPr.displayDef = this.displayDef;
		mathPr.mathFont = this.mathFont;
		mathPr.integralLimit = this.integralLimit;
		mathPr.interSpace = this.interSpace;
		mathPr.intraSpace = this.intraSpace;
		mathPr.leftMargin = this.leftMargin;
		mathPr.naryLimit = this.naryLimit;
		mathPr.postSpace = this.postSpace;
		mathPr.preSpace = this.preSpace;
		mathPr.rightMargin = this.rightMargin;
		mathPr.smallFraction = this.smallFraction;
		mathPr.wrapIndent = this.wrapIndent;
		mathPr.wrapRight = this.wrapRight;
		return mathPr;
	}

	public String toString()
	{
		// Children are appended in a fixed order: mathFont, brkBin, brkBinSub, smallFrac, dispDef,
		// lMargin, rMargin, defJc, preSp, postSp, interSp, intraSp, wrapIndent, wrapRight, intLim,
		// naryLim.
		String content = "<m:mathPr>";
		if (this.mathFont != null)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:mathFont m:val=\"").append(this.mathFont).append("\"/>").toString();
		}
		if (this.breakBinary != MathBreakBinary.NONE)
		{
			// Maps AFTER, BEFORE and REPEAT to after, before and repeat; e.g. BEFORE yields
			// <m:brkBin m:val="before"/>.
			content = new StringBuilder(String.valueOf(content)).append("<m:brkBin m:val=\"").toString() + 
					(this.breakBinary == MathBreakBinary.AFTER ? "after" : this.breakBinary == MathBreakBinary.BEFORE ? "before" : this.breakBinary == MathBreakBinary.REPEAT ? "repeat" : "none") + 
					"\"/>";
		}
		if (this.binarySubBreak != MathBinarySubBreak.NONE)
		{
			// Maps to the sign pairs --, -+ and +-; e.g. PLUS_MINUS yields <m:brkBinSub
			// m:val="+-"/>.
			content = new StringBuilder(String.valueOf(content)).append("<m:brkBinSub m:val=\"").toString() + 
					(this.binarySubBreak == MathBinarySubBreak.MINUS_MINUS ? "--" : this.binarySubBreak == MathBinarySubBreak.MINUS_PLUS ? "-+" : this.binarySubBreak == MathBinarySubBreak.PLUS_MINUS ? "+-" : "none") + 
					"\"/>";
		}
		if (this.smallFraction != OnOffValue.FALSE) {
			if(this.smallFraction == OnOffValue.TRUE) {
				content = new StringBuilder(String.valueOf(content)).append("<m:smallFrac/>").toString();
			} else {
				content = new StringBuilder(String.valueOf(content)).append("<m:smallFrac m:val=\"0\"/>").toString();
			}
		}
		if (this.displayDef != OnOffValue.FALSE) {
			if(this.displayDef == OnOffValue.TRUE) {
				content = new StringBuilder(String.valueOf(content)).append("<m:dispDef/>").toString();
			} else {
				content = new StringBuilder(String.valueOf(content)).append("<m:dispDef m:val=\"0\"/>").toString();
			}
		}
		// Margins, like the spacing values below, are written as raw integers with no unit
		// conversion.
		if (this.leftMargin >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:lMargin m:val=\"").append(this.leftMargin).append("\"/>").toString();
		}
		if (this.rightMargin >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:rMargin m:val=\"").append(this.rightMargin).append("\"/>").toString();
		}
		if (this.justification != MathJustification.NONE)
		{
			// CENTER_GROUP becomes centerGroup; the other cases are the lower-cased constant
			// names.
			content = new StringBuilder(String.valueOf(content)).append("<m:defJc m:val=\"").toString() + 
					(this.justification == MathJustification.CENTER ? "center" : this.justification == MathJustification.CENTER_GROUP ? "centerGroup" : this.justification == MathJustification.LEFT ? "left" : this.justification == MathJustification.RIGHT ? "right" : "none") + 
					"\"/>";
		}
		if (this.preSpace >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:preSp m:val=\"").append(this.preSpace).append("\"/>").toString();
		}
		if (this.postSpace >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:postSp m:val=\"").append(this.postSpace).append("\"/>").toString();
		}
		if (this.interSpace >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:interSp m:val=\"").append(this.interSpace).append("\"/>").toString();
		}
		if (this.intraSpace >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:intraSp m:val=\"").append(this.intraSpace).append("\"/>").toString();
		}
		if (this.wrapIndent >= 0)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:wrapIndent m:val=\"").append(this.wrapIndent).append("\"/>").toString();
		}
		if (this.wrapRight != OnOffValue.FALSE) {
			if(this.wrapRight == OnOffValue.TRUE) {
				content = new StringBuilder(String.valueOf(content)).append("<m:wrapRight/>").toString();
			} else {
				content = new StringBuilder(String.valueOf(content)).append("<m:wrapRight m:val=\"0\"/>").toString();
			}
		}
		// SUBSCRIPT_SUPERSCRIPT maps to subSup and UNDER_OVER to undOvr, here and for naryLimit
		// below.
		if (this.integralLimit != MathLimitLocation.NONE)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:intLim m:val=\"").toString() + 
					(this.integralLimit == MathLimitLocation.SUBSCRIPT_SUPERSCRIPT ? "subSup" : this.integralLimit == MathLimitLocation.UNDER_OVER ? "undOvr" : "none") + 
					"\"/>";
		}
		if (this.naryLimit != MathLimitLocation.NONE)
		{
			content = new StringBuilder(String.valueOf(content)).append("<m:naryLim m:val=\"").toString() + 
					(this.naryLimit == MathLimitLocation.SUBSCRIPT_SUPERSCRIPT ? "subSup" : this.naryLimit == MathLimitLocation.UNDER_OVER ? "undOvr" : "none") + 
					"\"/>";
		}
		// With every field unset the result is <m:mathPr></m:mathPr>, the string isEmptyMathPr
		// matches.
		return content + "</m:mathPr>";
	}
}
