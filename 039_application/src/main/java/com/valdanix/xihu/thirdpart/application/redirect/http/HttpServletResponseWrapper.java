/*
 * Adds nothing to the servlet API wrapper; every call goes to the wrapped response.
 */
package com.valdanix.xihu.thirdpart.application.redirect.http;

import javax.servlet.http.HttpServletResponse;

/**
 * 重定向上下文中保存的响应
 */
public class HttpServletResponseWrapper extends javax.servlet.http.HttpServletResponseWrapper {

    public HttpServletResponseWrapper(HttpServletResponse response) {
        super(response);
    }
}
