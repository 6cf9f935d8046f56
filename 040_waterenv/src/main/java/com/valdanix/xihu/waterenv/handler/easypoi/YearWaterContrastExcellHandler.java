/*
 * Gives the "综合类别" column the red style from the base class when its value equals
 * StandardEnum.SIX's value, and the default style otherwise, while exporting the yearly comparison
 * sheet.
 */
package com.valdanix.xihu.waterenv.handler.easypoi;

import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import com.valdanix.xihu.index.api.enums.StandardEnum;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Workbook;

public class YearWaterContrastExcellHandler extends BaseExcelHandler {

    public YearWaterContrastExcellHandler(Workbook workbook) {
        super(workbook);
    }

    @Override
    public CellStyle getStyles(Cell cell, int dataRow, ExcelExportEntity entity, Object obj, Object data) {
        // Matching uses the exact column name and string value, so any other column, including one
        // named "水质类别", keeps the default style.
        if (entity.getName().equals("综合类别") && String.valueOf(obj).equals(StandardEnum.SIX.getValue())) {
            return redStyles;
        } else {
            return styles;
        }
    }
}
