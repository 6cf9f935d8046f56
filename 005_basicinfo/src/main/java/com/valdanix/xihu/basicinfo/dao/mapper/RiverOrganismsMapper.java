/*
 * MyBatis-Plus mapper for aquatic organism records. BaseMapper gives CRUD on RiverOrganisms. The
 * paged query and list share RiverOrganisnsRequest under "req" but return different DTOs, and two
 * river-id queries return per-point detail and imagery counts.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.RiverOrganisms;
import com.valdanix.xihu.basicinfo.dto.request.RiverOrganisnsRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganismsVideoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverOrganisnsPage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道水生物表 Mapper 接口
 * </p>
 *
 */
public interface RiverOrganismsMapper extends BaseMapper<RiverOrganisms> {
    /**
     * 分页查询
     *
     * @param page
     * @param req
     * @return
     */
    Page<RiverOrganisnsDTO> selectAllByPage(Page page, @Param("req") RiverOrganisnsRequest req);

    /**
     * 查询所有监测点
     *
     * @param riverId
     * @return
     */
    List<RiverOrganisnsDTO> selectListByRiverId(@Param("riverId") Long riverId);

    /**
     * 查询每个监测点的影像和水生物个数
     *
     * @param riverId
     * @return
     */
    List<RiverOrganismsVideoDTO> selectVideoByRiverId(@Param("riverId") Long riverId);

    /**
     * Takes the same request as selectAllByPage but returns RiverOrganisnsPage rather than
     * RiverOrganisnsDTO, so the two result mappings differ.
     */
    List<RiverOrganisnsPage> list(@Param("req") RiverOrganisnsRequest req);
}
