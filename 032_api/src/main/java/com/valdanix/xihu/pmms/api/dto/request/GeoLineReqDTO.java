/*
 * Pairs a river id with a line geometry wrapped in GeoModel, with no validation on either field.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import com.valdanix.xihu.pmms.api.dto.geo.GeoLine;
import com.valdanix.xihu.pmms.api.dto.geo.GeoModel;

import lombok.Data;

@Data
public class GeoLineReqDTO {

    private Long riverId;

    private GeoModel<GeoLine> geometryLine;
}
