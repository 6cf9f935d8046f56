package com.valdanix.xihu.epms.api.dto;

/**
 * 测试DTO
 */
public class TestDTO {
}
