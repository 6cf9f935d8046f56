/*
 * Filter for listing forms by code, category, status and type; every field may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.form;

import lombok.Data;

@Data
public class FormListRequest {

    private String code;

    private Integer category;

    private Integer status;

    private Integer type;

}
