/*
 * Filter for listing stations by name only.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import lombok.Data;

@Data
public class AutoStationListRequest {

    private String name;

}
