/*
 * Vehicle location data access: BaseMapper supplies the generic CRUD, and two named queries add a
 * paged search and an online list.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dto.VehicleLocationDTO;
import com.valdanix.xihu.basicinfo.dto.request.VehicleLocationRequestDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 车辆定位信息表 Mapper 接口
 * </p>
 *
 */
public interface VehicleLocationMapper extends BaseMapper<VehicleLocation> {

    /**
     * Request fields are referenced in the statement as req.<field>, and the page argument comes
     * back filled with the matching rows.
     */
    IPage<VehicleLocation> pageList(IPage<VehicleLocation> page, @Param("req") VehicleLocationRequestDTO requestDTO);

    List<VehicleLocationDTO> getOnlineList();
}
