/*
 * Declares the MyBatis-Plus mapper for eco-facility records. BaseMapper supplies single-table CRUD
 * on RiverEcoFacilitiesRec, and the added methods return DTO projections. The paged and unpaged
 * queries take the same RiverEcoFacRecPageRequest bound as "req", so their filters can be kept in
 * step. The export query takes its own request type but returns the same RiverEcoFacRecPage rows.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesRec;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecExportRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverEcoFacRecPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecDetail;
import com.valdanix.xihu.basicinfo.dto.response.RiverEcoFacRecPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 生态设施表 Mapper 接口
 * </p>
 *
 */
public interface RiverEcoFacilitiesRecMapper extends BaseMapper<RiverEcoFacilitiesRec> {

    /**
     * 分页
     *
     * @param page
     * @param req
     * @return
     */
    Page<RiverEcoFacRecPage> page(Page page, @Param("req") RiverEcoFacRecPageRequest req);

    /**
     * Unpaged counterpart of page: it takes the same request under the same "req" name but returns
     * every matching row as a plain list.
     */
    List<RiverEcoFacRecPage> list(@Param("req") RiverEcoFacRecPageRequest req);

    /**
     * 通过河道Id查询
     *
     * @param riverId
     * @return
     */
    List<RiverEcoFacRecDetail> listByRiverId(@Param("riverId") Long riverId);


    /**
     * 查询所有
     *
     * @return
     */
    List<RiverEcoFacRecDetail> findList();

    /**
     * 导出列表
     *
     * @param req
     * @return
     */
    List<RiverEcoFacRecPage> exportList(@Param("req") RiverEcoFacRecExportRequest req);
}
