/*
 * Same two fields as LawEnfRoadListDTO: an integer type code and its name.
 */
package com.valdanix.xihu.basicinfo.dto.response.lawEnf;

import lombok.Data;

@Data
public class LawEnfRoadPageDTO {

    private Integer type;

    private String typeName;

}
