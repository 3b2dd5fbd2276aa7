/*
 * Holds on/off compatibility flags and a list of name-uri-value settings, and renders them as one
 * w:compat block. Each true flag becomes an empty element and a false flag writes nothing. The
 * flags come first in a fixed order, followed by the settings in list order.
 */
package docx.settings;

import java.util.ArrayList;
import java.util.List;

public class CompatibilitySettings {

	public boolean spaceForUL, balanceSingleByteDoubleByteWidth, doNotLeaveBackslashAlone, ulTrailSpace,
			doNotExpandShiftReturn, adjustLineHeightInTable, applyBreakingRules;
	public List<CompatSetting> settings;

	public CompatibilitySettings() {

		settings = new ArrayList<CompatSetting>();
	}

	/**
	 * Each CompatSetting is rebuilt field by field, so the copy's list holds new objects with the
	 * same strings.
	 */
	public CompatibilitySettings clone() {

		CompatibilitySettings copy = new CompatibilitySettings();

		copy.spaceForUL = this.spaceForUL;
		copy.balanceSingleByteDoubleByteWidth = this.balanceSingleByteDoubleByteWidth;
		copy.doNotLeaveBackslashAlone = this.doNotLeaveBackslashAlone;
		copy.ulTrailSpace = this.ulTrailSpace;
		copy.doNotExpandShiftReturn = this.doNotExpandShiftReturn;
		copy.adjustLineHeightInTable = this.adjustLineHeightInTable;
		copy.applyBreakingRules = this.applyBreakingRules;

		for (CompatSetting compatSetting : this.settings) {
			CompatSetting settingCopy = new CompatSetting();
			settingCopy.name = compatSetting.name;
			settingCopy.uri = compatSetting.uri;
			settingCopy.value = compatSetting.value;
			copy.settings.add(settingCopy);
		}

		return copy;
	}

	/**
	 * True only for the exact output of toString when every flag is false and the settings list is
	 * empty.
	 */
	public static boolean isEmptyCompat(String xml) {

		if (xml.equals("<w:compat></w:compat>")) {
			return true;
		}

		return false;
	}

	public String toString() {

		String aStr;
		// spaceForUL is folded into the opening tag, so when set it is always the first child.
		if (this.spaceForUL) {
			aStr = "<w:compat><w:spaceForUL/>";
		} else
			aStr = "<w:compat>";

		if (this.balanceSingleByteDoubleByteWidth) {

			aStr += "<w:balanceSingleByteDoubleByteWidth/>";
		}

		if (this.doNotLeaveBackslashAlone) {

			aStr += "<w:doNotLeaveBackslashAlone/>";
		}

		if (this.ulTrailSpace) {

			aStr += "<w:ulTrailSpace/>";
		}

		if (this.doNotExpandShiftReturn) {

			aStr += "<w:doNotExpandShiftReturn/>";
		}

		if (this.adjustLineHeightInTable) {

			aStr += "<w:adjustLineHeightInTable/>";
		}

		if (this.applyBreakingRules) {

			aStr += "<w:applyBreakingRules/>";
		}

		for (int i = 0; i < this.settings.size(); i++)
			aStr += this.settings.get(i).toString();

		aStr += "</w:compat>";

		return aStr;

	}
}
