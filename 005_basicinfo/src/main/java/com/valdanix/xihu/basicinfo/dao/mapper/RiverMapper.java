/*
 * MyBatis-Plus mapper for rivers. BaseMapper gives CRUD on River, and the added queries return
 * paged, listed and counted views. Several take a BusinessTypeEnum under "type" alongside the
 * request. Two take the current time as "now", so the comparison time is chosen by the caller in
 * Java.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverListRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverRequest;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverCountInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverPage;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 河道表 Mapper 接口
 * </p>
 *
 */
public interface RiverMapper extends BaseMapper<River> {

    /**
     * 分页查询
     *
     * @param page
     * @param req
     * @param now
     * @return
     */
    Page<RiverBasicInfo> selectAllByPage(Page page, @Param("req") RiverRequest req, @Param("now") LocalDateTime now);

    /**
     * Looks up rivers by the Long bound as "districtId". That key differs from the method name, so
     * the mapped statement must refer to "districtId".
     */
    List<RiverBasicInfo> selectRiversByDistributedId(@Param("districtId") Long districtId);

    /**
     * 列表查询
     *
     * @param req
     * @param type
     * @return
     */
    List<RiverPage> list(@Param("req") RiverRequest req, @Param("type") BusinessTypeEnum type);

    /**
     * 列表
     *
     * @param type
     * @param req
     * @return
     */
    List<RiverBasicInfo> selectAllByList(@Param("type") BusinessTypeEnum type, @Param("req") RiverListRequest req);

    /**
     * 根据河道等级查河道
     *
     * @param type
     * @param req
     * @return
     */
    List<RiverBasicInfo> listByLevel(@Param("type") BusinessTypeEnum type, @Param("req") RiverListRequest req);

    /**
     * Aggregate counts come back as one RiverCountInfoDTO, so the query must produce a single row.
     */
    RiverCountInfoDTO countInfo();

    /**
     * A second no-argument count that returns the same DTO shape as countInfo, so callers can
     * treat both results alike.
     */
    RiverCountInfoDTO countInfoCity();

    /**
     * Takes an org id plus the caller's current time under "now", as selectAllByPage does, so
     * time-dependent filtering uses a timestamp fixed by the caller.
     */
    List<CuringRiverDTO> listByCuringOrg(@Param("curingOrgId") Long curingOrgId, @Param("now") LocalDateTime now);

    /**
     * Returns name/value pairs and takes no filter arguments.
     */
    List<NameValueDTO> waterCountStatistics();
}
