/*
 * Extends the easypoi default export styler with two cell styles built once per workbook. One is a
 * plain text style and the other is a red-font copy of it, so subclasses can choose a style per
 * cell.
 */
package com.valdanix.xihu.waterenv.handler.easypoi;

import cn.afterturn.easypoi.excel.export.styler.ExcelExportStylerDefaultImpl;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 导出样式基类：styles 为普通单元格样式，redStyles 为同样式的红字（用于标出劣Ⅴ类）
 */
public class BaseExcelHandler extends ExcelExportStylerDefaultImpl {

    protected CellStyle styles;

    protected CellStyle redStyles;

    public BaseExcelHandler(Workbook workbook) {
        super(workbook);
        styles = stringNoneStyle(workbook, false);
        // The plain style is cloned before the new font is set, so the two styles match in every
        // attribute but their font.
        redStyles = workbook.createCellStyle();
        redStyles.cloneStyleFrom(styles);
        Font font = workbook.createFont();
        font.setColor(IndexedColors.RED.getIndex());
        redStyles.setFont(font);
    }
}
