/*
 * Full station view: code, name, completion year and create time, a point geometry, and pictures
 * both as raw strings and as file details.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanManageStation;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class UrbanManageStationDTO {

    private List<CommonFileDTO> picDetails;

    private Long objectid;

    private String code;

    private List<String> pics;

    private GeoModel<GeoSinPoint> geometry;

    /**
     * The year is held as a LocalDateTime here, while the export and import DTOs carry it as a
     * String.
     */
    private LocalDateTime completionYear;

    private LocalDateTime createTime;

    private String name;

}
