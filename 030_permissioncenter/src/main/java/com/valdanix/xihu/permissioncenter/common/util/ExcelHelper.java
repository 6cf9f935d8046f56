/*
 * Builds a workbook from an annotated list with easypoi and streams it into the HTTP response as a
 * file download.
 */
package com.valdanix.xihu.permissioncenter.common.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel 导出
 */
public class ExcelHelper {

    /**
     * 按 easypoi 注解导出 list，文件名取 ExportParams 的标题，扩展名随工作簿类型
     */
    public static void exportExcel(HttpServletResponse response, Class<?> clazz, List<?> list, ExportParams params)
            throws IOException {
        Workbook workbook = ExcelExportUtil.exportExcel(params, clazz, list);
        response.setContentType("application/vnd.ms-excel");
        // The title is URL-encoded so Chinese file names survive in the header. A null title would
        // make URLEncoder.encode throw, so params must carry one.
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(params.getTitle(), StandardCharsets.UTF_8.name())
                + (workbook instanceof HSSFWorkbook ? ".xls" : ".xlsx"));
        // The workbook is closed even when writing to the response stream fails.
        try {
            workbook.write(response.getOutputStream());
        } finally {
            workbook.close();
        }
    }
}
