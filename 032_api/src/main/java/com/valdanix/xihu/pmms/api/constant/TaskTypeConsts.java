package com.valdanix.xihu.pmms.api.constant;

/**
 * 功能描述: 任务类型常量
 *
 */
public class TaskTypeConsts {

    /**
     * 巡检任务
     */
    public static final Integer PATROL_TASK = 1;

    /**
     * 上传附件
     */
    public static final Integer UPLOAD_TASK = 2;

}
