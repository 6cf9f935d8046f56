/*
 * MyBatis-Plus mapper for construction-facility info. BaseMapper gives CRUD on
 * RiverFacilitiesInfo, and the three added queries all yield RiverFacInfoPage rows, so paging,
 * listing and export share one row shape.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFacilitiesInfo;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverFacInfoPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverFacInfoPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 建设设施信息表 Mapper 接口
 * </p>
 *
 */
public interface RiverFacilitiesInfoMapper extends BaseMapper<RiverFacilitiesInfo> {

    /**
     * 分页
     *
     * @param page
     * @param req
     * @return
     */
    Page<RiverFacInfoPage> page(Page page, @Param("req") RiverFacInfoPageRequest req);

    /**
     * Uses the same filter as page under the "req" key but has no Page argument, so all matches
     * come back in one list.
     */
    List<RiverFacInfoPage> list(@Param("req") RiverFacInfoPageRequest req);

    /**
     * 导出列表
     *
     * @param req
     * @return
     */
    List<RiverFacInfoPage> exportList(@Param("req") RiverFacInfoExportRequest req);
}
