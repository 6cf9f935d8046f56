package com.valdanix.xihu.thirdpart.application.utils;

import cn.hutool.crypto.SecureUtil;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String encoderByMd5(String str) {
        return SecureUtil.md5(str);
    }
}
