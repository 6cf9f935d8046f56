/*
 * River entry with code, name, an Integer waterLevel, coordinates and createTime, holding its
 * pictures both as picIds and as RiverFraSurPicDto details.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class RiverFractureSurfaceDTO {

    private Long riverId;

    private Integer waterLevel;

    private List<String> picIds;

    private String code;

    private Long objectid;

    private List<RiverFraSurPicDto> pictures;

    private String longitude;

    private String latitude;

    private LocalDateTime createTime;

    private String name;

}
