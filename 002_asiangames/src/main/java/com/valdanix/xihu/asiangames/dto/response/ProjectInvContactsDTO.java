/*
 * One inventory contact for output; it mirrors ProjectInvContacts without isDeleted and adds
 * typeName beside the numeric type.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ProjectInvContactsDTO {
    private Long id;
    @ApiModelProperty("清单id")
    private Long inventoryId;
    @ApiModelProperty("类型")
    private Integer type;
    @ApiModelProperty("类型名称")
    private String typeName;
    @ApiModelProperty("负责人")
    private String name;
    @ApiModelProperty("电话")
    private String phone;
}
