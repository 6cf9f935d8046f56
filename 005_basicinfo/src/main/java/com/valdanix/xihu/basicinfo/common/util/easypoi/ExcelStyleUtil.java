/*
 * Adjusts Apache POI sheet styling: sets text format as the default for the leading columns, and
 * recolors one cell's font without affecting other cells.
 */
package com.valdanix.xihu.basicinfo.common.util.easypoi;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 工作表样式
 */
public class ExcelStyleUtil {

    /**
     * 前 columns 列的默认列样式设为文本格式
     */
    public static void setDefaultColumnStyle(Workbook workbook, Sheet sheet, int columns) {
        CellStyle style = workbook.createCellStyle();
        // "@" is Excel's built-in text format; a column default applies only to cells that have no
        // style of their own.
        style.setDataFormat(workbook.createDataFormat().getFormat("@"));
        for (int i = 0; i < columns; i++) {
            sheet.setDefaultColumnStyle(i, style);
        }
    }

    /**
     * 单元格（rowIndex, colIndex）的字体设为 color
     */
    public static void setCellStyleColor(Workbook workbook, Sheet sheet, int rowIndex, int colIndex, short color) {
        // Missing rows and cells are created, so the target cell always exists.
        Row row = sheet.getRow(rowIndex) != null ? sheet.getRow(rowIndex) : sheet.createRow(rowIndex);
        Cell cell = row.getCell(colIndex) != null ? row.getCell(colIndex) : row.createCell(colIndex);
        CellStyle style = workbook.createCellStyle();
        // A new cloned style is used because styles are shared; changing the cell's current style
        // would recolor every cell that uses it.
        style.cloneStyleFrom(cell.getCellStyle());
        Font oldFont = workbook.getFontAt(cell.getCellStyle().getFontIndex());
        // Fonts are shared in the same way, so a fresh font copies every attribute of the old one
        // and differs only in color.
        Font font = workbook.createFont();
        font.setFontName(oldFont.getFontName());
        font.setFontHeight(oldFont.getFontHeight());
        font.setBold(oldFont.getBold());
        font.setItalic(oldFont.getItalic());
        font.setUnderline(oldFont.getUnderline());
        font.setStrikeout(oldFont.getStrikeout());
        font.setTypeOffset(oldFont.getTypeOffset());
        font.setCharSet(oldFont.getCharSet());
        font.setColor(color);
        style.setFont(font);
        // Each call adds one style and one font to the workbook, so coloring many cells grows both
        // tables.
        cell.setCellStyle(style);
    }
}
