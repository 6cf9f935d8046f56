/*
 * Pairs a numeric code with its display name, for listing contact types.
 */
package com.valdanix.xihu.asiangames.dto.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class InvContactsTypeDTO {
    @ApiModelProperty("编码")
    private Integer code;
    @ApiModelProperty("名称")
    private String name;
}
