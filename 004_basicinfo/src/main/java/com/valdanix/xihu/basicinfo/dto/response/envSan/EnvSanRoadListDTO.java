/*
 * Pairs an integer type code with its display name.
 */
package com.valdanix.xihu.basicinfo.dto.response.envSan;

import lombok.Data;

@Data
public class EnvSanRoadListDTO {

    private Integer type;

    private String typeName;

}
