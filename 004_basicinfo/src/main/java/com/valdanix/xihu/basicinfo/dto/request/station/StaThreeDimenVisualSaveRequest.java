/*
 * Save payload for a named item under staId, with an id and an orderIndex.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import lombok.Data;

@Data
public class StaThreeDimenVisualSaveRequest {

    private Long staId;

    private String name;

    private Long id;

    private Integer orderIndex;

}
