package com.valdanix.xihu.pmms.api.constant;

/**
 * Header name for the token; HTTP treats header names case-insensitively.
 */
public interface HeaderConstants {
    /**
     * header token key
     */
    String TOKEN = "token";


}
