/*
 * Create payload for a form: code, name, category, status, type and a Long version, plus an id.
 */
package com.valdanix.xihu.basicinfo.dto.request.form;

import lombok.Data;

@Data
public class FormAddRequest {

    private String code;

    private String name;

    private Long id;

    private Integer category;

    private Integer status;

    private Integer type;

    private Long version;

}
