package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class OrgDTO {

    private Long id;

    private String name;

    private String typeName;

}
