package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class NoticeReqDTO {

    private String recordTime;

    private Long id;

    private Long creator;

}
