/*
 * Pairs an integer type code with its display name.
 */
package com.valdanix.xihu.basicinfo.dto.response.lawEnf;

import lombok.Data;

@Data
public class LawEnfRoadListDTO {

    private Integer type;

    private String typeName;

}
