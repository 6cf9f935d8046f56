/*
 * Paging query for forms that combines primitive page numbers with optional name, code, category,
 * status, type and keyword filters.
 */
package com.valdanix.xihu.basicinfo.dto.request.form;

import lombok.Data;

@Data
public class FormPageRequest {

    /**
     * Primitive long, so a value left unset becomes 0 rather than null.
     */
    private long current;

    private long size;

    private String name;

    private String code;

    private Integer category;

    private Integer status;

    private Integer type;

    private String keyword;

}
