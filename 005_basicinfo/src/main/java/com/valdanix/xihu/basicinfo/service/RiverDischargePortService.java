package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDischargePort;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverDischargePortPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortExportDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortPage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 河道排口基本信息 服务类
 * </p>
 */
public interface RiverDischargePortService extends IService<RiverDischargePort> {

    /**
     * 河道排口列表
     *
     * @param riverId
     * @return
     */
    Result<List<RiverDischargePortPage>> list(Long riverId);

    /**
     * 分页列表查询
     *
     * @param req
     * @return
     */
    Result<IPage<RiverDischargePortPage>> page(RiverDischargePortPageRequest req);

    /**
     * 新增
     *
     * @param riverDischargePortDTO
     * @return
     */
    Result<Long> add(RiverDischargePortDTO riverDischargePortDTO);

    /**
     * 修改
     *
     * @param riverDischargePortDTO
     * @return
     */
    Result<Long> update(RiverDischargePortDTO riverDischargePortDTO);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    Result delete(List<Long> ids);

    /**
     * 导出
     *
     * @param req
     * @return
     */
    List<RiverDischargePortPage> export(RiverDischargePortPageRequest req);

    /**
     * 详情
     *
     * @param id
     * @return
     */
    RiverDischargePortDTO detail(Long id);

    /**
     * 河长驾驶舱-根据类型获取河道排口列表
     *
     * @param type
     * @return
     */
    List<RiverDischargePortPage> listByType(Integer type);

    /**
     * Takes rows already parsed into RiverDischargePortExportDataDTO. Export returns
     * RiverDischargePortPage instead, so import and export do not share a row type. Returns a bare
     * Integer, not a Result like add and update.
     */
    Integer importData(List<RiverDischargePortExportDataDTO> dataList);

    /**
     * Statistics come back as plain name/value pairs without a Result wrapper, unlike list and
     * page.
     */
    List<NameValueDTO> countStatistics();
}
