/*
 * Manages water quality monitoring stations: it lists stations by id, builds a water quality
 * summary for each river, and reads and writes per-station warning thresholds that are stored in a
 * separate warning service under entity type 4. riverWaterQuality combines three sources: rows
 * from the data mapper, river cross-section records, and dictionary names fetched through remote
 * clients; waterQualityLevel grades each row's factors. page and detail load station rows from the
 * station mapper, add district names from dictionary type DTRB0004, and then copy warning bounds
 * into the row by parameter code. modify writes those bounds back. No state is kept between calls
 * beyond the injected collaborators.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFractureSurfaceFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverFractureSurfaceDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.waterenv.api.dto.CommonIdsRequest;
import com.valdanix.xihu.waterenv.api.dto.enums.WqWarningParamCodeEnum;
import com.valdanix.xihu.waterenv.api.dto.request.WaterQualityWarningReqDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityResponseDTO;
import com.valdanix.xihu.waterenv.api.dto.response.WaterQualityWarningDTO;
import com.valdanix.xihu.waterenv.common.enums.FactorEnum;
import com.valdanix.xihu.waterenv.common.exceptions.UnifiedException;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityDataMapper;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.helper.FactorStandardHelper;
import com.valdanix.xihu.waterenv.service.WaterQualityStationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 水站 服务实现类
 * </p>
 */
@Service
public class WaterQualityStationServiceImpl extends ServiceImpl<WaterQualityStationMapper, WaterQualityStation> implements WaterQualityStationService {
    /**
     * Station mapper used by listByRequestIds, page and detail; page and detail run custom queries
     * that return warning DTOs, not entities.
     */
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper ;

    /**
     * Only riverWaterQuality uses this mapper, through its per-river query.
     */
    @Resource
    private WaterQualityDataMapper waterQualityDataMapper ;

    /**
     * Turns a measured value and a factor type into a numeric standard level; waterQualityLevel
     * takes the highest of these levels.
     */
    @Resource
    private FactorStandardHelper factorStandardHelper;

    /**
     * Dictionary client for two code tables: DTRM0003, whose names label the river water level,
     * and DTRB0004, whose names label districts.
     */
    @Resource
    private DictionaryFeignClient dictionaryFeignClient;

    /**
     * Supplies the river cross-section records whose water level is copied into each river
     * summary.
     */
    @Resource
    private RiverFractureSurfaceFeignClient riverFractureSurfaceFeignClient;

    /**
     * Remote warning service. page and detail read from it with list and detail, and modify writes
     * to it with save, always with entity type 4.
     */
    @Resource
    private DataWarningApi dataWarningApi;

    /**
     * A null or empty id list adds no condition, so every station is returned instead of none; req
     * itself must not be null.
     */
    @Override
    public List<WaterQualityStation> listByRequestIds(CommonIdsRequest req) {
        LambdaQueryWrapper<WaterQualityStation> queryWrapper = new LambdaQueryWrapper<>();
        if (!CollectionUtils.isEmpty(req.getIds())){
            queryWrapper.in(WaterQualityStation::getObjectid,req.getIds());
        }
        return waterQualityStationMapper.selectList(queryWrapper);
    }

