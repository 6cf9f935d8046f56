/*
 * Filter for listing these roads by an optional Integer type.
 */
package com.valdanix.xihu.basicinfo.dto.request.lawEnf;

import lombok.Data;

@Data
public class LawEnfRoadListRequest {

    private Integer type;

}
