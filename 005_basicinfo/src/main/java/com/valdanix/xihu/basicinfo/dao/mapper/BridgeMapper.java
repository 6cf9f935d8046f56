package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Bridge;
import com.valdanix.xihu.basicinfo.dto.response.BridgeDTO;
import com.valdanix.xihu.basicinfo.dto.response.BridgePageDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 桥梁 Mapper 接口
 * </p>
 *
 */
public interface BridgeMapper extends BaseMapper<Bridge> {

    /**
     * 分页
     *
     * @param page
     * @param name
     * @return
     */
    Page<BridgePageDTO> page(Page page, @Param("name") String name);

    /**
     * 列表
     *
     * @return
     */
    List<BridgeDTO> findList();
}
