/*
 * Line list access: BaseMapper CRUD plus a paged binding query and an unpaged river line list,
 * both taking LineBindRequestDTO as "req".
 */
package com.valdanix.xihu.basicinfo.dao.mapper.ras;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface LineListMapper extends BaseMapper<LineList> {

    /**
     * pageParam is typed Page<Object>, yet the results come back as IPage<LineListDTO>.
     */
    IPage<LineListDTO> findLineBindPage(Page<Object> pageParam, @Param("req") LineBindRequestDTO req);

    List<LineListDTO>  findRiverLineList(@Param("req") LineBindRequestDTO req);
}
