/*
 * Outcome of one filter run; only FAILED makes the processor stop and throw.
 */
package com.valdanix.xihu.thirdpart.application.redirect;

/**
 * 过滤器执行状态
 */
public enum ExecutionStatus {
    SUCCESS, SKIPPED, FAILED
}
