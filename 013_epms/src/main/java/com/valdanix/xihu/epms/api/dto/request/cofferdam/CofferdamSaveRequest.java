/*
 * Holds the fields a client sends to save a cofferdam record. When validated, only the name and
 * river id are checked, and the Swagger annotations describe each field in the API docs.
 */
package com.valdanix.xihu.epms.api.dto.request.cofferdam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel(value = "Cofferdam保存请求", description = "")
@Data
public class CofferdamSaveRequest implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty("主键")
    private Long objectid;

    @ApiModelProperty("围堰名称")
    @NotEmpty(message = "名称不能为空～")
    private String name;

    @ApiModelProperty("河道id")
    @NotNull(message = "河道id不能为空～")
    private Long riverId;

    @ApiModelProperty("围堰形式")
    private String form;

    @ApiModelProperty("位置")
    private String location;

    @ApiModelProperty("面积")
    private Double area;

    @ApiModelProperty("长度")
    private Double length;

    @ApiModelProperty("宽度")
    private Double width;

    @ApiModelProperty("项目id")
    private Long licProjectId;

    /**
     * Nothing here limits state to 1–3, so any Integer or null passes validation.
     */
    @ApiModelProperty("状态1.已审批 2.已备案 3.未审批(备案)")
    private Integer state;

    @ApiModelProperty("1.绕城内 2.绕城外")
    private Integer aroundCity;

    @ApiModelProperty("纬度")
    private String latitude;

    @ApiModelProperty("经度")
    private String longitude;

    @ApiModelProperty("联系电话")
    private String contractPhone;

    /**
     * Also unconstrained, so values other than 0 or 1 are accepted.
     */
    @ApiModelProperty("是否断水 0非断水围堰 1断水围堰")
    private Integer isBreak;
}
