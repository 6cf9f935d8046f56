package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RainFallWarningConfigDTO {

    private String minute;

    private Double value;

}
