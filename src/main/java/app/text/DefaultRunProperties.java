package app.text;

import common.office.text.values.AttributeValues;

/** Свойства текста по умолчанию */
public class DefaultRunProperties {
	/** Создание копии элемента */
	@Override
	public DefaultRunProperties clone() {
		// Every field is an immutable value, a String or an enum, so copying the references gives
		// a full copy. A new field must be added here as well.
		var result = new DefaultRunProperties();
		result.fillText = fillText;
		result.underlineText = underlineText;
		result.altLang = altLang;
		result.bold = bold;
		result.baseline = baseline;
		result.bookmark = bookmark;
		result.capitalization = capitalization;
		result.dirty = dirty;
		result.error = error;
		result.italic = italic;
		result.kerning = kerning;
		result.kumimoji = kumimoji;
		result.lang = lang;
		result.noProof = noProof;
		result.normalizeHeight = normalizeHeight;
		result.smartTagClean = smartTagClean;
		result.smartTagId = smartTagId;
		result.spacing = spacing;
		result.strike = strike;
		result.fontSize = fontSize;
		result.underline = underline;
		return result;
	}

	/** Заливка подчеркивания совпадает с заливкой текста */
	public boolean fillText;

	/** Линия подчеркивания совпадает с линией текста */
	public boolean underlineText;

	/** Альтернативный язык */
	public String altLang;

	/** Полужирность текста */
	public boolean bold;

	/** Смещение относительно базовой линии текста */
	public int baseline = Integer.MIN_VALUE;

	/** Закладка для текста */
	public String bookmark;

	/** Заглавные или строчные */
	public TextCaps capitalization = TextCaps.NONE;

	/** Качество правописания текста непроверенное */
	public boolean dirty = true;

	/** Текст помечен, как содержащий потенциальные ошибки правописания */
	public boolean error;

	/** Текст в курсиве */
	public boolean italic;

	/** Минимальный размер шрифта для кернинга */
	public int kerning = -1;

	/** Включен ли кумимодзи */
	public boolean kumimoji;

	/** Язык */
	public String lang;

	/** Текст не проверяется на правописание */
	public boolean noProof;

	/** Все символы в строке имеют одинаковую высоту вне зависимости от верхнего и нижнего регистров */
	public boolean normalizeHeight;

	/** Умные теги, связанные с этим текстом, исключены из проверки */
	public boolean smartTagClean = true;

	/** ID помеченной областей текста */
	public int smartTagId = -1;

	/** Пробелы между символами */
	public int spacing = Integer.MIN_VALUE;

	/** Зачеркивание текста */
	public StrikeType strike = StrikeType.NONE;

	/** Размер шрифта */
	public double fontSize;

	/** Стиль подчеркивания */
	public UnderlineStyle underline = UnderlineStyle.NONE;

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		// Sentinels decide what is left out. Integer.MIN_VALUE means unset for baseline and
		// spacing, and -1 means unset for kerning and smartTagId. dirty and smartTagClean default
		// to true and are written only when false.
		var attrs = "";

		if (kumimoji)
			attrs += " kumimoji=\"1\"";
		if (lang != null)
			attrs += " lang=\"" + lang + "\"";
		if (altLang != null)
			attrs += " altLang=\"" + altLang + "\"";
		// The size is kept only between 1 and 4000 and is written in hundredths. For example, 10.5
		// becomes sz="1050". The cast truncates, so 10.555 becomes 1055. A size of 0 leaves the
		// attribute out.
		if (fontSize >= 1 && fontSize <= 4000)
			attrs += " sz=\"" + (int)(fontSize * 100) + "\"";
		if (bold)
			attrs += " b=\"1\"";
		if (italic)
			attrs += " i=\"1\"";
		if (underline != UnderlineStyle.NONE)
			attrs += " u=\"" + AttributeValues.underlineName(underline) + "\"";
		if (strike != StrikeType.NONE)
			attrs += " strike=\"" + AttributeValues.strikeName(strike) + "\"";
		if (kerning >= 0)
			attrs += " kern=\"" + kerning + "\"";
		if (capitalization != TextCaps.NONE)
			attrs += " cap=\"" + (
				capitalization == TextCaps.ALL ? "all" :
				capitalization == TextCaps.SMALL ? "small" :
				/* NONE */ "none") + "\"";
		if (spacing > Integer.MIN_VALUE)
			attrs += " spc=\"" + spacing + "\"";
		if (normalizeHeight)
			attrs += " normalizeH=\"1\"";
		if (baseline > Integer.MIN_VALUE)
			attrs += " baseline=\"" + baseline + "\"";
		if (noProof)
			attrs += " noProof=\"1\"";
		// This is written only when it differs from the default of true.
		if (!dirty)
			attrs += " dirty=\"0\"";
		if (error)
			attrs += " err=\"1\"";
		if (!smartTagClean)
			attrs += " smtClean=\"0\"";
		if (smartTagId >= 0)
			attrs += " smtId=\"" + smartTagId + "\"";
		if (bookmark != null)
			attrs += " bmk=\"" + bookmark + "\"";

		// The attribute order above is the order in which they appear in the output.
		var result = "<a:defRPr" + attrs + ">";

		// The uLnTx child is written before uFillTx.
		if (underlineText)
			result += "<a:uLnTx/>";
		if (fillText)
			result += "<a:uFillTx/>";

		result += "</a:defRPr>";
		return result;
	}
}
