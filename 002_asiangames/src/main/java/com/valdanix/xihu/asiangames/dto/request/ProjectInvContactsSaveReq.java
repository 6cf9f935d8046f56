/*
 * One contact row in an inventory save: a type code, a name and a phone, with none of them
 * validated.
 */
package com.valdanix.xihu.asiangames.dto.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProjectInvContactsSaveReq {
    @ApiModelProperty("类型 1工程建设 2应急保障 3长效管理 4其他")
    private Integer type;
    @ApiModelProperty("负责人")
    private String name;
    @ApiModelProperty("电话")
    private String phone;
}
