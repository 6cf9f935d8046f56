package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationAnalysisRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationConfiguraionRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SameRingRatioRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendDayRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleFactorTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.request.SingleStationTrendRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationAnalysisResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationConfigurationDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SameRingRatioResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleFactorTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.SingleStationTrendResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.StationIdByRiverDTO;

import java.util.List;

/**
 * Water quality analysis. It covers year-on-year and period-on-period trends, the river to station
 * tree, and single-station and single-factor trends, with the factor trend also available by day.
 * It also manages association configurations and runs association analysis over them. Create and
 * update share associationConfigurationSaveAndModify, which returns the saved DTO. Deletes exist
 * in single and batch form and both report success as a Boolean.
 */
public interface WaterQualityAnalysisService {
    /**
     * 同比环比关联环比趋势
     * @param req req
     * @return rep
     */
    List<SameRingRatioResponseDTO> sameRing(SameRingRatioRequestDTO req);


    /**
     * 获取水质检测站点列表树
     * @return 返回河道包含该检测站点的集合
     * */
    List<StationIdByRiverDTO> treeStationsByRiverId();

    /**
     * 单站点趋势分析
     * @param requestDTO requestDTO
     * @return rep
     */
    List<SingleStationTrendResponseDTO> singleStationTrend(SingleStationTrendRequestDTO requestDTO);

    /**
     * 单因子趋势分析
     * @param requestDTO requestDTO
     * @return rep
     */
    List<SingleFactorTrendResponseDTO> singleFactorTrend(SingleFactorTrendRequestDTO requestDTO);

    /**
     * 分页查询关联配置列表
     * @param request request
     * @return rep
     */
    Page<AssociationConfigurationDTO> associationConfigurationPage(AssociationConfiguraionRequestDTO request);

    /**
     * 查询关联配置
     * @return rep
     */
    List<AssociationConfigurationDTO> associationConfigurationList();

    /**
     * 新增/修改关联配置
     * @param dto dto
     */
    AssociationConfigurationDTO associationConfigurationSaveAndModify(AssociationConfigurationDTO dto);

    /**
     * 删除单个关联配置
     * @param id id
     */
    Boolean associationConfigurationDeleteOne(Long id);

    /**
     * 批量删除关联配置
     * @param ids ids
     */
    Boolean associationConfigurationDeleteBatches(List<Long> ids);

    /**
     * 关联分析列表
     * @param requestDTO requestDTO
     * @return rep
     */
    List<AssociationAnalysisResponseDTO> associationAnalysisList(AssociationAnalysisRequestDTO requestDTO);
    /**
     * 单因子趋势分析 (日)
     * @param requestDTO requestDTO
     * @return rep
     */
    List<SingleFactorTrendResponseDTO> singleFactorTrendDay(SingleFactorTrendDayRequestDTO requestDTO);
}
