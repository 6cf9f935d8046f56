/*
 * Same nine fields as FormDTO with id first; Lombok's equals checks the class, so instances never
 * equal FormDTO ones.
 */
package com.valdanix.xihu.basicinfo.dto.form;

import lombok.Data;

import java.time.LocalDateTime;

@Data
public class FormPageDTO {

    private Long id;

    private Integer category;

    private String categoryName;

    private String code;

    private String name;

    private Integer status;

    private Integer type;

    private LocalDateTime updateTime;

    private Long version;

}
