package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverDrainageSourceDTO {

    private String name;

    private String code;

    private Long id;

    private String sourceArea;

    private Double area;

    private Long enterpriseNum;

    private String dischargeFactor;

    private String particularPollutant;

}
