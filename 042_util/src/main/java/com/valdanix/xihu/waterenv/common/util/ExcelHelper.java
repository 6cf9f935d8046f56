/*
 * Builds a workbook with easypoi, either from an annotated class or from header entities and map
 * rows, and sends it as an attachment; both overloads end in write, which sets headers, streams
 * and closes.
 */
package com.valdanix.xihu.waterenv.common.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导出（easypoi）：按注解类或按动态表头导出到响应
 */
public class ExcelHelper {

    /**
     * 按 easypoi 注解导出 list，文件名取 ExportParams 的标题（无标题取工作表名）
     */
    public static void exportExcel(HttpServletResponse response, Class<?> clazz, List<?> list, ExportParams params)
            throws IOException {
        Workbook workbook = ExcelExportUtil.exportExcel(params, clazz, list);
        // The download name is the title, else the sheet name; one of them must be non-null or the
        // encoding step fails.
        write(response, workbook, params.getTitle() != null ? params.getTitle() : params.getSheetName());
    }

    /**
     * 按动态表头导出：每行是以表头 key 取值的 Map
     */
    public static void exportExcel(HttpServletResponse response, List<ExcelExportEntity> headers,
                                   List<Map<String, Object>> data, String title, String sheetName) throws IOException {
        // Each data map is read by the keys of the header entities, so map keys without a header
        // are not exported.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(title, sheetName), headers, data);
        write(response, workbook, title);
    }

    private static void write(HttpServletResponse response, Workbook workbook, String name) throws IOException {
        response.setContentType("application/vnd.ms-excel");
        // URL-encoding as UTF-8 keeps non-ASCII titles valid in the header, with spaces turned
        // into +; the extension matches the workbook type easypoi built, .xls for HSSF and .xlsx
        // otherwise.
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(name, StandardCharsets.UTF_8.name()) + (workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx"));
        // the response is closed here, so the download is complete; callers write nothing after it
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
        } finally {
            // Closing in finally releases the workbook even if writing to the client fails.
            workbook.close();
        }
    }
}
