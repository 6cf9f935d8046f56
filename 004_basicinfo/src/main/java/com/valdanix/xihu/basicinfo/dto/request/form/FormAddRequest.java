package com.valdanix.xihu.basicinfo.dto.request.form;

import lombok.Data;

@Data
public class FormAddRequest {

    private String code;

    private String name;

}
