/*
 * Lombok holder for a form record; it has exactly the fields of FormPageDTO, declared in a
 * different order.
 */
package com.valdanix.xihu.basicinfo.dto.form;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class FormDTO {

    private Integer category;

    private String categoryName;

    private Long id;

    private String code;

    private String name;

    private Integer status;

    private Integer type;

    private LocalDateTime updateTime;

    private Long version;

}
