/*
 * Holds a river segment id, aroundDis, a longitude/latitude pair and query text, all as unparsed
 * strings.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class OutfallAroundDTO {

    private String riverSegmentId;
    private String aroundDis;
    private String longitude;
    private String latitude;
    private String query;

}
