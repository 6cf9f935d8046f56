/*
 * Adds a sheet to an HSSF workbook and writes each string as a text cell, numbering rows from
 * zero.
 */
package com.valdanix.xihu.waterenv.common.util;

import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 把字符串表格写进工作簿的一个工作表：先一行表头（可为空），再逐行数据。
 * 只填工作表，工作簿由调用方写出。
 */
public class ExportExcelUtils {

    public void exportExcel(HSSFWorkbook workbook, int sheetNum, String sheetTitle, String[] headers,
                            List<List<String>> result, OutputStream out) {
        HSSFSheet sheet = workbook.createSheet();
        // createSheet appends at the next index while setSheetName renames by index, so sheetNum
        // must equal the number of sheets already present, e.g. 0 on a new workbook.
        workbook.setSheetName(sheetNum, sheetTitle);
        int rowIndex = 0;
        if (headers != null) {
            HSSFRow row = sheet.createRow(rowIndex++);
            for (int i = 0; i < headers.length; i++) {
                row.createCell(i).setCellValue(headers[i]);
            }
        }
        // Data rows follow the header, or start at row 0 without one; each row gets as many cells
        // as its list holds.
        if (result != null) {
            for (List<String> values : result) {
                HSSFRow row = sheet.createRow(rowIndex++);
                for (int i = 0; i < values.size(); i++) {
                    row.createCell(i).setCellValue(values.get(i));
                }
            }
        }
    }
}
