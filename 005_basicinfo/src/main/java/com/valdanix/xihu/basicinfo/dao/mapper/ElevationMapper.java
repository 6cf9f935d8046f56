package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.Elevation;
import com.valdanix.xihu.basicinfo.dto.request.ElevationSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.ElevationDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水位阈值 Mapper 接口
 * </p>
 *
 */
public interface ElevationMapper extends BaseMapper<Elevation> {

    /**
     * 分页
     * @param page
     * @param req
     * @return
     */
    Page<ElevationDTO> page(Page page, @Param("req") ElevationSearchDTO req);

    /**
     * 列表
     * @return
     */
    List<ElevationDTO> listObjects();

    /**
     * 详情
     * @param objectId
     * @return
     */
    ElevationDTO detail(@Param("objectId") Long objectId);
}
