/*
 * Service contract for pipeline records kept as Pipeline entities. Besides paged reads, detail by
 * id or by manhole id, a save that returns a Long, and single or batch delete, it covers geometry.
 * updateGeo takes a GeoModel of GeoLine values plus a condition map, and selectByPoint takes one
 * lngLat string. Connection work between a start and an end pipeline id comes in three forms: a
 * connection list, a paged analysis driven by its own request, and a graph. lineLength returns
 * name-value pairs for statistics filtered by a LineStatisticsQuery.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.LineStatisticsQuery;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineAnalysisPageDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineConnectGraphDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelinePageDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineSaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PipelineAnalysisPageRequest;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 管线信息表 服务类
 * </p>
 *
 */
public interface PipelineService extends IService<Pipeline> {

    /**
     * Paging is driven by PipelinePageDTO and returns PipelineDTO rows, the same DTO that detail
     * returns.
     */
    Page<PipelineDTO> page(PipelinePageDTO request);

    /**
     * 管线详情
     * @param id
     * @return
     */
    PipelineDTO detail(Long id);
    /**
     * 管线详情,根据检查井id
     * @param id
     * @return
     */
    PipelineDTO detailByManHoleId(Long id);

    /**
     * 管线保存
     * @param saveDTO
     * @return
     */
    Long save(PipelineSaveDTO saveDTO);

    /** 管线删除 */
    Boolean delete(Long id);

    /** 批量删除 */
    Boolean batchDelete(BatchDeleteRequest request);

    /** 用户中心抽取--管线地理信息 */
    void updateGeo(GeoModel<GeoLine> model, Map<String,Object> conditionMap);

    /** 选点查询 */
    List<PipelineDTO> selectByPoint(String lngLat);

    /** 管线连接分析 */
    List<PipeLineConnectDTO> connectAnalysis(String staratPipelineId, String endPipelineId);

    /** 管线内连接分析 */
    Page<PipelineAnalysisPageDTO> analysisPage(PipelineAnalysisPageRequest request);

    /** 连接关系图 */
    PipelineConnectGraphDTO connectGraph(String startPipelineId,String endPipelineId);

    /**
     * 根据查询条件返回底部统计栏中的数据
     */
    List<NameValueDTO> lineLength(LineStatisticsQuery dto);
}
