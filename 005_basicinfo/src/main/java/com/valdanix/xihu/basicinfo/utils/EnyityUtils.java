/*
 * Copies matching properties from source to target through Spring's BeanUtils, shallowly.
 */
package com.valdanix.xihu.basicinfo.utils;

import org.springframework.beans.BeanUtils;

/**
 * 同名属性复制
 */
public class EnyityUtils {

    public static void copyProperties(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