    /**
     * Builds one response per data row that has a river id. The computed factor level goes into
     * waterLevel, and the cross-section level and its dictionary name go into waterQualityLevel
     * and waterQualityLevelName.
     */
    @Override
    public List<WaterQualityResponseDTO> riverWaterQuality() {
        List<WaterQualityDTO> eachRiverLeastWaterQuality = waterQualityDataMapper.findEachRiverLeastWaterQuality();
        Result<List<RiverFractureSurfaceDTO>> listResult = riverFractureSurfaceFeignClient.findALLlist2();
        // Stays null when the remote call fails or returns nothing; the containsKey check later is
        // guarded against that.
        Map<Long,List<RiverFractureSurfaceDTO>> riversMap=null;
        if (listResult !=null && !CollectionUtils.isEmpty(listResult.getData())){
            // Cross-sections without a river id are dropped. Grouping keeps every section of a
            // river, but only the first of each group is used below.
            riversMap = listResult.getData().stream().filter(f->f.getRiverId()!=null).collect(Collectors.groupingBy(RiverFractureSurfaceDTO::getRiverId));
        }
        // Keyed by dictionary value. Two entries with the same value make toMap throw
        // IllegalStateException, and null values are filtered out first.
        Result<List<DictionaryDTO>> dtrm0003 = dictionaryFeignClient.listByDicTypeCode("DTRM0003");
        // Starts as an empty map rather than null, so the containsKey call further down needs no
        // null check.
        Map<Integer, String>  nameMap = Collections.emptyMap();
        if (dtrm0003 != null && dtrm0003.getData() != null){
            nameMap =   dtrm0003.getData().stream().filter(f->f.getValue()!=null).collect(
                    Collectors.toMap(DictionaryDTO::getValue, DictionaryDTO::getName));
        }
        List<WaterQualityResponseDTO>  returnList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(eachRiverLeastWaterQuality)){
            for(WaterQualityDTO w : eachRiverLeastWaterQuality){
                // Rows without a river id are skipped entirely, so the result can have fewer
                // entries than the query returned.
                if (w.getBelongRiverId() != null) {
                    WaterQualityResponseDTO dto = new WaterQualityResponseDTO();
                    dto.setId(w.getObjectid());
                    dto.setSiteCode(w.getSiteCode());
                    dto.setSiteName(w.getSiteName());
                    dto.setRiverName(w.getRiverName());
                    // waterQualityLevel returns null when the row has none of the five graded
                    // factors, and in that case waterLevel stays unset.
                    if (waterQualityLevel(w) != null) {
                        dto.setWaterLevel(waterQualityLevel(w));
                    }
                    // Rivers with no cross-section record, or a failed remote call, still produce
                    // a response, but without the cross-section level or its name.
                    if (riversMap != null && riversMap.containsKey(w.getBelongRiverId())) {
                        // Only the first section in the remote list's order is used. For example,
                        // with sections A and B for river 7, A's water level is applied.
                        RiverFractureSurfaceDTO riverFractureSurfaceDTO = riversMap.get(w.getBelongRiverId()).get(0);
                        dto.setWaterQualityLevel(riverFractureSurfaceDTO.getWaterLevel());
                        // The name is filled only when the level has a dictionary entry; otherwise
                        // waterQualityLevelName stays unset while waterQualityLevel is set.
                        if (nameMap.containsKey(riverFractureSurfaceDTO.getWaterLevel())){
                            dto.setWaterQualityLevelName(nameMap.get(riverFractureSurfaceDTO.getWaterLevel()));
                        }
                    }
                    returnList.add(dto);
                }
            }
        }
       return returnList;
    }

    /**
     * 查询水质因子对应的水质等级
     * @param waterQualityDTO
     * @return
     */
    private Long waterQualityLevel(WaterQualityDTO waterQualityDTO) {
        // Collects one level per factor that has a value. Factors that are null are skipped, so
        // they cannot raise the result.
        List<Long> list = new ArrayList<>();
        if (waterQualityDTO.getPh() != null){
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityDTO.getPh()), FactorEnum.PH.getType());
            list.add(factorStandard);
        }
        if (waterQualityDTO.getRjy() != null){
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityDTO.getRjy()), FactorEnum.RJY.getType());
            list.add(factorStandard);
        }
        if (waterQualityDTO.getCod() != null){
            // The COD value is graded with the PER factor type, not a COD-named type.
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityDTO.getCod()), FactorEnum.PER.getType());
            list.add(factorStandard);
        }
        if (waterQualityDTO.getNd() != null){
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityDTO.getNd()), FactorEnum.ND.getType());
            list.add(factorStandard);
        }
        if (waterQualityDTO.getZl() != null){
            Long factorStandard = factorStandardHelper.getFactorStandard(Double.valueOf(waterQualityDTO.getZl()), FactorEnum.ZL.getType());
            list.add(factorStandard);
        }
        // 获取集合中的最大值
        Long max = null;
        // An empty list means no factor was present, and the method returns null instead of
        // calling Collections.max, which would throw on an empty list. Example: pH at level 2,
        // dissolved oxygen at level 4 and COD at level 3 give a max of 4.
        if (!CollectionUtils.isEmpty(list)){
             max = Collections.max(list);
        }
        return max;
    }

    /**
     * Pages the station rows, then fills each row's district name and each row's warning upper and
     * lower bounds from two remote sources. Rows keep null fields when the sources have no match.
     */
    @Override
    public Page<WaterQualityWarningDTO> page(WaterQualityWarningReqDTO requestDTO) {
        Page<WaterQualityWarningDTO> page=new Page<WaterQualityWarningDTO>();
        // Page size and current page come straight from the request. The mapper fills the records
        // and total on the page it is given.
        page.setSize(requestDTO.getSize()).setCurrent(requestDTO.getCurrent());
        Page<WaterQualityWarningDTO> dtoPage = waterQualityStationMapper.page(page, requestDTO);
        // 调用接口获取区域名称并封装到对应对象中
        if (dtoPage != null && !CollectionUtils.isEmpty(dtoPage.getRecords())){
            Map<Integer,DictionaryDTO> dtoMap =null;
            Result<List<DictionaryDTO>> dicTypeCode = dictionaryFeignClient.listByDicTypeCode("DTRB0004");
            if (dicTypeCode != null && !CollectionUtils.isEmpty(dicTypeCode.getData())){
                // Dictionary values become Integer keys. A duplicate value would make toMap throw
                // IllegalStateException.
                dtoMap = dicTypeCode.getData().stream().filter(f1->f1.getValue() != null).collect(Collectors.toMap(DictionaryDTO::getValue,Function.identity()));
            }
            for (WaterQualityWarningDTO f : dtoPage.getRecords()) {
                // The district id is narrowed with intValue to match the Integer keys. For
                // example, a district id of 330106L looks up key 330106.
                if (f.getDistrictId() != null && dtoMap != null && dtoMap.containsKey(f.getDistrictId().intValue())){
                    f.setDistrictName(dtoMap.get(f.getDistrictId().intValue()).getName());
                }
            }
            List<WaterQualityWarningDTO> dtoPageRecords = dtoPage.getRecords();
            // Every station id on the page goes into a single list request, so the warning service
            // is called once per page rather than once per row.
            List<Long> ids = dtoPageRecords.stream().map(m -> m.getObjectid()).collect(Collectors.toList());
            DataWarningListRequest request = new DataWarningListRequest();
            request.setEntityIds(ids);
            // Entity type 4 must match the value used in modify and detail, or reads and writes
            // would address different warning records.
            request.setEntityType(4);
            Result<List<DataWarningDTO>> warningList = dataWarningApi.list(request);
            if (warningList != null && !CollectionUtils.isEmpty(warningList.getData())){
                // Indexed by entity id. A second warning for the same station would make toMap
                // throw IllegalStateException, so one warning per station is expected.
                Map<Long, DataWarningDTO> warningDTOMap = warningList.getData().stream().filter(f1 -> f1.getEntityId() != null).collect(Collectors.toMap(DataWarningDTO::getEntityId,Function.identity()));
                for (WaterQualityWarningDTO d : dtoPageRecords){
                    // Stations without a warning record keep their threshold fields as the mapper
                    // returned them.
                    if (warningDTOMap.containsKey(d.getObjectid())){
                        DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getObjectid());
                        if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())){
                            List<DataWarningParamDTO> params = dataWarningDTO.getParams();
                            for (DataWarningParamDTO p : params){
                                if (p != null){
                                    // Each parameter code sets one upper and lower pair. Codes not
                                    // listed below are ignored, and a later parameter with the
                                    // same code overwrites an earlier one.
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_PH.getCode())){
                                        d.setPhUpper(p.getUpperValue());
                                        d.setPhLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_DDL.getCode())){
                                        d.setDdlUpper(p.getUpperValue());
                                        d.setDdlLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_COD.getCode())){
                                        d.setCodUpper(p.getUpperValue());
                                        d.setCodLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_TEM.getCode())){
                                        d.setTemUpper(p.getUpperValue());
                                        d.setTemLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_ND.getCode())){
                                        d.setNdUpper(p.getUpperValue());
                                        d.setNdLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_ZD.getCode())){
                                        d.setZdUpper(p.getUpperValue());
                                        d.setZdLower(p.getLowerValue());
                                    }
                                    if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_RJY.getCode())){
                                        d.setRjyUpper(p.getUpperValue());
                                        d.setRjyLower(p.getLowerValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
            // Returns the mapper's page object, enriched in place, or whatever the mapper returned
            // if it was null or empty.
            return dtoPage;
    }

    @Override
    public Boolean modify(WaterQualityWarningDTO requestDTO) {
        if (requestDTO.getObjectid() == null){
            throw new UnifiedException("请输入站点id");
        }
        // 获取预警id
        DataWarningListRequest request = new DataWarningListRequest();
        List<Long> ids =new ArrayList<>();
        ids.add(requestDTO.getObjectid());
        request.setEntityIds(ids);
        request.setEntityType(4);
        Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
        Long warningId =null;
        if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())){
            List<DataWarningDTO> data = warningIdList.getData();
            // When several warnings exist for the station, only the first one's id is used.
            DataWarningDTO dataWarningDTO = data.get(0);
            warningId = dataWarningDTO.getId();
        }
        DataWarningDTO dto = new DataWarningDTO();
        dto.setEntityId(requestDTO.getObjectid());
        dto.setEntityType(4);
        dto.setNum(1);
        dto.setId(warningId);
        // Builds one parameter per factor in a fixed order: pH, DDL, COD, TEM, ND, ZD, RJY. Each
        // parameter is added even when both of its bounds are null, and in that case its paramCode
        // also stays null.
        List<DataWarningParamDTO> paramDTOList = new ArrayList<>();
        DataWarningParamDTO ph = new DataWarningParamDTO();
        // The code is set whenever either bound is present. For example, phUpper 8.5 with phLower
        // null gives a pH parameter with upper 8.5, lower null and code WQ_PH.
        if (requestDTO.getPhUpper() != null){
            ph.setUpperValue(requestDTO.getPhUpper());
            ph.setParamCode(WqWarningParamCodeEnum.WQ_PH.getCode());
        }
        if (requestDTO.getPhLower() != null){
            ph.setLowerValue(requestDTO.getPhLower());
            ph.setParamCode(WqWarningParamCodeEnum.WQ_PH.getCode());
        }
        paramDTOList.add(ph);
        DataWarningParamDTO ddl = new DataWarningParamDTO();
        if (requestDTO.getDdlUpper() != null){
            ddl.setUpperValue(requestDTO.getDdlUpper());
            ddl.setParamCode(WqWarningParamCodeEnum.WQ_DDL.getCode());
        }
        if (requestDTO.getDdlLower() != null){
            ddl.setLowerValue(requestDTO.getDdlLower());
            ddl.setParamCode(WqWarningParamCodeEnum.WQ_DDL.getCode());
        }
        paramDTOList.add(ddl);
        DataWarningParamDTO cod = new DataWarningParamDTO();
        if (requestDTO.getCodUpper() != null){
            cod.setUpperValue(requestDTO.getCodUpper());
            cod.setParamCode(WqWarningParamCodeEnum.WQ_COD.getCode());
        }
        if (requestDTO.getCodLower() != null){
            cod.setLowerValue(requestDTO.getCodLower());
            cod.setParamCode(WqWarningParamCodeEnum.WQ_COD.getCode());
        }
        paramDTOList.add(cod);
        DataWarningParamDTO tem = new DataWarningParamDTO();
        if (requestDTO.getTemUpper() != null){
            tem.setUpperValue(requestDTO.getTemUpper());
            tem.setParamCode(WqWarningParamCodeEnum.WQ_TEM.getCode());
        }
        if (requestDTO.getTemLower() != null){
            tem.setLowerValue(requestDTO.getTemLower());
            tem.setParamCode(WqWarningParamCodeEnum.WQ_TEM.getCode());
        }
        paramDTOList.add(tem);
        DataWarningParamDTO nd = new DataWarningParamDTO();
        if (requestDTO.getNdUpper() != null){
            nd.setUpperValue(requestDTO.getNdUpper());
            nd.setParamCode(WqWarningParamCodeEnum.WQ_ND.getCode());
        }
        if (requestDTO.getNdLower() != null){
            nd.setLowerValue(requestDTO.getNdLower());
            nd.setParamCode(WqWarningParamCodeEnum.WQ_ND.getCode());
        }
        paramDTOList.add(nd);
        DataWarningParamDTO zd = new DataWarningParamDTO();
        if (requestDTO.getZdUpper() != null){
            zd.setUpperValue(requestDTO.getZdUpper());
            zd.setParamCode(WqWarningParamCodeEnum.WQ_ZD.getCode());
        }
        if (requestDTO.getZdLower() != null){
            zd.setLowerValue(requestDTO.getZdLower());
            zd.setParamCode(WqWarningParamCodeEnum.WQ_ZD.getCode());
        }
        paramDTOList.add(zd);
        DataWarningParamDTO rjy = new DataWarningParamDTO();
        if (requestDTO.getRjyUpper() != null){
            rjy.setUpperValue(requestDTO.getRjyUpper());
            rjy.setParamCode(WqWarningParamCodeEnum.WQ_RJY.getCode());
        }
        if (requestDTO.getRjyLower() != null){
            rjy.setLowerValue(requestDTO.getRjyLower());
            rjy.setParamCode(WqWarningParamCodeEnum.WQ_RJY.getCode());
        }
        paramDTOList.add(rjy);
        dto.setParams(paramDTOList);
        // Unlike the list lookups, this result is used without a null check, so save must return a
        // non-null Result.
        Result<Long> result = dataWarningApi.save(dto);
        Long data = result.getData();
        // A null or non-positive id counts as failure. For example, 0 returns false and 15 returns
        // true.
        return data != null && data > 0L;
    }

    @Override
    public WaterQualityWarningDTO detail(Long objectId) {
        if (objectId == null){
            throw new UnifiedException("请输入站点id");
        }
        // When the mapper finds no station, the method skips every remote call and returns null.
        WaterQualityWarningDTO dto = waterQualityStationMapper.detail(objectId);
        if (dto != null){
            Map<Integer,DictionaryDTO> dtoMap =null;
            //填充站点所在区划名称
            Result<List<DictionaryDTO>> dicTypeCode = dictionaryFeignClient.listByDicTypeCode("DTRB0004");
            if (dicTypeCode != null && !CollectionUtils.isEmpty(dicTypeCode.getData())){
                // Same district dictionary as in page. Duplicate dictionary values would make
                // toMap throw IllegalStateException.
                dtoMap = dicTypeCode.getData().stream().filter(f->f.getValue() != null).collect(Collectors.toMap(DictionaryDTO::getValue,Function.identity()));
            }
            // The district name is filled only when the station has a district id and the
            // dictionary has a matching key.
            if (dto.getDistrictId() != null && dtoMap != null && dtoMap.containsKey(dto.getDistrictId().intValue())){
                dto.setDistrictName(dtoMap.get(dto.getDistrictId().intValue()).getName());
            }
            // 获取预警id
            DataWarningListRequest request = new DataWarningListRequest();
            List<Long> ids =new ArrayList<>();
            ids.add(objectId);
            request.setEntityIds(ids);
            request.setEntityType(4);
            // Unlike page, the list result here only supplies an id. The parameters are fetched in
            // a second call with detail.
            Result<List<DataWarningDTO>> warningIdList = dataWarningApi.list(request);
            Long warningId =null;
            if (warningIdList != null && !CollectionUtils.isEmpty(warningIdList.getData())){
                List<DataWarningDTO> data = warningIdList.getData();
                // The first warning returned for the station decides which record is read.
                DataWarningDTO dataWarningDTO = data.get(0);
                warningId = dataWarningDTO.getId();
            }
            //填充预警值------------------------->
            if (warningId != null){
                Result<DataWarningDTO> detail = dataWarningApi.detail(warningId);
                if (detail != null && detail.getData() != null){
                    DataWarningDTO warningDTO = detail.getData();
                    if (!CollectionUtils.isEmpty(warningDTO.getParams())){
                        for (DataWarningParamDTO p : warningDTO.getParams()){
                            // Parameters are matched by code in the same way as in page: unmatched
                            // codes are ignored and a later match overwrites an earlier one.
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_PH.getCode())){
                                dto.setPhUpper(p.getUpperValue());
                                dto.setPhLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_DDL.getCode())){
                                dto.setDdlUpper(p.getUpperValue());
                                dto.setDdlLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_COD.getCode())){
                                dto.setCodUpper(p.getUpperValue());
                                dto.setCodLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_TEM.getCode())){
                                dto.setTemUpper(p.getUpperValue());
                                dto.setTemLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_ND.getCode())){
                                dto.setNdUpper(p.getUpperValue());
                                dto.setNdLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_ZD.getCode())){
                                dto.setZdUpper(p.getUpperValue());
                                dto.setZdLower(p.getLowerValue());
                            }
                            if (p.getParamCode() != null && p.getParamCode().equals(WqWarningParamCodeEnum.WQ_RJY.getCode())){
                                dto.setRjyUpper(p.getUpperValue());
                                dto.setRjyLower(p.getLowerValue());
                            }
                        }
                    }
                }
            }
            // 预警封装结束----------------------------->
        }
        return dto;
    }
}
