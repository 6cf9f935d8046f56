/*
 * Declares the ponding point service on top of MyBatis-Plus IService CRUD for PondingPoint. Reads
 * return PondingPointDTO or summary DTOs. Create, batch create and modify take request DTOs plus a
 * messRecptId string. Files move through the servlet response for the template and through a
 * MultipartFile for imports. Defense tasks appear as a listing filter, as a link that
 * cancelRelateDefenseTask removes, and in a recomputation method that takes no arguments.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointAddDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointUpdateDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointImportDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointSearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointVideoListDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointService extends IService<PondingPoint> {

    Page<PondingPointDTO> page(PondingPointSearchReqDTO pondingPointReqDTO);


    /**
     * Filters by defense task, keyword, a startTime to endTime window and ponding type code, and
     * returns a plain list without the paging that page applies.
     */
    List<PondingPointDTO> listAll(Long defenseTaskId, String keyword, LocalDateTime startTime, LocalDateTime endTime, String pondingTypeCode);

    List<PondingPointDTO> listWithDefenseTask(LocalDateTime startTime, LocalDateTime endTime);

    PondingPointDTO detail(Long pondingPointId);

    /**
     * Ids arrive as a String array, while detail, cancelRelateDefenseTask, listLineChart and
     * listVideos take a Long id.
     */
    Boolean deleteBatches(String[] pondingPointID);

    /**
     * Returns the PondingPoint entity rather than a DTO; modify does the same.
     */
    PondingPoint save(PondingPointAddDTO pondingPointAddDTO, String messRecptId);

    /**
     * Returns a list of the same request DTO type it receives, not saved entities.
     */
    List<PondingPointReqDTO> saveBatches(List<PondingPointReqDTO> pondingPointAddDTO, String messRecptId);

    /**
     * Takes a single-point GeoModel plus a properties map, the point counterpart of the polygon
     * update in PolderService and the line update in RailingService.
     */
    void updateGeoInfo(GeoModel<GeoSinPoint> geoSinPointGeoModel, Map<String, Object> properties);

    /**
     * Returns nothing, so the template reaches the caller only through what is written to the
     * HttpServletResponse.
     */
    void exportTemplate(HttpServletResponse response);

    /**
     * 取消关联防汛任务
     *
     * @param id
     * @return
     */
    Boolean cancelRelateDefenseTask(Long id);

    /**
     * 导入
     *
     * @param file
     */
    List<PondingPointImportDTO> importData(MultipartFile file);

    /**
     * 折线图
     *
     * @param id
     * @return
     */
    PondingPointLineChartResDTO listLineChart(Long id);

    /**
     * 获取附近视频源列表
     *
     * @param id 积水点id
     * @return
     */
    PondingPointVideoListDTO listVideos(Long id);

    /**
     * 修改积水点
     *
     * @param pondingPointUpdateDTO
     * @param messRecptId
     * @return
     */
    PondingPoint modify(PondingPointUpdateDTO pondingPointUpdateDTO, String messRecptId);

    /**
     * Returns untyped String-to-Object maps rather than a DTO, so callers must know the keys to
     * read the results.
     */
    List<Map<String,Object>> typeList(Integer pondingPointType);

    PondingPointCountDTO countNum();

    /**
     * Takes no arguments and returns nothing, so callers see its results only through later reads.
     */
    void recomputeDefenseTaskStatusAndRep();

    String getTaskNumber();
}
