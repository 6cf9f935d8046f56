/*
 * Declares pump info operations: save and detail both return StaPumpInfoDetailDTO, geometry comes
 * from a single-point GeoModel with a feature map, and overview returns a view DTO inside Result.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpInfo;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpInfoSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.StaPumpInfoViewDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpInfoDetailDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.Map;

public interface StaPumpInfoService extends IService<StaPumpInfo> {

    StaPumpInfoDetailDTO save(StaPumpInfoSaveRequest request);

    void updateGeoInfo(GeoModel<GeoSinPoint> geoJson, Map<String, Object> feature);

    StaPumpInfoDetailDTO detail(Long id);

    Result<StaPumpInfoViewDTO> overview(Long id);

}
