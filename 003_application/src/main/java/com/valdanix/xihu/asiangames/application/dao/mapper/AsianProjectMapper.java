package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProject;
import com.valdanix.xihu.asiangames.dto.request.AsianProjectPageRequest;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectDTO;
import com.valdanix.xihu.asiangames.dto.response.AsianProjectPageDTO;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 亚运项目表 Mapper 接口
 * </p>
 *
 */
public interface AsianProjectMapper extends BaseMapper<AsianProject> {

    /**
     * 分页查询
     *
     * @param page
     * @param req
     * @return
     */
    Page<AsianProjectPageDTO> page(Page page, @Param("req") AsianProjectPageRequest req);

    /**
     * 查询所有（导出）
     *
     * @return
     */
    List<AsianProjectPageDTO> exportList();

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    AsianProjectDTO findDtoById(@Param("id") Long id);

    /**
     * 查询（包含子盘查对象的亚运项目）
     *
     * @return
     */
    List<AsianProjectPageDTO> listAll(@Param("inventoryIds") Set<Long> inventoryIds, @Param("typeIds") List<Long> typeIds);

    /**
     * 查询（某盘查对象的所有项目）
     *
     * @return
     */
    List<AsianProjectPageDTO> listByInventoryId(@Param("inventoryId") Long inventoryId);



}
