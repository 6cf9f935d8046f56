/*
 * Rounds a Double to a fixed number of decimal places.
 */
package com.valdanix.xihu.ewc.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值工具
 */
public class DoubleUtils {

    /**
     * 保留指定位数的小数（四舍五入），null 原样返回
     */
    public static Double fixNumber(Double value, int scale) {
        if (value == null) {
            return null;
        }
        // valueOf uses the double's shortest decimal text, so fixNumber(2.675, 2) gives 2.68.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
