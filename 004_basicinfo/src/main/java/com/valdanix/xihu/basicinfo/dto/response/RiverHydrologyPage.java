/*
 * Page row with an Integer function and its functionName, riverId, objectid and picNum.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverHydrologyPage {

    private String functionName;

    private Integer function;

    private Long riverId;

    private Long objectid;

    private Integer picNum;

}
