/*
 * Serves sluice and pump station data for the river-network view: a side list, a detail record and
 * a picture bundle. getDetail starts from the station row and adds the river's name and district,
 * the newest maintenance record with its organisation, and then either gate data (type 1) or pump
 * data (type 2). getPic attaches the first panorama link and lists the pictures stored under a
 * "sluice" or "pump" folder path keyed by the station id. Dictionary lookups turn stored integer
 * codes into display names. The methods share no state beyond the injected mappers and helpers.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.Panorama;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpInfo;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dao.entity.StaWatGateInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PanoramaMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaSluiceGateMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaWatGateInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.response.rivernet.PicDTO;
import com.valdanix.xihu.basicinfo.dto.response.rivernet.SluicePumpDetailDTO;
import com.valdanix.xihu.basicinfo.dto.response.rivernet.SluicePumpListDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverNetSluicePumpService;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
import com.valdanix.xihu.common.api.Result;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RiverNetSluicePumpServiceImpl implements RiverNetSluicePumpService {
    @Resource
    private StationMapper stationMapper;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private MethodHelper methodHelper;
    @Resource
    private CuringInfoMapper curingInfoMapper;
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private StaWatGateInfoMapper staWatGateInfoMapper;
    @Resource
    private StaSluiceGateMapper staSluiceGateMapper;
    @Resource
    private StaPumpInfoMapper staPumpInfoMapper;
    @Resource
    private PanoramaMapper panoramaMapper;
    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public Result getRightList() {
        // The list query is limited to the sluice-pump business type, and every returned row gets
        // status 0 here rather than a computed value.
        List<SluicePumpListDTO> res = stationMapper.getRightList(BusinessTypeEnum.SLUICE_PUMP_STATION);
        if (CollUtil.isNotEmpty(res)) {
            res.forEach(a -> a.setStatus(0));
        }
        return Result.success(res);
    }

    @Override
    public Result getDetail(Long id, Integer type) {
        SluicePumpDetailDTO dto = new SluicePumpDetailDTO();
        // The id must name an existing station, because its riverId is read right away to find the
        // river.
        Station station = stationMapper.selectById(id);
        River river = riverMapper.selectById(station.getRiverId());
        // The district dictionary maps district codes to names and is loaded even when the river
        // turns out to be missing.
        Map<Integer, String> areaMap = methodHelper.getDictionaryMap(DictionaryTypeEnum.DISCTRICT.getCode());
        dto.setObjectid(id);
        dto.setRiverId(station.getRiverId());
        // riverId is copied whether or not the river row exists, but river name and district are
        // filled only when it does.
        if (null != river) {
        dto.setRiverName(river.getName());
        dto.setDistrictId(river.getDistrictId());
        if (null != river.getDistrictId() && areaMap.containsKey(river.getDistrictId())) {
            dto.setDistrictName(areaMap.get(river.getDistrictId()));
        }
        }
        // Maintenance records are matched on both the entity id and the sluice-pump business type,
        // so records of other entity kinds with the same id are excluded.
        List<CuringInfo> infos = curingInfoMapper.selectList(new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getEntityId, id).eq(CuringInfo::getType, BusinessTypeEnum.SLUICE_PUMP_STATION));
        if (CollUtil.isNotEmpty(infos)) {
            // Sorting by createTime in descending order puts the newest record first; for example,
            // records created at 10:00 and 12:00 yield the 12:00 one.
            infos = infos.stream().sorted((e1, e2) -> e2.getCreateTime().compareTo(e1.getCreateTime())).collect(Collectors.toList());
            CuringInfo info = infos.get(0);
            dto.setCuringInfoId(info.getId());
            dto.setPeople(info.getManager());
            dto.setPhone(info.getManagerContract());
            // The combined field is the manager and the contact value joined by three spaces.
            dto.setPeopleAPhone(info.getManager() + "   " + info.getManagerContract());
            // The maintenance organisation name is set only when the record has an orgId and that
            // org row is found.
            if (null != info.getOrgId()) {
                Org org = orgMapper.selectById(info.getOrgId());
                if (null != org) {
                    dto.setCuringName(org.getName());
                }
            }
        }
        // Type 1 fills gate fields and type 2 fills pump fields; any other value returns only the
        // shared fields above.
        if (type == 1) {
            List<StaWatGateInfo> gateInfos = staWatGateInfoMapper.selectList(new LambdaQueryWrapper<StaWatGateInfo>().eq(StaWatGateInfo::getStationId, id));
            if (CollUtil.isNotEmpty(gateInfos)) {
                // Only the first gate info row is used if a station has several.
                StaWatGateInfo gateInfo = gateInfos.get(0);
                dto.setAddress(gateInfo.getSpecificLocation());
                dto.setArea(gateInfo.getArea());
                dto.setFunction(gateInfo.getGateFunction());
                // The raw function code stays in function and its dictionary name goes into
                // functionName, so both are returned.
                Map<Integer, String> functionMap = methodHelper.getDictionaryMap(DictionaryTypeEnum.SLUICE_FUNC.getCode());
                if (null != gateInfo.getGateFunction() && functionMap.containsKey(gateInfo.getGateFunction())) {
                    dto.setFunctionName(functionMap.get(gateInfo.getGateFunction()));
                }
            }
            // num counts the gate rows linked to the station and is 0 when there are none.
            int gateCount = staSluiceGateMapper.selectCount(new LambdaQueryWrapper<StaSluiceGate>().eq(StaSluiceGate::getStationId, id));
            dto.setNum(gateCount);
        } else if (type == 2) {
            List<StaPumpInfo> infos1 = staPumpInfoMapper.selectList(new LambdaQueryWrapper<StaPumpInfo>().eq(StaPumpInfo::getStationId, id));
            if (CollUtil.isNotEmpty(infos1)) {
                // As with gates, only the first pump info row is used.
                StaPumpInfo info = infos1.get(0);
                dto.setAddress(info.getPumpLocation());
                // Level and category are resolved through two separate dictionaries, and only
                // their names are stored; an unknown code leaves the field unset.
                Map<Integer, String> functionMap = methodHelper.getDictionaryMap(DictionaryTypeEnum.PUMP_LEVEL.getCode());
                if (null != info.getPumpLevel() && functionMap.containsKey(info.getPumpLevel())) {
                    dto.setPumpLevel(functionMap.get(info.getPumpLevel()));
                }
                Map<Integer, String> functionMap1 = methodHelper.getDictionaryMap(DictionaryTypeEnum.PUMP_CATEGORY.getCode());
                if (null != info.getPumpCategory() && functionMap1.containsKey(info.getPumpCategory())) {
                    dto.setPumpCategory(functionMap1.get(info.getPumpCategory()));
                }
                // operationForm is copied as stored, with no dictionary lookup.
                dto.setOperationForm(info.getOperationForm());
            }
        }
        return Result.success(dto);
    }

    @Override
    public Result getPic(Long id, Integer type) {
        PicDTO dto = new PicDTO();
        // Panorama rows are matched on the entity id and the sluice-pump business type, and only
        // the first row supplies both links.
        List<Panorama> panoramas = panoramaMapper.selectList(new LambdaQueryWrapper<Panorama>().eq(Panorama::getEntityId, id).eq(Panorama::getType, BusinessTypeEnum.SLUICE_PUMP_STATION));
        dto.setId(id);
        if (CollUtil.isNotEmpty(panoramas)) {
            Panorama panorama = panoramas.get(0);
            dto.setQuanJingUrl(panorama.getUrl());
            dto.setSanweiUrl(panorama.getTdUrl());
        }
        // The folder segment follows the same type codes as getDetail, so a type other than 1 or 2
        // returns no picture list.
        if(type == 1){
            String path = new PicPathUtil().path("sluice").table(id).finish();
            dto.setPics(picSpaceService.convert(path));
        }else if(type == 2){
            String path = new PicPathUtil().path("pump").table(id).finish();
            dto.setPics(picSpaceService.convert(path));
        }
        return Result.success(dto);
    }
}
