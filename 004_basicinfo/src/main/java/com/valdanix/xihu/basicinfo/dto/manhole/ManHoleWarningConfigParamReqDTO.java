/*
 * Request body for manhole warning settings: the config parameter list, the manhole id, a type and
 * a warning level.
 */
package com.valdanix.xihu.basicinfo.dto.manhole;

import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

/**
 * @ClassName ManHoleWarningConfigParamReqDTO
 * @Description 窨井预警配置参数
 */
@Data
public class ManHoleWarningConfigParamReqDTO {


    /**
     *  配置列表
     */
    @NotEmpty(message = "窨井预警配置列表不能为空！")
    private List<ManHoleWarningConfigParamDTO> configs;
    /**
     * 窨井编号
     */
    private Long entityId;

    /**
     * Unlike configs, this field has no constraint, so it may be null.
     */
    private Integer type;

    /**
     *   报警等级
     */
    private Integer warningMsgLevel;


}
