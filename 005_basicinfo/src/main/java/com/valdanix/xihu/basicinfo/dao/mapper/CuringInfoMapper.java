package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.SluiceAndPumpDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Queries over curing records by business type, organisation, entity or river. Methods that take
 * now or a date use the time the caller passes rather than a clock read here, so the caller
 * decides what counts as current. Most methods bind type as BusinessTypeEnum.
 * listCurrentByOrgIdAndType and listCurrentByEntityIdAndType take it as a String, so callers must
 * convert the type themselves.
 */
public interface CuringInfoMapper extends BaseMapper<CuringInfo> {

    /**
     * listByEntityId
     * @param type
     * @param entityId
     * @return
     */
    List<CuringInfoDTO> listByEntityId(@Param("type") BusinessTypeEnum type, @Param("entityId") Long entityId);

    /**
     * listCurrentByEntityId
     * @param type
     * @param entityId
     * @param now
     * @return
     */
    List<CuringInfoDTO> listCurrentByEntityId(@Param("type") BusinessTypeEnum type, @Param("entityId") Long entityId, @Param("now") LocalDateTime now);

    /**
     * getAll
     * @param page
     * @param type
     * @param name
     * @return
     */
    IPage<CuringInfoDTO> getAll(Page<Object> page, @Param("type") BusinessTypeEnum type, @Param("name") String name);

    /**
     * listUpToDate
     * @return
     */
    List<CuringInfoDTO> listUpToDate();

    /**
     * listUpToDateRoad
     * @return
     */
    List<CuringInfoDTO> listUpToDateRoad();

    /**
     * 查询有效的养护信息
     * @param riverId
     * @param type
     * @return
     */
    List<RiverCuringDTO> selectByRiverId(@Param("riverId") Long riverId, @Param("type") BusinessTypeEnum type);

    /**
     * 根据riverId找当前的养护信息
     * @param riverId
     * @param parse
     * @return
     */
    CuringInfoDTO findCurrentByRiverId(@Param("riverId") Long riverId, @Param("now") LocalDateTime parse);


    /**
     * 查询河道所有有效的养护信息
     * @return
     */
    List<RiverCuringDTO> selectAll();

    /**
     * 查询离当前日期最近的河道养护信息，包含未来 + 历史
     * @param riverId
     * @param now
     * @return
     */
    List<RiverCuringDTO> findNearestByRiverId(@Param("riverId") Long riverId, @Param("now") LocalDateTime now);

    /**
     * 通过curingOrgId(河道id)查询水闸水泵
     * @param curingOrgId
     * @param type
     * @return
     */
    List<SluiceAndPumpDTO> selectSluiceAndPumpsByCuringOrgId(@Param("curingOrgId") Long curingOrgId, @Param("stationName") String stationName, @Param("type") BusinessTypeEnum type);

    /**
     * 查询养护路段信息
     * @param curingOrgId
     * @return
     */
    List<RoadDTO> selectRoadByCuringOrgId(@Param("curingOrgId") Long curingOrgId, @Param("roadName") String roadName, @Param("type") BusinessTypeEnum type);

    /**
     * 根据curingOrgId和businessTypeNo查询CuringInfo
     *
     * @param curingOrgId              养护机构的id
     * @param businessTypeNo           养护类型
     * @return
     */
    List<CuringInfoDTO> listByOrgIdAndType(@Param("curingOrgId") Long curingOrgId, @Param("type") BusinessTypeEnum businessTypeNo);

    /**
     * 根据 curingOrgId 、 id 以及日期查询养护信息
     * @param curingOrgId
     * @param id
     * @param parse
     * @param type
     * @return
     */
    CuringInfoDTO findCuringInfo(@Param("curingOrgId") Long curingOrgId, @Param("id") Long id
            , @Param("time") LocalDate parse, @Param("type") BusinessTypeEnum type);


    /**
     * 根据curingOrgId、type找到当前的养护信息
     * @param curingOrgId
     * @param type
     * @param now
     * @return
     */
    List<CuringInfo> listCurrentByOrgIdAndType(@Param("curingOrgId") Long curingOrgId, @Param("type") String type, @Param("now") LocalDateTime now);


    /**
     * Entity-id counterpart of listCurrentByOrgIdAndType, returning CuringInfo entities rather
     * than DTOs. Unlike listCurrentByEntityId, type here is a String, not BusinessTypeEnum.
     * Several records may come back, and an empty list means nothing current matched.
     */
    List<CuringInfo> listCurrentByEntityIdAndType(@Param("entityId") Long entityId, @Param("type") String type, @Param("now") LocalDateTime now);

    /**
     * 查询所有污水在期的
     * @param now
     * @return
     */
    List<CuringInfo> listByEntityType(@Param("now") LocalDateTime now);
}
