package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ElectricFence;
import com.valdanix.xihu.basicinfo.dto.response.ElectricFenceResponseDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 电子围栏 Mapper 接口
 * </p>
 *
 */
public interface ElectricFenceMapper extends BaseMapper<ElectricFence> {
    /**
     * 分页
     *
     * @param page
     * @param name
     * @return
     */
    Page<ElectricFenceResponseDTO> page(Page page, @Param("name") String name);
}
