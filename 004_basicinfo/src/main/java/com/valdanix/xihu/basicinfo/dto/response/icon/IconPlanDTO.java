package com.valdanix.xihu.basicinfo.dto.response.icon;

import java.util.List;

import lombok.Data;

@Data
public class IconPlanDTO {

    private List<IconPlanConfigDTO> configs;

}
