package com.valdanix.xihu.basicinfo.dto.response.weather;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

@Data
public class WeatherWarningInfoDTO {

    private String icon;

    private CommonFileDTO iconInfo;

}
