/*
 * Water quality station data access: BaseMapper CRUD plus DTO-returning queries for paging,
 * filtering by river, detail and a full listing, an automatic-monitoring page and list, a
 * date-ranged diagram query, and relieveSubordinate by id. Paged methods take the page object
 * first and read their filters through the name "req".
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dto.WaterQualityStationDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAll;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestAllDTO;
import com.valdanix.xihu.basicinfo.dto.request.AutoMonitorStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.WaterQualityStationRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorDiagramDTO;
import com.valdanix.xihu.basicinfo.dto.response.AutoMonitorStationInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 水质监测站表 Mapper 接口
 * </p>
 *
 */
public interface WaterQualityStationMapper extends BaseMapper<WaterQualityStation> {

    /**
     * Unlike BaseMapper paging, the rows come back as WaterQualityStationDTO rather than entities.
     */
    IPage<WaterQualityStationDTO> pageList(IPage<WaterQualityStationDTO> page, @Param("req") WaterQualityStationRequestDTO requestDTO);

    List<WaterQualityStationDTO> findAllByRiverId(@Param("riverId") Long riverId);

    WaterQualityStationDTO detail(@Param("id") Long id);

    List<WaterQualityStationDTO> findAll();

    Page<AutoMonitorStationInfoDTO> stationPage(Page page, @Param("req") AutoMonitorStationRequestDTO requestDTO);

    /**
     * The date range is passed as two strings, pDateBegin and pDateEnd, alongside the req filters.
     */
    Page<AutoMonitorStationInfoDTO> stationPageAll(Page page, @Param("req") AutoMonitorStationRequestAllDTO requestDTO, @Param("pDateBegin") String pDateBegin,@Param("pDateEnd") String pDateEnd);

    //自动监测站列表
    List<AutoMonitorStationInfoDTO> stationList();

    /**
     * Takes AutoMonitorStationRequestAll, not the AutoMonitorStationRequestAllDTO used by
     * stationPageAll, with the same pair of date strings.
     */
    List<AutoMonitorDiagramDTO> diagram(@Param("req") AutoMonitorStationRequestAll requestDTO,@Param("pDateBegin") String pDateBegin,@Param("pDateEnd") String pDateEnd);

    /**
     * 解除归属
     * @param id
     * @return
     */
    Boolean relieveSubordinate(@Param("id")Long id);
}
