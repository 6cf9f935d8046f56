/*
 * Lombok-backed data holder for one user task activity of a process, with Swagger labels for API
 * docs.
 */
package com.valdanix.xihu.basicinfo.dto.response.process;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("流程用户任务活动dto")
@Data
public class ProcessUserTaskAcitityDTO {

    /**
     * The process id is numeric, while the definition id below is a string.
     */
    @ApiModelProperty("流程id")
    private Long processId;
    @ApiModelProperty("流程定义id")
    private String processDefineId;
    @ApiModelProperty("活动id")
    private String activityId;
    @ApiModelProperty("活动名称")
    private String activityName;
    @ApiModelProperty("表单key")
    private String formKey;
    /**
     * Boxed Integer, so it may be null when no order is supplied.
     */
    @ApiModelProperty("排序")
    private Integer order;
}
