/*
 * One link row between a river id and a station id, with an integer type code.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class StationRiverRelDTO {

    private Long id;

    private Long riverId;

    private Long stationId;

    private Integer type;

}
