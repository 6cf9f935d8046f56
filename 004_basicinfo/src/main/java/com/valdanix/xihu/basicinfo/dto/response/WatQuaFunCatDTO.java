/*
 * A named category with its station ids as a list and its station names joined into one string.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class WatQuaFunCatDTO {

    private Long id;

    private String name;

    private List<Long> stationIds;

    private String stationNames;

}
