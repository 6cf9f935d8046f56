package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunityReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownPageReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionCommunityPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownPageDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 行政区划 Mapper 接口
 * </p>
 *
 */
public interface DivisionMapper extends BaseMapper<Division> {

    /**
     * 分页
     * @return
     */
    Page<DivisionTownPageDTO> townPage(Page page, @Param("req") DivisionTownPageReqDTO req);

    /**
     * 社区分页
     * @param page
     * @param divisionCommunityReqDTO
     * @return
     */
    Page<DivisionCommunityPageDTO> communityPage(Page page, @Param("req") DivisionCommunityReqDTO divisionCommunityReqDTO);
}
