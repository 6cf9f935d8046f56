package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.UrbanManageStation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.UrbanManageStation.UrbanManageStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationDTO;
import com.valdanix.xihu.basicinfo.dto.response.urbanManageStation.UrbanManageStationImportDTO;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * 城管站 service. page(UrbanManageStationRequestDTO) and save(UrbanManageStationDTO) overload
 * IService.page and IService.save rather than override them, because their parameter types differ.
 * A call with an entity or an IPage still resolves to the inherited MyBatis-Plus method.
 * importData takes rows that are already parsed, plus the header list, so the file is read before
 * this is called.
 */
public interface UrbanManageStationService extends IService<UrbanManageStation> {
    /**
     * 城区定位-城管站-列表页
     * @param params
     * @return
     */
    Page<UrbanManageStationDTO> page(UrbanManageStationRequestDTO params);

    /**
     * 城区定位-城管站列表
     * @return
     */
    List<UrbanManageStationDTO> lists();

    /**
     * 城区定位-城管站详情
     * @param id
     * @return
     */
    UrbanManageStationDTO detail(Long id);

    /**
     * 城区视频点-城管站-新增&修改
     * @param entity
     * @return
     */
    UrbanManageStationDTO save(UrbanManageStationDTO entity);

    /**
     * 城区视频点-城管站-单条删除
     * @param id
     * @return
     */
    Boolean deleteOne(Long id);

    /**
     * 城区视频点-城管站-批量删除
     * @param ids
     * @return
     */
    Boolean deleteBatches(List<Long> ids);

    /**
     * 下载模板
     * @param response
     */
    void exportTemplate(HttpServletResponse response);

    /**
     * 上传并解析文件
     * @param urbanInfoList
     * @param header
     * @return
     */
    Boolean importData(List<UrbanManageStationImportDTO> urbanInfoList, List<String> header);

    /**
     * 城区视频点-城管站-二维上图(gps坐标)
     * @param geoModel
     * @param headers
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> headers);
}
