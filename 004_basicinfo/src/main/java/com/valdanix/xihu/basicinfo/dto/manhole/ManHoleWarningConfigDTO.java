package com.valdanix.xihu.basicinfo.dto.manhole;

import java.util.List;

import lombok.Data;

/**
 * @ClassName ManHoleWarningConfigDTO
 * @Description 窨井预警信息配置
 */
@Data
public class ManHoleWarningConfigDTO extends ManHoleDTO {

    /**
     *   报警配置列表
     */
    private List<ManHoleWarningConfigParamDTO> configs;
    /**
     * 发送人员id列表[,]
     */
    private String staffIds;

    /**
     * 预警级别
     */
    private Integer warningMsgLevel;
}
