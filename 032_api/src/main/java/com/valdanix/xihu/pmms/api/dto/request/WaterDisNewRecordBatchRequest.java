/*
 * Request body for acting on several report records at once, carrying their ids, a content text
 * and a staff id; Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@ApiModel(value = "new引配水报送记录批量审核请求")
@Data
public class WaterDisNewRecordBatchRequest {

    @ApiModelProperty(value = "表单记录id")
    @NotNull(message = "记录id不能为空")
    private List<Long> ids;


    @ApiModelProperty(value = "内容信息")
    private String content;


    /**
     * Hidden in the Swagger model, so the generated API docs do not show this field.
     */
    @ApiModelProperty(value = "人员id", hidden = true)
    private Long staffId;
}
