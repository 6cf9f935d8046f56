package com.valdanix.xihu.basicinfo.api;

/**
 * 测试
 *
 */
public interface TestApi {
}
