/*
 * Update payload with the same fields as FormAddRequest; the form is picked by id, and the payload
 * also carries a Long version.
 */
package com.valdanix.xihu.basicinfo.dto.request.form;

import lombok.Data;

@Data
public class FormUpdateRequest {

    private Long id;

    private String name;

    private String code;

    private Integer category;

    private Integer status;

    private Integer type;

    private Long version;

}
