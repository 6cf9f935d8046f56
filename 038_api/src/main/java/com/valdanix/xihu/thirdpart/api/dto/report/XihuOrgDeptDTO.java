/*
 * Carries a management unit's id and name, with getters, setters, equals, hashCode and toString
 * generated by Lombok.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class XihuOrgDeptDTO {
    @ApiModelProperty(value = "管理单位id")
    String orgDept;

    @ApiModelProperty(value = "管理单位名称")
    String orgDeptName;
}
