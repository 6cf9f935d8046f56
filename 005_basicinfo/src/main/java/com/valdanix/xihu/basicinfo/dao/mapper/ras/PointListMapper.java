/*
 * Point list access: BaseMapper CRUD plus one unpaged point query.
 */
package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ras.PointList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.PointListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface PointListMapper extends BaseMapper<PointList> {

    /**
     * Filters come from the same LineBindRequestDTO used by the line queries, read as req.<field>.
     */
    List<PointListDTO> findPointList( @Param("req") LineBindRequestDTO req);

}
