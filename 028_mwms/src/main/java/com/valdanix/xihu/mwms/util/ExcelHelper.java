/*
 * Connects easypoi to the servlet layer. exportExcel builds a workbook from annotated rows and
 * streams it as a download. getInputList reads annotated rows back from an uploaded stream.
 * exportExcel closes the response stream, so it must be the last thing a request writes.
 */
package com.valdanix.xihu.mwms.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导入导出（easypoi 注解）
 */
public class ExcelHelper {

    /**
     * 按 easypoi 注解导出 list，文件名取 ExportParams 的标题（无标题取工作表名），扩展名随工作簿类型
     */
    public static void exportExcel(HttpServletResponse response, Class<?> clazz, List<?> list, ExportParams params)
            throws IOException {
        Workbook workbook = ExcelExportUtil.exportExcel(params, clazz, list);
        // The title is used before the sheet name. It is percent-encoded in UTF-8 so that Chinese
        // names survive the header. For example, an HSSF workbook titled 出入库 downloads as the
        // encoded name plus .xls.
        String name = params.getTitle() != null ? params.getTitle() : params.getSheetName();
        response.setContentType("application/vnd.ms-excel");
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(name, StandardCharsets.UTF_8.name()) + (workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx"));
        // The finally block releases the workbook even when writing to the client fails.
        try {
            workbook.write(response.getOutputStream());
        } finally {
            workbook.close();
        }
        // the file is the whole answer: end it here, the callers' Result after it can not be written as a spreadsheet
        response.getOutputStream().close();
    }

    /**
     * 读前 sheetNum 个工作表：titleRows 行标题、headRows 行表头之后的数据行
     */
    public static <T> List<T> getInputList(InputStream in, Class<T> clazz, int titleRows, int headRows, int sheetNum)
            throws Exception {
        ImportParams params = new ImportParams();
        params.setTitleRows(titleRows);
        params.setHeadRows(headRows);
        // Reading starts from the first sheet. titleRows and headRows are skipped before the data
        // rows: 1 and 1 for the tests' templates, whose data starts on row 2.
        params.setSheetNum(sheetNum);
        return ExcelImportUtil.importExcel(in, clazz, params);
    }
}
