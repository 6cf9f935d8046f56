/*
 * Writes lists of strings as rows of a new sheet in an HSSF workbook, with an optional header row
 * first, then writes the whole workbook to the given stream.
 */
package com.valdanix.xihu.basicinfo.common.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 把字符串行写入工作簿的一个工作表后输出
 */
public class ExportExcelUtils {

    /**
     * headers 不为空时写作第一行，其后每个 data 元素一行
     */
    public void exportExcel(HSSFWorkbook workbook, int sheetNum, String sheetTitle, List<String> headers,
                            List<List<String>> data, OutputStream out) throws IOException {
        HSSFSheet sheet = workbook.createSheet();
        // createSheet appends the new sheet at the end, but the name is set by sheetNum, so
        // sheetNum must equal the new sheet's index (for example, 0 for an empty workbook).
        workbook.setSheetName(sheetNum, sheetTitle);
        int r = 0;
        if (headers != null) {
            writeRow(sheet.createRow(r++), headers);
        }
        for (List<String> row : data) {
            writeRow(sheet.createRow(r++), row);
        }
        // Every sheet already in the workbook is written too, not only the one just added.
        workbook.write(out);
    }

    private void writeRow(HSSFRow row, List<String> values) {
        for (int i = 0; i < values.size(); i++) {
            // Each value becomes a string cell, so numeric text is not stored as a number.
            row.createCell(i).setCellValue(values.get(i));
        }
    }
}
