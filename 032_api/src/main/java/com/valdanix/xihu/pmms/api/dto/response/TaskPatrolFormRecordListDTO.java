package com.valdanix.xihu.pmms.api.dto.response;

import java.util.Map;

import lombok.Data;

/**
 * 任务表单巡查记录表单管理
 */
@Data
public class TaskPatrolFormRecordListDTO  {
    /**
     * id
     */
    private Long id;
    /**
     * 表单json
     */
    private String formJson;

    /**
     * 状态 状态 0未开始,1进行中，2已完成
     */
    private Integer status;


    /**
     * 是否提交 0暂存 1提交
     */
    private Integer isSubmit;

    /**
     * 表单策略
     */
    private Map<String,String> variables;



}
