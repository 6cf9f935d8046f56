package com.valdanix.xihu.basicinfo.dto.request.icon;

import lombok.Data;

/**
 * @description 图标方案列表请求参数
 */
@Data
public class IconPlanListRequest {

    /**
     * 实体类型id
     */
    private Long entityTypeId;

    /**
     * 地图应用位置
     */
    private Integer appType;
}
