/*
 * Checks plate text against one regex, returning false for null.
 */
package com.valdanix.xihu.basicinfo.utils;

import java.util.regex.Pattern;

/**
 * 车牌号校验
 */
public class CarUtils {

    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    /**
     * 是否为合法车牌（普通及新能源）
     */
    public static boolean judgeCarNumber(String carNumber) {
        return carNumber != null && CAR_NUMBER.matcher(carNumber).matches();
    }
}
