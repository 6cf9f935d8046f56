/*
 * Adds polder DTO queries to the inherited BaseMapper methods: paged by name, a full list, and a
 * detail by id.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Polder;
import com.valdanix.xihu.basicinfo.dto.response.polder.PolderDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水利圩垸表 Mapper 接口
 * </p>
 */
public interface PolderMapper extends BaseMapper<Polder> {

    Page<PolderDTO> page(Page page, @Param("name") String name);

    /**
     * This no-argument overload sits beside BaseMapper's selectList(Wrapper), so a call with no
     * arguments lands here and returns DTOs.
     */
    List<PolderDTO> selectList();

    PolderDTO detail(@Param("id") Long id);
}
