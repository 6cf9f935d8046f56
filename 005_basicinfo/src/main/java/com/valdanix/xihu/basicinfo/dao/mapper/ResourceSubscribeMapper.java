/*
 * Lists a staff member's subscribed resources as ResourceSubscribeDTO, beside the inherited
 * BaseMapper methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 资源订阅表 Mapper 接口
 * </p>
 */
public interface ResourceSubscribeMapper extends BaseMapper<ResourceSubscribe> {

    /**
     * The staff id is bound as staffId, and an id with no rows yields an empty list.
     */
    List<ResourceSubscribeDTO> subscribedList(@Param("staffId") Long staffId);
}
