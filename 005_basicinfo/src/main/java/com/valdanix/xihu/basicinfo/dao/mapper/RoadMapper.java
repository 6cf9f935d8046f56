package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Road;
import com.valdanix.xihu.basicinfo.dto.request.RoadSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadOverViewResDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadPageResDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 道路表 Mapper 接口
 * </p>
 *
 */
public interface RoadMapper extends BaseMapper<Road> {

    /**
     * 分页
     *
     * @param page
     * @param req
     * @return
     */
    Page<RoadPageResDTO> page(Page page, @Param("req") RoadSearchReqDTO req);

    /**
     * 所有数据
     *
     * @return
     */
    List<RoadPageResDTO> findList();

    /**
     * 左侧列表概览指标
     *
     * @param id
     * @return
     */
    RoadOverViewResDTO leftOverView(@Param("id") Long id);

}
