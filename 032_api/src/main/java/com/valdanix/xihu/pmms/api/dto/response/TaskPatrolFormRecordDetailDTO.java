package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

/**
 * 任务表单巡查记录表单管理
 */
@Data
public class TaskPatrolFormRecordDetailDTO  {
    /**
     * id
     */
    private Long id;
    /**
     * 任务表单id
     */
    private Long formId;

    /**
     * 任务id
     */
    private Long taskId;

    /**
     * 巡查记录id
     */
    private Long patrolRecordId;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * 表单编码
     */
    private String formCode;

    /**
     * 任务表单名称
     */
    private String formName;

    /**
     * 表单类型  1.常规检查表（环境卫生作业检查表）   2.管理巡查表（保洁环卫管理检查表）   3.数据记录表
     */
    private Integer formCategory;

    /**
     * 表单类型名称
     */
    private String formCategoryName;

    /**
     * 任务表单类型 1巡查表 2非巡查表
     */
    private Integer formType;

    /**
     * 表单类型名称
     */
    private String formTypeName;
    /**
     * 表单json
     */
    private String formJson;


    /**
     * 表单实例
     */
    private String formShowName;

    /**
     * 表单功能: 1 巡查任务表单 2常规任务表单
     */
    private Integer formFunction;

    /**
     * 状态 状态 0未开始,1进行中，2已完成
     */
    private Integer status;

    /**
     * 状态名称
     */
    private String statusName;

    /**
     * 是否提交 0暂存 1提交
     */
    private Integer isSubmit;

    /**
     * 单位id
     */
    private Long orgId;

    /**
     * 单位名称
     */
    private String orgName;

    /**
     * 部门名称
     */
    private String depName;

    /**
     * 部门id
     */
    private Long depId;
    /**
     * 单位部门信息
     */
    private String orgDepInfo;

    /**
     * 巡查人id
     */
    private Long patrolStaffId;

    /**
     * 巡查人
     */
    private String patrolStaffName;

    /**
     * 业务实体id
     */
    private String businessEntityId;

    /**
     * 业务实体名称
     */
    private String businessEntityNameShow;

    /**
     * 巡查单号
     */
    private String patrolNo;

    /**
     * 开始时间
     */
    private LocalDateTime startTime;

    /**
     * 结束时间
     */
    private LocalDateTime endTime;

    /**
     * 0不合格，1合格
     */
    private Integer patrolStatus;

    /**
     * 花费时间 min
     */
    private Double during;

    /**
     * 巡查距离  m
     */
    private Long distance;

    /**
     * 表单策略
     */
    private Map<String,String> variables;

}
