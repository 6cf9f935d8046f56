/*
 * Passes through to ExcelHelper's import, reading only the first worksheet, after the title and
 * header rows, into objects of the given class.
 */
package com.valdanix.xihu.basicinfo.common.util.file;

import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;

import java.io.InputStream;
import java.util.List;

/**
 * 上传文件的 Excel 读取
 */
public class ExcelUtil {

    /**
     * 读第一个工作表：titleRows 行标题、headRows 行表头之后的数据行
     */
    public static <T> List<T> getInputList(InputStream in, Class<T> clazz, int titleRows, int headRows) throws Exception {
        return ExcelHelper.getInputList(in, clazz, titleRows, headRows);
    }
}
