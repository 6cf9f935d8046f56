/*
 * Adds a paged search of on-site problems, returning PresenProblemResDTO rows, to the inherited
 * BaseMapper methods.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblem;
import com.valdanix.xihu.basicinfo.dto.request.PresentProblemSearDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.PresenProblemResDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 现场问题 Mapper 接口
 * </p>
 */
public interface PresenProblemMapper extends BaseMapper<PresenProblem> {

    /**
     * Search fields reach the statement only through req, and the leading Page carries the paging.
     */
    Page<PresenProblemResDTO> page(Page page, @Param("req") PresentProblemSearDTO req);
}
