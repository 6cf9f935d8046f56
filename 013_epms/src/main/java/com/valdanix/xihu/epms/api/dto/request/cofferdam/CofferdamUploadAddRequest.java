/*
 * Request body for saving a cofferdam new-build report. Bean validation rejects a null or empty
 * name and a null riverId with the given messages; the other fields are optional. A null id means
 * a new report, and submit chooses between submitting and keeping a draft.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("围堰新建上报保存请求")
public class CofferdamUploadAddRequest {

    @ApiModelProperty("主键, 空为新增")
    private Long id;

    @ApiModelProperty("名称")
    @NotEmpty(message = "名称不能为空～")
    private String name;

    @ApiModelProperty("河道id")
    @NotNull(message = "河道id不能为空～")
    private Long riverId;

    @ApiModelProperty("位置")
    private String location;

    @ApiModelProperty("养护单位")
    private String curingOrgName;

    @ApiModelProperty("涉河单位名称")
    private String licOrgName;

    @ApiModelProperty("联系电话")
    private String contractPhone;

    @ApiModelProperty("许可期限-开始")
    private LocalDateTime licenceStartDate;

    @ApiModelProperty("许可期限-结束")
    private LocalDateTime licenceEndDate;

    @ApiModelProperty("围堰形式")
    private String form;

    @ApiModelProperty("面积 单位m2")
    private Double area;

    @ApiModelProperty("长度 单位m")
    private Double length;

    @ApiModelProperty("宽度 单位m")
    private Double width;

    @ApiModelProperty("纬度")
    private String latitude;

    @ApiModelProperty("经度")
    private String longitude;

    @ApiModelProperty("图片id")
    private List<String> pics;

    /**
     * This is a primitive boolean, so a body without submit binds false and saves a draft.
     */
    @ApiModelProperty("true 提交, false 暂存")
    private boolean submit;

    /**
     * Hidden from the Swagger model; its description says it is taken from the token rather than
     * sent by the client.
     */
    @ApiModelProperty(value = "上报人id, 由token取得", hidden = true)
    private Long staffId;
}
