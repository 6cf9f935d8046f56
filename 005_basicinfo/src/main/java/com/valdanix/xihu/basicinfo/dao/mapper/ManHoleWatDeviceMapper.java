/*
 * Adds paged, detail and list queries returning ManHoleWatDeviceDTO to MyBatis-Plus's generic
 * ManHoleWatDevice CRUD.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDevicePageRequest;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWatDeviceRequest;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 井盖相关监测设备 Mapper 接口
 * </p>
 *
 */
public interface ManHoleWatDeviceMapper extends BaseMapper<ManHoleWatDevice> {

    /**
     * 设备分页查询
     */
    Page<ManHoleWatDeviceDTO> page(Page page,@Param("req") ManHoleWatDevicePageRequest req);

    ManHoleWatDeviceDTO detail(Long id);

    ManHoleWatDeviceDTO detailByObjectId(Long objectId);

    List<ManHoleWatDeviceDTO> listAll();

    /**
     * Request fields are read as req.field; an empty result is an empty list.
     */
    List<ManHoleWatDeviceDTO> findWatDevList(@Param("req") ManHoleWatDeviceRequest req);

    List<ManHoleWatDeviceDTO> findList();
}
