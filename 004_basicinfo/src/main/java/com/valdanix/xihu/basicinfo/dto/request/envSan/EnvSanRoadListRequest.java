/*
 * Filter for listing roads, narrowed only by an Integer type that may be null.
 */
package com.valdanix.xihu.basicinfo.dto.request.envSan;

import lombok.Data;

@Data
public class EnvSanRoadListRequest {

    private Integer type;

}
