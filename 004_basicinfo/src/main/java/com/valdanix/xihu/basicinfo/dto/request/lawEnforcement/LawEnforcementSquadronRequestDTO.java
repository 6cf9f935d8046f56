/*
 * Holds a name, objectid, picture references and one point geometry, the same shape as
 * EnvSanOfficeSaveRequest.
 */
package com.valdanix.xihu.basicinfo.dto.request.lawEnforcement;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

@Data
public class LawEnforcementSquadronRequestDTO {

    private String name;

    private Long objectid;

    private List<String> pics;

    private GeoModel<GeoSinPoint> geometry;

}
