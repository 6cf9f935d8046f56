package com.valdanix.xihu.pmms.api.dto.response;

import java.time.LocalDateTime;
import java.util.Map;

import lombok.Data;

/**
 * @Description 分页查询巡检表单记录状态 返回实体信息
 **/
@Data
public class TaskPatrolFormRecordPageDTO {

    /**
     * 巡检表单记录Id
     */
    private Long id;

    /**
     * 巡检任务Id
     */
    private Long taskId;

    /**
     * 巡检任务名称
     */
    private String taskName;

    /**
     * 巡检结束时间
     */
    private LocalDateTime patrolEndTime;

    /**
     * 巡检开始时间
     */
    private LocalDateTime patrolStartTime;

    /**
     * 巡检单位id
     */
    private Long businessEntityId;

    /**
     * 巡检单位名称
     */
    private String businessEntityName;

    /**
     * 巡检单位所属单位id
     */
    private Long orgId;

    /**
     * 巡检单位所属单位名称
     */
    private String orgName;

    /**
     * 巡检单位所属部门id
     */
    private Long depId;

    /**
     * 巡检单位所属部门名称
     */
    private String depName;

    /**
     * 组织部门信息:部门名称 - 上一级部门，逗号分隔。
     * 例如：运维部 - 养护业务部,宣传部 - 市政事业部
     */
    private String orgDepInfo;

    /**
     * 巡检人id
     */
    private Long patrolStaffId;

    /**
     * 巡检人名称
     */
    private String patrolStaffName;

    /**
     * 巡检表单状态:1-待处理(待开始);2-处理中(doing);3-已处理(done);4-撤回为保存(过期不处理则设置为状态)
     */
    private Integer patrolStatus;

    /**
     * 状态：1-正常（待处理、已处理）；2-撤销（处理中）；3-过期
     */
    private Integer status;

    /**
     * 巡检任务对应状态名称
     */
    private String statusName;

    /**
     * 是否需要提交。0：不需要 1：需要
     */
    private Integer isSubmit;

    /**
     * 巡检按钮变量
     */
    private Map<String, String> variables;
}
