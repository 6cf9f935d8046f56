package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class NoticeDTO {

    private String entityTypeName;

    private Integer entityType;

}
