/*
 * Holds one selectable option as a numeric id and its display name.
 */
package com.valdanix.xihu.waterenv.dto;

import lombok.Data;

/**
 * 下拉项：编号与名称
 */
@Data
public class NameValueDTO {

    private Long id;

    private String name;
}
