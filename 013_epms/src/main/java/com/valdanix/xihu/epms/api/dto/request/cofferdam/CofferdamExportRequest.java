package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 围堰导出请求参数
 *
 */
@Data
public class CofferdamExportRequest {
    /**
     * 水系id
     */
    private Long riverId;
    /**
     * 规范情况
     */
    private Integer state;
    /**
     * 检查单位
     */
    private String licOrgName;

    /**
     * 范围-是否涉及杭州市
     */
    private Integer aroundCity;

    /**
     * 排查日期开始
     */
    @NotNull(message = "开始时间不能为空～")
    private LocalDateTime startDate;
    /**
     * 排查日期结束
     */
    @NotNull(message = "结束日期不能为空～")
    private LocalDateTime endDate;
    /**
     *
     * 拆除情况
     */
    private Integer demolitionStatus;
    /**
     *拆除是否已上报水利
     */
    private Integer isRegistDemolition;
    /**
     * 是否有地图和照片
     */
    private Integer picUpdated;

    /**
     * 类别 1 导出 2 附图
     */
    private Integer type;

}
