/*
 * Final fields; shared Success constant holds no message or data.
 */
package com.qianzhui.enode.common.io;

/** Stand-in for ENode's AsyncTaskResult: status, error message and data of an asynchronous task. */
public class AsyncTaskResult<T> {
    public static final AsyncTaskResult Success = new AsyncTaskResult<>(AsyncTaskStatus.Success, null, null);

    private final AsyncTaskStatus status;
    private final String errorMessage;
    private final T data;

    public AsyncTaskResult(AsyncTaskStatus status, String errorMessage, T data) {
        this.status = status;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public AsyncTaskStatus getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getData() {
        return data;
    }
}
