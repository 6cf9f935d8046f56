/*
 * Returns the MD5 digest of the text, encoded as UTF-8, as 32 lowercase hexadecimal characters
 * using commons-codec.
 */
package com.valdanix.xihu.basicinfo.common.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * 32 位小写十六进制 MD5
     */
    public static String md5Encrypt32Lower(String text) {
        return DigestUtils.md5Hex(text);
    }
}
