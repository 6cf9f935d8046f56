/*
 * Opens a workbook read-only, walks the chosen sheet's stored rows and renders every cell as its
 * display text through DataFormatter.
 */
package com.valdanix.xihu.waterenv.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取 xls/xlsx 的一个工作表为字符串表格（每行一个列表，单元格按显示文本）；读不了的文件返回 null
 */
public class ExcelHandle {

    private static final Logger log = LoggerFactory.getLogger(ExcelHandle.class);

    public static List<List<String>> parseXlsXlsxByPoi(File file, int sheetIndex) {
        List<List<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
            Sheet sheet = workbook.getSheetAt(sheetIndex);
            // Iteration yields only rows stored in the file, so fully blank rows are skipped and
            // result indexes can differ from sheet row numbers.
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                // getLastCellNum is one past the last cell index, or -1 for a row without cells,
                // which gives an empty list; gaps become empty strings, e.g. cells in A and C give
                // [a, "", c].
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    cells.add(row.getCell(i) == null ? "" : formatter.formatCellValue(row.getCell(i)));
                }
                rows.add(cells);
            }
        } catch (Exception e) {
            // Any failure, including a sheet index out of range, ends in null instead of an
            // exception.
            log.error("读取Excel失败: " + e.getMessage(), e);
            return null;
        }
        return rows;
    }
}
