/*
 * MyBatis-Plus mapper for urban management stations, adding one paged query to BaseMapper's CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.UrbanManageStation;
import com.valdanix.xihu.basicinfo.dto.request.UrbanManageStation.UrbanManageStationRequestDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 城市管理工作站表 Mapper 接口
 * </p>
 *
 */
public interface UrbanManageStationMapper extends BaseMapper<UrbanManageStation> {

    /**
     * Returns entity rows rather than a DTO, with the request bound as "req".
     */
    Page<UrbanManageStation> page(Page page, @Param("req") UrbanManageStationRequestDTO urbanManageStationRequestDTO);

}
