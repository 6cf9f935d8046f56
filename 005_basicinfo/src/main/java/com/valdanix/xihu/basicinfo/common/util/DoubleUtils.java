/*
 * Rounds values half-up to a given number of decimals and returns a Double or plain text; also
 * parses text to a double, falling back to zero.
 */
package com.valdanix.xihu.basicinfo.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值取舍与解析
 */
public class DoubleUtils {

    /**
     * 四舍五入保留 scale 位小数；null 原样返回
     */
    public static Double fixNumber(Double value, int scale) {
        if (value == null) {
            return null;
        }
        // BigDecimal.valueOf goes through Double.toString, so 2.675 at scale 2 becomes 2.68;
        // building from the raw binary value would give 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数后的文本，scale 为 0 时不带小数点
     */
    public static String fixStringNumber(Double value, int scale) {
        if (value == null) {
            return null;
        }
        // toPlainString never uses exponent form and keeps trailing zeros: 1.5 at scale 2 gives
        // "1.50", and 2.5 at scale 0 gives "3".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static Double fixNumber(String value, int scale) {
        // Double.valueOf throws NumberFormatException on non-numeric text, unlike parseDouble
        // below.
        return value == null ? null : fixNumber(Double.valueOf(value), scale);
    }

    public static String fixStringNumber(String value, int scale) {
        return value == null ? null : fixStringNumber(Double.valueOf(value), scale);
    }

    /**
     * 空文本或非数字返回 0
     */
    public static double parseDouble(String value) {
        try {
            // Surrounding spaces are trimmed first, so " 3.5 " gives 3.5; "abc" lands in the catch
            // and gives 0.
            return value == null || value.trim().isEmpty() ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
