/*
 * Queries public toilets as DTOs: paged by name and code, a full list, and one record by objectId.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PublicToilets;
import com.valdanix.xihu.basicinfo.dto.response.publicToilets.PublicToiletsDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公厕 Mapper 接口
 * </p>
 */
public interface PublicToiletsMapper extends BaseMapper<PublicToilets> {

    Page<PublicToiletsDTO> page(Page page, @Param("name") String name, @Param("code") String code);

    List<PublicToiletsDTO> listAll();

    /**
     * Overloads BaseMapper's selectById(Serializable). A Long argument picks this DTO version,
     * while a Serializable-typed argument picks the entity version.
     */
    PublicToiletsDTO selectById(@Param("objectId") Long objectId);
}
