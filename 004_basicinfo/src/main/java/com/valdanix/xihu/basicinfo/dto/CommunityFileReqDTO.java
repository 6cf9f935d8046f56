package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class CommunityFileReqDTO {

    private Long id;

}
