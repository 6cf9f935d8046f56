/*
 * Assembles a display overview of one sluice station from about a dozen lookups: the station and
 * its river, management and curing records, gates, transformers, gate info and project data,
 * control cabinets, fixed assets, and five dictionary types. Each source is flattened into strings
 * on a StationSluiceOverviewDTO, with dictionary codes turned into names through maps keyed by
 * dictionary value. The result is a map whose "data" entry holds the DTO and whose "picList" entry
 * holds at most one picture, fetched from the file server as a byte stream with a file name. Only
 * a missing station stops the call; every other missing source leaves its fields empty or unset.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DateUtils;
import com.valdanix.xihu.basicinfo.common.util.WordDocxUtils;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaControlCabinet;
import com.valdanix.xihu.basicinfo.dao.entity.StaFixedAssets;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformer;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaControlCabinetMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaFixedAssetsMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaTransformerMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateProjMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.station.StaWatGateProjDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StationSluiceOverviewDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaSluiceService;

import java.io.ByteArrayInputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class StaSluiceServiceImpl implements StaSluiceService {

    private final static Logger log = LoggerFactory.getLogger(StaSluiceServiceImpl.class);

    /**
     * The picture file id is appended to this prefix with no separator between them, so the
     * configured value must already end with whatever separator the file server expects.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;

    @Resource
    private StationMapper stationMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    @Resource
    private ManageInfoMapper manageInfoMapper;

    @Resource
    private CuringInfoMapper curingInfoMapper;

    @Resource
    private RiverMapper riverMapper;

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;
    @Resource
    private StaTransformerMapper staTransformerMapper;
    @Resource
    private StaWatGateInfoMapper staWatGateInfoMapper;
    @Resource
    private StaWatGateProjMapper staWatGateProjMapper;
    @Resource
    private StaControlCabinetMapper staControlCabinetMapper;
    @Resource
    private StaFixedAssetsMapper staFixedAssetsMapper;


    /**
     * Every lookup runs before any DTO field is set. Missing data is shown in two ways: some
     * fields get "" and others stay null, depending on which branch below handles them.
     */
    @Override
    public Map<String, Object> overviewInfo(Long stationId) {
        // The DTO and picture list are put into the map while still empty. Later steps fill these
        // same objects, so the returned map shows every change without being rebuilt.
        Map<String, Object> m = new HashMap<>();
        List<Map<String, Object>> picList = new ArrayList<>();
        StationSluiceOverviewDTO overviewDTO = new StationSluiceOverviewDTO();
        m.put("data", overviewDTO);
        m.put("picList", picList);

        // This is the only check that throws; it runs before any other query, so an unknown id
        // costs a single select.
        Station station = stationMapper.selectById(stationId);
        if (station == null) {
            throw new UnifiedException("站点不存在！");
        }
        River r = riverMapper.selectById(station.getRiverId());
        ManageInfoDTO manageInfo = manageInfoMapper.findByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, stationId);
        List<CuringInfoDTO> curingInfoDTOS = curingInfoMapper.listByEntityId(BusinessTypeEnum.SLUICE_PUMP_STATION, stationId);
        List<StaSluiceGate> staSluiceGates = staSluiceGateMapper.selectList(new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, stationId));
        List<StaTransformer> staTransformers = staTransformerMapper.selectList(new LambdaQueryWrapper<StaTransformer>().eq(StaTransformer::getStationId, stationId));
        // MyBatis-Plus selectOne throws if more than one row matches, so at most one gate-info row
        // may exist per station; the same holds for fixed assets below.
        StaWatGateInfo staWatGateInfo = staWatGateInfoMapper.selectOne(new LambdaQueryWrapper<StaWatGateInfo>().eq(StaWatGateInfo::getStationId, stationId));
        StaWatGateProjDTO staWatGateProjDTO = staWatGateProjMapper.selectOneByStationId(stationId);
        List<StaControlCabinet> staControlCabinets = staControlCabinetMapper.selectList(new LambdaQueryWrapper<StaControlCabinet>().eq(StaControlCabinet::getStationId, stationId));
        List<Dictionary> sluiceFunctionList = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SLUICE_FUNC.getCode());
        // Collectors.toMap throws IllegalStateException when two dictionary entries of the same
        // type share a value, so each dictionary type needs unique values. The same applies to the
        // four maps below.
        Map<Integer, Dictionary> sluiceFunctionMap = sluiceFunctionList.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        StaFixedAssets staFixedAssets = staFixedAssetsMapper.selectOne(new LambdaQueryWrapper<StaFixedAssets>().eq(StaFixedAssets::getStationId,stationId));
        // 闸门形式
        List<Dictionary> sluiceFormList = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.FORM.getCode());
        Map<Integer, Dictionary> sluiceFormMap = sluiceFormList.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        List<Dictionary> openWayList = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.OPEN_WAY.getCode());
        Map<Integer, Dictionary> openWayMap = openWayList.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));

        List<Dictionary> materialList = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.MATERIAL.getCode());
        Map<Integer, Dictionary> materiaMap = materialList.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        // 供电方式
        List<Dictionary> powerSupplyList = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.POWER_SUPPLY.getCode());
        Map<Integer, Dictionary> powerSupplyMap = powerSupplyList.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));


        overviewDTO.setName(station.getName());
        overviewDTO.setCode(station.getCode());

        // When no river row is found, riverName is left null rather than set to "".
        if (r != null)
            overviewDTO.setRiverName(r.getName());

        if (staWatGateInfo != null) {
            // Both location and the fields below are filled only when a gate-info row exists;
            // otherwise they stay null.
            overviewDTO.setLocation(staWatGateInfo.getSpecificLocation() != null ? staWatGateInfo.getSpecificLocation() : "");
            // A null function code gives "". A code with no dictionary entry leaves the field
            // null, because the inner branch has no else.
            if (staWatGateInfo.getGateFunction() != null) {
                Dictionary sluiceFunctionDir = sluiceFunctionMap.get(staWatGateInfo.getGateFunction());
                if (sluiceFunctionDir != null)
                    overviewDTO.setGateFunction(sluiceFunctionDir.getName());
            } else {
                overviewDTO.setGateFunction("");
            }
            // 供电方式
            if (staWatGateInfo.getPowerSupplyMode() != null) {
                Dictionary powerDic = powerSupplyMap.get(staWatGateInfo.getPowerSupplyMode());
                if (powerDic != null) {
                    overviewDTO.setPowerSupplyMode(powerDic.getName());
                }
            } else {
                overviewDTO.setPowerSupplyMode("");
            }
        }
        // Every gate adds at most one value to each builder, always followed by a comma and in
        // list order. Null attributes and codes with no dictionary entry are skipped. For example,
        // gates with measurements 2, null and 3 give "2,3,", which is trimmed to "2,3" below.
        if (!CollectionUtils.isEmpty(staSluiceGates)) {
            StringBuilder measurement = new StringBuilder();
            StringBuilder sluiceForm = new StringBuilder();
            StringBuilder sluiceFunction = new StringBuilder();
            StringBuilder openWay = new StringBuilder();
            StringBuilder material = new StringBuilder();
            StringBuilder floorElevation = new StringBuilder();
            StringBuilder incomingLineName = new StringBuilder();

            staSluiceGates.forEach(t -> {
                if (t.getMeasurement() != null)
                    measurement.append(t.getMeasurement()).append(",");
                if (t.getSluiceForm() != null) {
                    Dictionary d = sluiceFormMap.get(t.getSluiceForm());
                    if (d != null)
                        sluiceForm.append(d.getName()).append(",");
                }

                // Unlike form, open way and material, the sluice function is appended as its raw
                // value without a dictionary lookup.
                if (t.getSluiceFunction() != null)
                    sluiceFunction.append(t.getSluiceFunction()).append(",");
                if (t.getOpenWay() != null) {
                    Dictionary d = openWayMap.get(t.getOpenWay());
                    if (d != null)
                        openWay.append(d.getName()).append(",");
                }

                if (t.getMaterial() != null) {
                    Dictionary d = materiaMap.get(t.getMaterial());
                    if (d != null)
                        material.append(d.getName()).append(",");
                }
                if (t.getFloorElevation() != null)
                    floorElevation.append(t.getFloorElevation()).append(",");
                if (t.getIncomingLineName() != null)
                    incomingLineName.append(t.getIncomingLineName()).append(",");
            });

            // Dropping the last character removes the trailing comma. A length above zero means at
            // least one value and its comma were appended, so the cut is safe.
            if (measurement.length() > 0) {
                overviewDTO.setMeasurement(measurement.toString().substring(0, measurement.length() - 1));
            } else {
                overviewDTO.setMeasurement("");
            }

            if (sluiceForm.length() > 0) {
                overviewDTO.setSluiceForm(sluiceForm.toString().substring(0, sluiceForm.length() - 1));
            } else {
                overviewDTO.setSluiceForm("");
            }

            if (sluiceFunction.length() > 0) {
                overviewDTO.setSluiceFunction(sluiceFunction.toString().substring(0, sluiceFunction.length() - 1));
            } else {
                overviewDTO.setSluiceFunction("");
            }

            if (openWay.length() > 0) {
                overviewDTO.setOpenWay(openWay.toString().substring(0, openWay.length() - 1));
            } else {
                overviewDTO.setOpenWay("");
            }
            if (material.length() > 0) {
                overviewDTO.setMaterial(material.toString().substring(0, material.length() - 1));
            } else {
                overviewDTO.setMaterial("");
            }
            if (floorElevation.length() > 0) {
                overviewDTO.setFloorElevation(floorElevation.toString().substring(0, floorElevation.length() - 1));
            } else {
                overviewDTO.setFloorElevation("");
            }

            if (incomingLineName.length() > 0) {
                overviewDTO.setIncomingLineName(incomingLineName.toString().substring(0, incomingLineName.length() - 1));
            } else {
                overviewDTO.setIncomingLineName("");
            }
            // The count includes gates whose attributes were all null, so it can be larger than
            // the number of values shown in any joined field.
            overviewDTO.setSluiceGateNum(staSluiceGates.size());

        } else {
            // With no gates, every gate field becomes "" and the count becomes 0, so the output
            // never carries a stale value.
            overviewDTO.setSluiceGateNum(0);
            overviewDTO.setMeasurement("");
            overviewDTO.setSluiceForm("");
            overviewDTO.setSluiceFunction("");
            overviewDTO.setOpenWay("");
            overviewDTO.setMaterial("");
            overviewDTO.setFloorElevation("");
            overviewDTO.setIncomingLineName("");
        }

        if (staWatGateProjDTO != null) {


            // Any positive flag shows the area followed by " ㎡" (for example, 120 gives "120 ㎡"),
            // and zero or a negative flag shows "无". A null flag leaves the field unset.
            if (staWatGateProjDTO.getIsManageHouse() != null){
                    if(staWatGateProjDTO.getIsManageHouse() > 0){
                        overviewDTO.setManageHouse(staWatGateProjDTO.getManageHouseArea() + " ㎡");
                    }else{
                        overviewDTO.setManageHouse("无");
                    }
            }

            if (staWatGateProjDTO.getStartUpTime() != null) {
                // Only the year of the start-up date is kept, followed by 年. The LocalDate is
                // first converted to a Date so that Hutool can format it.
                overviewDTO.setEnableTime(DateUtil.format(DateUtils.localDate2Date(staWatGateProjDTO.getStartUpTime()), "yyyy年"));
            }

            // A positive value means monitoring equipment is present and gives "有"; zero or below
            // gives "无", and null leaves the field unset.
            if(staWatGateProjDTO.getMonitorEquipment() != null){
                if(staWatGateProjDTO.getMonitorEquipment() > 0){
                    overviewDTO.setMonitorEquipment("有");
                }else{
                    overviewDTO.setMonitorEquipment("无");
                }
            }
        }else{
            // Enable time is not reset in this branch, so it stays null when there is no project
            // row.
            overviewDTO.setManageHouse("");
            overviewDTO.setMonitorEquipment("");
        }

        if(!CollectionUtils.isEmpty(staTransformers)){
            // Only the first transformer in the list is used. A capacity of 315 is shown as "315
            // KVA", and a null capacity leaves the field unset.
            StaTransformer staTransformer = staTransformers.get(0);

            if(staTransformer.getCapacity() != null){
                overviewDTO.setTransferCapacity(staTransformer.getCapacity() +" KVA");
            }
            // The model is copied as it is, so it can be null.
            overviewDTO.setTransferModel(staTransformer.getModel());
        }else{
            overviewDTO.setTransferModel("");
            overviewDTO.setTransferCapacity("");
        }

        if(!CollectionUtils.isEmpty(staControlCabinets)){
            // The count carries a unit suffix; three cabinets give "3 个". It counts every cabinet,
            // including those without a model.
            overviewDTO.setCtlCabNum(staControlCabinets.size() + " 个");
           StringBuilder ctlCabModel = new StringBuilder();
            staControlCabinets.forEach(t ->{
                if(t.getModel() !=null){
                    ctlCabModel.append(t.getModel()).append(",");
                }
            });
            // When every cabinet model is null, ctlCabModel stays unset instead of becoming "".
            if(ctlCabModel.length() > 0){
                overviewDTO.setCtlCabModel(ctlCabModel.toString().substring(0,ctlCabModel.length() - 1));
            }
        }else{
            overviewDTO.setCtlCabNum("0 个");
            overviewDTO.setCtlCabModel("");
        }

        // Each asset value falls back to "" on its own, so a partly filled asset row still gives a
        // full set of non-null strings.
        if(staFixedAssets != null){
            overviewDTO.setOriginValueTotal(staFixedAssets.getOriginValueTotal()!=null ? staFixedAssets.getOriginValueTotal():"");
            overviewDTO.setOriginValueAuto(staFixedAssets.getOriginValueAuto()!=null ? staFixedAssets.getOriginValueAuto():"");
            overviewDTO.setOriginValueElec(staFixedAssets.getOriginValueElec()!=null ? staFixedAssets.getOriginValueElec():"");
            overviewDTO.setOther(staFixedAssets.getOther()!=null ? staFixedAssets.getOther():"");
            overviewDTO.setOriginValueAux(staFixedAssets.getOriginValueAux()!=null ? staFixedAssets.getOriginValueAux():"");
            overviewDTO.setOriginValueHoist(staFixedAssets.getOriginValueHoist()!=null ? staFixedAssets.getOriginValueHoist():"");
        }else{
            overviewDTO.setOriginValueTotal("");
            overviewDTO.setOriginValueAuto("");
            overviewDTO.setOriginValueElec("");
            overviewDTO.setOther("");
            overviewDTO.setOriginValueAux("");
            overviewDTO.setOriginValueHoist("");
        }
        if (manageInfo != null) {
            // Only the main organisation's name is shown; it is copied as it is and can be null.
            overviewDTO.setManageOrg(manageInfo.getMainOrgName());
        } else {
            overviewDTO.setManageOrg("");
        }

        if (!CollectionUtils.isEmpty(curingInfoDTOS)) {
            // The first record in the list is treated as the newest; the null check also covers a
            // list that holds a null element.
            CuringInfoDTO newest = curingInfoDTOS.get(0);
            LocalDateTime now = LocalDateTime.now();
            // Applied only while now lies strictly between the start and end dates, and both dates
            // must be non-null. Outside that window the curing fields stay unset, not "", unlike
            // the empty-list case.
            if (newest != null && newest.getStartDate() != null && newest.getEndDate() != null
                    && newest.getStartDate().isBefore(now) && newest.getEndDate().isAfter(now)) {
                overviewDTO.setCuringLevel(newest.getCuringLevel() != null ? newest.getCuringLevel() : "");
                overviewDTO.setManager(newest.getManager() != null ? newest.getManager() : "");
                overviewDTO.setManagerContract(newest.getManagerContract() != null ? newest.getManagerContract() : "");
                overviewDTO.setOperateShift(newest.getOperateShift() != null ? newest.getOperateShift() : "");
                overviewDTO.setMaintenance(newest.getMaintenance() != null ? newest.getMaintenance() : "");
                overviewDTO.setCuringOrg(newest.getOrgName() != null ? newest.getOrgName() : "");
            }
        } else {
            overviewDTO.setCuringLevel("");
            overviewDTO.setManager("");
            overviewDTO.setManagerContract("");
            overviewDTO.setOperateShift("");
            overviewDTO.setMaintenance("");
            overviewDTO.setCuringOrg("");
        }
        // The lookup path nests the station id under both the "sluice" and "sluiceBaseinfo"
        // segments. Only the first picture returned is used.
        String path = new PicPathUtil().path("sluice").table(stationId).path("sluiceBaseinfo").table(stationId).finish();
        List<PicSpacePage> pics = picSpaceService.convert(path);
        if (!CollectionUtils.isEmpty(pics)) {
            PicSpacePage p = pics.get(0);

            Map<String, Object> picMap = new HashMap<>();
            if (!StringUtils.isEmpty(p.getPicurl())) {
                // the file id is the last path segment of the stored picture url
                String[] pa = p.getPicurl().split("/");
                String fid = pa[pa.length - 1];
                // This rebuilds the download address from the configured prefix plus the file id,
                // ignoring the host part of the stored url.
                String picUrl = dfsUrlPrefix + fid;
                // When the download returns null, the picture entry is discarded and picList stays
                // empty. The overview is still returned.
                byte[] b = WordDocxUtils.downloadPic(picUrl);
                if (b != null) {
                    picMap.put("code", new ByteArrayInputStream(b));
                    if (!StringUtils.isEmpty(p.getSuffix())) {
                        // The suffix is lowercased for the generated name, so "PNG" becomes
                        // "image1.png"; a missing suffix defaults to "image1.jpeg".
                        picMap.put("name", "image1." + p.getSuffix().toLowerCase());
                    } else {
                        picMap.put("name", "image1.jpeg");
                    }
                    picList.add(picMap);
                }
            }
        }
        return m;
    }
}
