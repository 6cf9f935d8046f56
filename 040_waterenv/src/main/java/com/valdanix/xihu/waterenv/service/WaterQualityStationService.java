package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.api.dto.CommonIdsRequest;
import com.valdanix.xihu.waterenv.api.dto.request.WaterQualityWarningReqDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityWarningDTO;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;

import java.util.List;

/**
 * <p>
 * 水质检测站点表 服务类
 * </p>
 *
 */
public interface WaterQualityStationService extends IService<WaterQualityStation> {

    /**
     * 按id查询水质检测站点，id为空时查询全部
     *
     * @param commonIdsRequest 请求封装数据
     * @return 返回
     */
    List<WaterQualityStation> listByRequestIds(CommonIdsRequest commonIdsRequest);

    /**
     * 水环境管理-首页\水质概述
     * @return 各河道水域水质
     */
    List<WaterQualityResponseDTO> riverWaterQuality();

    /**
     * 预警信息设置分页
     *
     * @param waterQuality 查询条件
     * @return 预警信息分页
     */
    Page<WaterQualityWarningDTO> page(WaterQualityWarningReqDTO waterQuality);

    /**
     *  新增/预警信息设置
     *
     * @param waterQuality 预警信息
     * @return 成功 失败
     */
    Boolean modify(WaterQualityWarningDTO waterQuality);

    /**
     * 预警信息详情
     *
     * @param id id
     * @return 预警信息
     */
    WaterQualityWarningDTO detail(Long id);
}
