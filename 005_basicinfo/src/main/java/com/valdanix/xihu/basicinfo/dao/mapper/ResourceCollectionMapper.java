/*
 * Lists a staff member's collection records as ResourceCollectionDTO, beside the inherited
 * BaseMapper methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceCollection;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceCollectionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用户订阅收藏表 Mapper 接口
 * </p>
 */
public interface ResourceCollectionMapper extends BaseMapper<ResourceCollection> {

    /**
     * The staff id is bound as staffId, and an id with no rows yields an empty list.
     */
    List<ResourceCollectionDTO> listByStaffId(@Param("staffId") Long staffId);
}
