package com.valdanix.xihu.pmms.api.dto.response.selfCase;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Description 自建案件分页显示DTO
 **/
@Data
public class SelfCasePageDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 巡查任务ID
     */
    private Long taskPatrolId;

    /**
     * 巡查ID
     */
    private Long taskId;

    /**
     * 巡查名称
     */
    private String taskName;

    /**
     * 实体类型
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
     * 所在位置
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
     * 上级问题类型
     */
    private List<String> parentProblemTypes;

    /**
     * 子级问题类型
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
     * 创建用户ID
     */
    private Long creatorId;

    /**
     * 创建用户名称
     */
    private String creatorName;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新用户ID
     */
    private Long updatorId;

    /**
     * 更新用户名称
     */
    private String updatorName;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * 创建单位ID
     */
    private Long creatorOrgId;

    /**
     * 创建单位名称
     */
    private String creatorOrgName;

    /**
     * 关联河道
     */
    private String relationRiver;

    /**
     * 关联泵站
     */
    private String relationStation;

    /**
     * 上报方式
     */
    private Integer recordResult;
}
