/*
 * Request body for saving a pump dispatch record: its content, related river and station ids, and
 * picture entries.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpDispachSaveRequest {

    private Long id;

    /**
     * 调度内容
     */
    private String dispachContent;

    private String riverIds;
    private String stationIds;
    private Long stationId;
    private List<String> pics;

}
