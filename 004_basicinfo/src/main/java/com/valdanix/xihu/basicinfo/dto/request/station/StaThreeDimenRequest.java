/*
 * Adds an integer isTd and a station name string to the fields inherited from SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class StaThreeDimenRequest extends SearchBase {
    private Integer isTd;

    private String staName;
}
