/*
 * A parameter type as a code and a display name.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import lombok.Data;

@Data
public class LineWarningConfigParamTypeDTO {

    private String code;

    private String name;

}
