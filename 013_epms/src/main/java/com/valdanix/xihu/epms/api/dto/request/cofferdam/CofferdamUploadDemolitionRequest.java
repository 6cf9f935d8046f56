/*
 * Request body for saving a demolition report on an existing cofferdam, with pictures and a
 * remark. Validation requires cofferdamId, and a null id means a new report.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@Data
@ApiModel("围堰拆除上报保存请求")
public class CofferdamUploadDemolitionRequest {

    @ApiModelProperty("主键, 空为新增")
    private Long id;

    @ApiModelProperty("围堰id")
    @NotNull(message = "围堰id不能为空～")
    private Long cofferdamId;

    @ApiModelProperty("图片id")
    private List<String> pics;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * A missing submit binds false, which saves a draft.
     */
    @ApiModelProperty("true 提交, false 暂存")
    private boolean submit;

    @ApiModelProperty(value = "上报人id, 由token取得", hidden = true)
    private Long staffId;
}
