package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * @Description 巡查统计河流信息
 */
@Data
public class PatrolRiverInfoDTO {

    /**
     * 巡警河道名称
     */
    private String riverName;

    /**
     * 河道id
     */
    private Long riverId;

    /**
     * 上报数量
     */
    private Integer eventNum;

    /**
     * 自查数量
     */
    private Integer selfEventNum;

    /**
     * 河道负责人名称
     */
    private String contactName;

    /**
     * 河道负责人联系电话
     */
    private String contactPhone;

    /**
     * 巡河时间
     */
    private LocalDateTime patStartTime;

    /**
     * 巡河记录id
     */
    private Long patRecordId;
}
