/*
 * Picks a red cell style for the "水质类别" column when the cell's value equals StandardEnum.SIX's
 * value, and the base style for every other cell in the exported sheet.
 */
package com.valdanix.xihu.waterenv.handler.easypoi;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.index.api.enums.StandardEnum;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Workbook;

public class MonitorReportMonthlyExcelHandler extends BaseExcelHandler {

    public MonitorReportMonthlyExcelHandler(Workbook workbook) {
        super(workbook);
    }

    @Override
    public CellStyle getStyles(Cell cell, int dataRow, ExcelExportEntity entity, Object obj, Object data) {
        // String.valueOf turns a null cell value into "null", so null values fall through to the
        // base style.
        if (entity.getName().equals("水质类别") && String.valueOf(obj).equals(StandardEnum.SIX.getValue())) {
            return redStyles;
        } else {
            return styles;
        }
    }
}
