/*
 * Save payload for a named group under an entity type, listing member item ids, plus a separate
 * monitorItemId.
 */
package com.valdanix.xihu.basicinfo.dto.request.monitor;

import java.util.List;

import lombok.Data;

@Data
public class MonItmGrpSaveRequest {

    private String name;

    private Long id;

    private Long entityTypeId;

    private List<Long> items;

    private Long monitorItemId;

}
