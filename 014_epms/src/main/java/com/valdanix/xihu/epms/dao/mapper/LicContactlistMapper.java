/*
 * Mapper for contact-list rows. Besides inherited CRUD, it declares page and list queries that
 * take the same LicContactlistPageRequest filter and return LicContactlistAllDTO rows, either
 * paged or as a full list.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.epms.api.dto.request.LicContactlistPageRequest;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistAllDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlist;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 移动审批-联络单 Mapper 接口
 * </p>
 */
public interface LicContactlistMapper extends BaseMapper<LicContactlist> {

    /**
     * The IPage goes first so MyBatis-Plus can page the query. The mapping SQL reaches the filter
     * as request.
     */
    IPage<LicContactlistAllDTO> page(IPage<LicContactlistAllDTO> page, @Param("request") LicContactlistPageRequest request);

    List<LicContactlistAllDTO> list(@Param("request") LicContactlistPageRequest request);
}
