package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirListRequest;
import com.valdanix.xihu.basicinfo.dto.request.shantangreservoir.ShantangReservoirQueryRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverNetworkInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.shantangreservoir.ShantangReservoirDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 山塘水库表 Mapper 接口
 * </p>
 *
 */
public interface ShantangReservoirMapper extends BaseMapper<ShantangReservoir> {
    /**
     * 分页查询
     *
     * @param page
     * @param request
     * @return
     */
    IPage<ShantangReservoirDTO> getAll(Page<Object> page, @Param("request") ShantangReservoirQueryRequest request);

    /**
     * 获取所有
     *
     * @param request
     * @return
     */
    List<ShantangReservoirDTO> listAll(@Param("request") ShantangReservoirListRequest request);

    /**
     * 统计
     *
     * @return
     */
    RiverNetworkInfoDTO count();

    /**
     * 详情获取
     *
     * @param id
     * @param typeCode
     * @return
     */
    ShantangReservoirDTO overview(@Param("objectid") Long id, @Param("typeCode") String typeCode);

}
