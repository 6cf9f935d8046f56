/*
 * Checked error for failed gateway calls, optionally holding the gateway's code and error message;
 * both stay null with the message-only constructors.
 */
package com.valdanix.xihu.hikvideo.services;

public class HikAccessException extends Exception {

    private String code;
    private String errorMsg;

    public HikAccessException(String code, String errorMsg) {
        super(String.format("访问海康接口发生错误{code:%s,errorMsg:%s}", code, errorMsg));
        this.code = code;
        this.errorMsg = errorMsg;
    }

    /**
     * Example: message X, code 500 and errorMsg busy give the message X{code:500,errorMsg:busy}.
     */
    public HikAccessException(String message, String code, String errorMsg) {
        super(String.format("%s{code:%s,errorMsg:%s}", message, code, errorMsg));
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public HikAccessException(String message) {
        super(message);
    }

    public HikAccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
