/*
 * Static pass-throughs to easypoi's ExcelExportUtil for single-sheet, multi-sheet and template
 * exports; each returns the built workbook without writing it anywhere.
 */
package com.valdanix.xihu.basicinfo.common.util.easypoi;

import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * easypoi 导出的入口
 */
public class ExcelExportUtil {

    public static Workbook exportExcel(ExportParams params, Class<?> clazz, Collection<?> data) {
        // The fully qualified name is required: the simple name resolves to this class, so the
        // call would recurse into itself.
        return cn.afterturn.easypoi.excel.ExcelExportUtil.exportExcel(params, clazz, data);
    }

    /**
     * 多个工作表，每个 map 含 title（ExportParams）、entity（类）、data（数据）
     */
    public static Workbook exportExcel(List<Map<String, Object>> list, ExcelType type) {
        return cn.afterturn.easypoi.excel.ExcelExportUtil.exportExcel(list, type);
    }

    /**
     * Fills a template workbook with the values in the map.
     */
    public static Workbook exportExcel(TemplateExportParams params, Map<String, Object> map) {
        return cn.afterturn.easypoi.excel.ExcelExportUtil.exportExcel(params, map);
    }
}
