/*
 * Project details for a station: a manage-house flag, area and pictures, start-up and completion
 * times, the construction organisation and contact, and engineering level, scale and building
 * level, each paired with a display name.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class StaWatGateProjDTO {

    private Integer isManageHouse;

    private Double manageHouseArea;

    /**
     * A date only, unlike completionTime, which is a LocalDateTime.
     */
    private LocalDate startUpTime;

    private Integer monitorEquipment;

    private Long id;

    private Long stationId;

    /**
     * Plain picture strings; manageHousePicsDetails below holds PicSpacePage detail entries for
     * the manage house.
     */
    private List<String> manageHousePics;

    private String conOrgName;

    private String contactName;

    private String contactPhoneName;

    private Integer engineeringLevel;

    private String engineeringLevelName;

    private Integer engineeringScale;

    private String engineeringScaleName;

    private String majorBuildingLevel;

    private String majorBuildingLevelName;

    private List<PicSpacePage> manageHousePicsDetails;

    private LocalDateTime completionTime;

}
