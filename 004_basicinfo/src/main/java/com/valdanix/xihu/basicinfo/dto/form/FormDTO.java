package com.valdanix.xihu.basicinfo.dto.form;

import lombok.Data;

@Data
public class FormDTO {

    private Integer category;

    private String categoryName;

}
