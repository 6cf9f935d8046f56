/*
 * Update payload pairing a record, chosen by id and given a new name, with lists of factor ids and
 * station ids.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class WatQuaFacCatUpdateRequest {

    private String name;

    private Long id;

    private List<Long> factorIds;

    private List<Long> stationIds;

}
