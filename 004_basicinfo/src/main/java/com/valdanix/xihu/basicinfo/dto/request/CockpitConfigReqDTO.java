package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class CockpitConfigReqDTO {

    private Long id;

}
