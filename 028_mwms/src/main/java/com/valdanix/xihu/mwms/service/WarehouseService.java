/*
 * Declares warehouse operations on top of MyBatis-Plus IService<Warehouse>, covering location
 * updates, queries, save-or-update, deletion, import and template export. WarehouseRpcImpl calls
 * listByIds to answer its internal list endpoint.
 */
package com.valdanix.xihu.mwms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.mwms.api.dto.GeoModel;
import com.valdanix.xihu.mwms.api.dto.GeoSinPoint;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestDTO;
import com.valdanix.xihu.mwms.api.dto.request.WareHouseRequestSaveDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseImportDTO;
import com.valdanix.xihu.mwms.api.dto.response.WareHouseResponseDTO;
import com.valdanix.xihu.mwms.dao.entity.Warehouse;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface WarehouseService extends IService<Warehouse> {

    /**
     * Applies location data from a GeoModel of GeoSinPoint values, with extra values passed in a
     * string-keyed map.
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> params);

    /**
     * 分页
     *
     * @param paramDTO
     * @return
     */
    Page<WareHouseResponseDTO> page(WareHouseRequestDTO paramDTO);

    /**
     * 查询所有
     * @return
     */
    List<WareHouseResponseDTO> listAll();

    /**
     * Takes a plain list of warehouse ids, whatever the parameter name says. WarehouseRpcImpl only
     * calls it with at least one id.
     */
    List<WareHouseResponseDTO> listByIds(List<Long> paramDTO);
    /**
     * 新建或更新
     * @param wareHouseRequestSaveDTO
     * @return
     */
    WareHouseRequestSaveDTO saveAndModify(WareHouseRequestSaveDTO wareHouseRequestSaveDTO);

    /**
     * 删除一条
     * @param id
     * @return
     */
    Boolean deleteOne(Long id);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    Boolean deleteBatches(Long[] ids);

    /**
     * 导入
     *
     * @param importDTOList
     *
     */
    Boolean importData(List<WareHouseImportDTO> importDTOList);

    /**
     * 导出模板
     * @param response
     */
    void exportTemplate(HttpServletResponse response);

    WareHouseResponseDTO detail(@RequestParam Long id);
}
