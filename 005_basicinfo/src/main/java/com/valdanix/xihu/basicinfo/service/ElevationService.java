package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Elevation;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.ElevationReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ElevationSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.ElevationDTO;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 高程服务类
 * </p>
 *
 */
public interface ElevationService extends IService<Elevation> {

    /**
     * 分页查询
     *
     * @param searchDTO
     * @return
     */
    Page<ElevationDTO> page(ElevationSearchDTO searchDTO);

    /**
     * 查询所有高程
     *
     * @return
     */
    List<ElevationDTO> listObjects();

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    ElevationDTO detail(Long id);

    /**
     * 添加或者修改水准点
     *
     * @param reqDTO
     * @return
     */
    ElevationReqDTO saveAndModify(ElevationReqDTO reqDTO);

    /**
     * 批量删除
     *
     * @param deleteRequest
     * @return
     */
    Boolean deleteBatches(BatchDeleteRequest deleteRequest);

    /**
     * 导入
     *
     * @param file
     * @return
     */
    List<ElevationDTO> importData(MultipartFile file);

    /**
     * 更新地理信息
     *
     * @param model
     * @param property
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> model, Map<String, Object> property);
}
