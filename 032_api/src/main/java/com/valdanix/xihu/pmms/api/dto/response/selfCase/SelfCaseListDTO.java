package com.valdanix.xihu.pmms.api.dto.response.selfCase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 自提案列表响应DTO
 *
 */
@Data
public class SelfCaseListDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 任务巡检表ID
     */
    private Long taskPatrolId;

    /**
     * 所属任务ID
     */
    private Long taskId;

    /**
     * 所属任务名称
     */
    private String taskName;

    /**
     * 实体类型ID
     */
    private Long entityTypeId;

    /**
     * 实体类型名称
     */
    private String entityTypeName;

    /**
     * 实体类型编码
     */
    private String entityTypeCode;

    /**
     * 实体ID
     */
    private Long entityId;

    /**
     * 实体名称
     */
    private String entityName;

    /**
     * 发现位置
     */
    private String location;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 发现时间
     */
    private LocalDateTime discoverTime;

    /**
     * 问题类型ID
     */
    private String problemTypeIds;

    /**
     * 问题类型名称（一级）
     */
    private List<String> parentProblemTypes;

    /**
     * 问题类型名称（二级）
     */
    private List<String> childProblemTypes;

    /**
     * 问题描述
     */
    private String description;

    /**
     * 处理结果
     */
    private String handleResult;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 状态名称
     */
    private String statusName;

    /**
     * 创建人ID
     */
    private Long creatorId;

    /**
     * 创建人名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 修改人ID
     */
    private Long updatorId;

    /**
     * 修改人名称
     */
    private String updatorName;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 创建人部门ID
     */
    private Long creatorOrgId;

    /**
     * 创建人部门名称
     */
    private String creatorOrgName;

}
