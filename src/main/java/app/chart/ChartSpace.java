/*
 * Holds the settings of one chart space and turns them into a complete chart XML part. clone
 * builds an independent copy: the Chart through duplicate, the workbook bytes into a new array,
 * and the print, shape and text properties through their own clone methods. toString has a side
 * effect: when workbook bytes are present, it first registers them with the Document instance as
 * an embedded package under a relationship id. It then writes the optional elements and refers to
 * that id from externalData.
 */
package app.chart;

import com.sysafen.docx.ChartRelationship;
import com.sysafen.docx.Document;
import com.sysafen.docx.RandomSource;
import app.text.ChartElement;

/** Пространство диаграммы */
public class ChartSpace extends ChartElement {
	public ChartSpace() {
		chart = new Chart();
		printSettings = new PrintSettings();
		shapeProperties = new ShapeProperties();
		// -1 means no style, because toString writes c:style only for values of zero or more.
		style = -1;
		textProperties = new TextProperties();
	}
	
	/** Создание копии элемента */
	@Override
	public Object clone() {
		var result = new ChartSpace();
		result.chart = chart.duplicate();
		result.date1904 = date1904;
		result.autoUpdate = autoUpdate;
		result.lang = lang;
		if (workbookData != null) {
			// A new array is filled so that the copy and the original do not share the same
			// workbook bytes.
			result.workbookData = new byte[workbookData.length];
			System.arraycopy(workbookData, 0, result.workbookData, 0, workbookData.length);
		}
		result.fileName = fileName;
		result.printSettings = (PrintSettings)printSettings.clone();
		result.roundedCorners = roundedCorners;
		result.shapeProperties = shapeProperties.clone();
		result.style = style;
		result.textProperties = textProperties.clone();
		return result;
	}

	/** Диаграмма */
	public Chart chart;

	/** Автоматическое обновление данных OLE */
	public boolean autoUpdate;

	/** Использование системы дат 1904 года */
	public boolean date1904;

	/** Имя файла */
	public String fileName;

	/** Свойства печати */
	public PrintSettings printSettings;

	/** Закругленные углы */
	public boolean roundedCorners;

	/** Свойства представления, используемые для визуализации графика */
	public ShapeProperties shapeProperties;

	/** Поток двоичных данных таблицы */
	public byte[] workbookData;

	/** ID стиля */
	public int style;

	/** Свойства текста */
	public TextProperties textProperties;

	/** Язык */
	public String lang;

	/** Получение текстового представления элемента XML */
	@Override
	public String toString() {
		String id;
		// Null or empty data produces no embedding, no id and no externalData element. When data
		// is present, fileName must not be null.
		if (workbookData != null && workbookData.length > 0) {
			String embeddedName, newFileName;
			// A random number goes before the last extension: "report.xlsx" becomes
			// "report-123.xlsx", while a name with no dot, such as "data", becomes "data123". A
			// negative draw yields "report--5.xlsx".
			if (fileName.indexOf(".") >= 0) {
				int dot = fileName.lastIndexOf(".");
				embeddedName = fileName.substring(0, dot) + "-" + RandomSource.random.nextInt() + "." + fileName.substring(dot + 1);
			} else
				embeddedName = fileName + RandomSource.random.nextInt();
			newFileName = "../embeddings/" + embeddedName;
			// Each listed character becomes an underscore, so "my file.xlsx" ends up as
			// "../embeddings/my_file-7.xlsx". The prefix itself contains none of these characters.
			newFileName = newFileName.replace("%", "_").replace(" ", "_").replace("#", "_")
				.replace("{", "_").replace("}", "_").replace("|", "_").replace("\\", "_")
				.replace("^", "_").replace("~", "_").replace("[", "_").replace("]", "_")
				.replace("`", "_").replace("?", "_").replace("$", "_").replace(":", "_")
				.replace(";", "_").replace("@", "_");
			var document = Document.getInstance();
			var rel = new ChartRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package", newFileName);
			// The id comes from the array's identity hash, so a clone, which holds its own array,
			// usually gets a different id.
			id = "rId" + workbookData.hashCode();
			rel.setId(id);
			document.embeddedPackages.put(rel, workbookData);
		} else
			id = null;

		var result = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
			"<c:chartSpace xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\" xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";
		if (date1904)
			result += "<c:date1904 val=\"1\" />";
		if (lang != null)
			result += "<c:lang val=\"" + lang + "\" />";
		if (roundedCorners)
			result += "<c:roundedCorners val=\"1\" />";
		// Together with the constructor default of -1, only non-negative style ids are written.
		if (style >= 0)
			result += "<c:style val=\"" + style + "\" />";
		if (chart != null)
			result += chart.toString();
		var elem_spPr = shapeProperties.toString();
		// With bwMode NONE, ShapeProperties prints exactly this empty form, so the element is left
		// out.
		if (!elem_spPr.equals("<c:spPr></c:spPr>"))
			result += elem_spPr;
		var elem_txPr = textProperties.toString();
		// Text properties are omitted only when the body properties print empty and there are no
		// paragraphs.
		if (!elem_txPr.equals("<c:txPr><a:bodyPr></a:bodyPr></c:txPr>"))
			result += elem_txPr;
		// autoUpdate is written only when there is external data, as its child.
		if (id != null) {
			result += "<c:externalData r:id=\"" + id + "\">";
			if (autoUpdate)
				result += "<c:autoUpdate val=\"1\" />";
			result += "</c:externalData>";
		}
		result += "</c:chartSpace>";
		return result;
	}

	/** Обновление элемента (ничего не делает) */
	public void refresh() {}
}
