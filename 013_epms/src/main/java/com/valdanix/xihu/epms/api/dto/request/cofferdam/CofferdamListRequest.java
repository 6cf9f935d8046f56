package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import lombok.Data;

/**
 * 围堰列表查询参数
 *
 */
@Data
public class CofferdamListRequest {
    /**
     * 水系id
     */
    private Long riverId;
    /**
     * 规范情况
     */
    private Integer state;
    /**
     * 范围-是否涉及杭州市
     */
    private Integer aroundCity;
    /**
     * 拆除情况
     */
    private Integer demolitionStatus;
    /**
     * 拆除是否已上报水利
     */
    private Integer isRegistDemolition;
    /**
     * 是否有地图和照片
     */
    private Integer picUpdated;

}
