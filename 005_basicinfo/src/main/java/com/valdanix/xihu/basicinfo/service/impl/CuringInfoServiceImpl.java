/*
 * Serves the maintenance (curing) records that tie a managing organisation and a start/end period
 * to a river, station, reservoir, small water body or road. Reads go through CuringInfoMapper and
 * are then filled out with names from the org, station, river and road tables, the shift
 * dictionary or MethodHelper's lookup maps. Writes copy a DTO onto a CuringInfo entity and call
 * the MyBatis-Plus saveOrUpdate inherited from ServiceImpl, which inserts or updates depending on
 * the primary key. For a river record, generatePlan publishes a PatrolPlan on the outputCuringPlan
 * channel and then marks the record as planned. Several lookups compare record dates with
 * LocalDateTime.now() to keep only periods in force.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.Road;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.SluiceAndPumpDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.message.dto.PatrolPlan;
import com.valdanix.xihu.basicinfo.service.CuringInfoService;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CuringInfoServiceImpl extends ServiceImpl<CuringInfoMapper, CuringInfo> implements CuringInfoService {

    @Resource
    private CuringInfoMapper curingInfoMapper;
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private DictionaryService dictionaryService;
    @Resource
    private MethodHelper methodHelper;
    @Resource
    private StationMapper stationMapper;
    @Resource
    private RiverMapper riverMapper;
    @Resource
    private RoadMapper roadMapper;
    /**
     * Channel that generatePlan sends PatrolPlan payloads on; the qualifier picks the bean
     * registered under that name.
     */
    @Resource
    @Qualifier("outputCuringPlan")
    private MessageChannel messageChannel;

    @Override
    public Result<CuringInfoDTO> findOneById(Long id) {
        // A missing id yields a failed Result instead of an exception.
        CuringInfo entity = curingInfoMapper.selectById(id);
        if (entity == null) {
            return Result.fail("不存在该条记录");
        }

        CuringInfoDTO dto = new CuringInfoDTO();
        BeanUtils.copyProperties(entity, dto);
        // The org name is looked up only when an org id is set; if that org row is gone, the name
        // stays null.
        if (entity.getOrgId() != null) {
            Org org = orgMapper.selectById(entity.getOrgId());
            dto.setOrgName(org == null ? null : org.getName());
        }
        return Result.success(dto);
    }

    @Override
    public Result<List<CuringInfoDTO>> findOneByEntityId(BusinessTypeEnum type, Long entityId) {
        List<CuringInfoDTO> dtos = curingInfoMapper.listByEntityId(type, entityId);
        //填充值
        List<DictionaryDTO> shifts = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.SHIFT_NUM.getCode());
        // Collectors.toMap throws IllegalStateException if two dictionary entries share a value,
        // so the dictionary must have unique values.
        Map<Integer,String> shiftMap = shifts.stream().collect(Collectors.toMap(DictionaryDTO::getValue,DictionaryDTO::getName));
        for (CuringInfoDTO dto : dtos) {
            // A shift number with no matching dictionary entry leaves shiftName null.
            dto.setShiftName(shiftMap.get(dto.getShiftNum()));
        }
        return Result.success(dtos);
    }

    @Override
    public Result<CuringInfo> saveAndModify(CuringInfoDTO dto) {
        // Type and entity id are both required, because together they say which object the record
        // maintains.
        if (null == dto.getType()) {
            return Result.fail("类型不能为空");
        }
        if (null == dto.getEntityId()) {
            return Result.fail("关联的实体ID不能为空");
        }
        CuringInfo entity = new CuringInfo();
        BeanUtils.copyProperties(dto, entity);
        // Any isPlan other than exactly 1, including null, is stored as 0; a client sending 2
        // therefore saves 0.
        if (entity.getIsPlan()!=null&&entity.getIsPlan()==1) {
            entity.setIsPlan(1);
        }else {
            entity.setIsPlan(0);
        }
        // With an id this updates the existing row, without one it inserts; the returned entity is
        // the one passed in, after saveOrUpdate has run.
        this.saveOrUpdate(entity);

        return Result.success(entity);
    }

    @Override
    public Result remove(Long id) {
        curingInfoMapper.deleteById(id);
        return Result.success();
    }

    @Override
    public Result getAll(Integer current, Integer size, BusinessTypeEnum type, String name) {
        // The mapper applies paging and the type/name filter; the loop below only labels the page
        // it returns.
        IPage<CuringInfoDTO> dtoiPage = curingInfoMapper.getAll(new Page(current,size),type,name);

        // The four lookup maps are fetched only when the page has rows, so an empty page costs no
        // extra queries.
        if (CollUtil.isNotEmpty(dtoiPage.getRecords())){
            Map<Long, River> riverMap = methodHelper.getRiverMap();
            Map<Long, Station> stationMap = methodHelper.getStationMap();
            Map<Long,ShantangReservoir> srMap = methodHelper.getShantangReservoirMap();
            Map<Long,MicroWater> mwMap = methodHelper.getMicroWaterMap();
            // Rows are changed in place on the page object, so the caller sees the filled-in
            // names.
            dtoiPage.getRecords().forEach(dto -> {
                // dto.getType() is dereferenced directly, so each record on the page must have a
                // type.
                if (dto.getType().equals(BusinessTypeEnum.RIVER)){
                    dto.setTypeName("河道");
                    if (riverMap.containsKey(dto.getEntityId())){
                        River river = riverMap.get(dto.getEntityId());
                        dto.setEntityName(river.getName());
                        // The river range is the start and stop points joined with "--", e.g.
                        // "A--B".
                        dto.setRiverRange(river.getStartPoint()+"--"+river.getStopPoint());
                    }
                }else if (dto.getType().equals(BusinessTypeEnum.SLUICE_PUMP_STATION) ||  dto.getType().equals(BusinessTypeEnum.MONITOR_STATION)){
                    dto.setTypeName("闸泵站");
                    dto.setEntityName(stationMap.containsKey(dto.getEntityId())? stationMap.get(dto.getEntityId()).getName():null);
                }else if (dto.getType().equals(BusinessTypeEnum.SHANTANG_RESERVOIR)){
                    dto.setTypeName("山塘水库");
                    // Reservoirs are named from their project name, not a name field.
                    dto.setEntityName(srMap.containsKey(dto.getEntityId())? srMap.get(dto.getEntityId()).getProjectName():null);
                }else if (dto.getType().equals(BusinessTypeEnum.MICRO_WATRE)){
                    dto.setTypeName("小微水体");
                    dto.setEntityName(mwMap.containsKey(dto.getEntityId())? mwMap.get(dto.getEntityId()).getName():null);
                }
            });
        }
        return Result.success(dtoiPage);
    }

    @Override
    public List<CuringInfoDTO> export(BusinessTypeEnum type, String name) {
        Integer current=1;
        // The page size is the total row count of the table, so the single page at index 1 holds
        // every matching record.
        Integer size=this.count();
        // The cast relies on getAll always returning a successful Result that wraps an IPage.
        IPage<CuringInfoDTO> data = (IPage<CuringInfoDTO>) getAll(current, size, type, name).getData();
        List<CuringInfoDTO> infoDTOS = data.getRecords();
        if (CollUtil.isNotEmpty(infoDTOS)){
            DateTimeFormatter df=DateTimeFormatter.ofPattern("yyyy-MM-dd");
            for (int i = 0; i < infoDTOS.size(); i++) {
                CuringInfoDTO dto=infoDTOS.get(i);
                // Row numbers start at 1: the record at index 0 gets "1" and the record at index 4
                // gets "5".
                dto.setXuhao((i+1)+"");
                // The period text is written only when both ends are present and takes the form
                // start--end, each as yyyy-MM-dd.
                if (null != dto.getStartDate()&&null!=dto.getEndDate()){
                    dto.setYanghuTime(df.format(dto.getStartDate())+"--"+df.format(dto.getEndDate()));
                }
            }
        }
        return infoDTOS;
    }

    @Override
    public Result generatePlan(Long id, BusinessTypeEnum type) {
        // Only river records produce a plan; for other types nothing is sent or saved, yet success
        // is still returned.
        if (BusinessTypeEnum.RIVER.equals(type)) {
            CuringInfo entity = getById(id);
            // Building the payload sits inside the try, so a missing record (null entity) also
            // surfaces as the generation-failed exception.
            try {
                messageChannel.send(
                        MessageBuilder
                                .withPayload(new PatrolPlan(entity.getEntityId(), entity.getOrgId(), entity.getStartDate(), entity.getEndDate()))
                                .build());

            } catch (Exception e) {
                throw new UnifiedException("生成失败");
            }

            // The plan flag is set only after send returns without throwing, so a failed send
            // leaves the record unplanned.
            entity.setIsPlan(1);
            saveOrUpdate(entity);
        }
        return Result.success("生成成功");
    }

    @Override
    public Result<RiverCuringDTO> findOneById2(Long id) {
        if (id == null) {
            return Result.fail("无效id");
        }
        CuringInfo riverCuring = curingInfoMapper.selectById(id);
        if (riverCuring == null) {
            return Result.fail("不存在该条记录");
        }
        RiverCuringDTO riverCuringDTO = new RiverCuringDTO();
        // The org lookup happens before the copy and is skipped if the org is missing, leaving
        // orgName unset.
        Org org = orgMapper.selectById(riverCuring.getOrgId());
        if (org != null) {
            riverCuringDTO.setOrgName(org.getName());
        }
        BeanUtils.copyProperties(riverCuring, riverCuringDTO);
        // River DTOs use different field names: entityId becomes riverId and
        // manager/managerContract become the security manager fields; saveAndModify2 maps them
        // back.
        riverCuringDTO.setRiverId(riverCuring.getEntityId());
        riverCuringDTO.setSecurityManager(riverCuring.getManager());
        riverCuringDTO.setSecurityManagerContract(riverCuring.getManagerContract());
        return Result.success(riverCuringDTO);
    }

    @Override
    public Result<List<RiverCuringDTO>> findListByRiverId(Long riverId) {
        if (riverId == null) {
            return Result.fail("无效id");
        }
        // The mapper is given RIVER as the type, so only river records for this river come back.
        List<RiverCuringDTO> riverCuringDTOS = curingInfoMapper.selectByRiverId(riverId, BusinessTypeEnum.RIVER);
        if (riverCuringDTOS != null && riverCuringDTOS.size() > 0) {
            for (RiverCuringDTO riverCuringDTO : riverCuringDTOS) {
                // One org query is made per row to fill in the org name.
                Org org = orgMapper.selectById(riverCuringDTO.getOrgId());
                if (org != null) {
                    riverCuringDTO.setOrgName(org.getName());
                }
            }
            return Result.success(riverCuringDTOS);
        } else {
            return Result.fail("该河道下不存在养护信息");
        }
    }

    @Override
    public RiverCuringDTO findCurrentByRiverId(Long riverId) {
        RiverCuringDTO riverCuringDTO = null;
        // The mapper picks the record in force at the current moment; when none exists the method
        // returns null rather than an empty DTO.
        CuringInfoDTO curingInfoDTO = curingInfoMapper.findCurrentByRiverId(riverId, LocalDateTime.now());
        if(curingInfoDTO!=null){
            riverCuringDTO = new RiverCuringDTO();
            BeanUtils.copyProperties(curingInfoDTO, riverCuringDTO);
            riverCuringDTO.setRiverId(curingInfoDTO.getEntityId());
            Org org = orgMapper.selectById(riverCuringDTO.getOrgId());
            if (org != null) {
                riverCuringDTO.setOrgName(org.getName());
            }
        }
        return riverCuringDTO;
    }

    /**
     * Runs inside a transaction, so a failure in saveOrUpdate rolls back the write.
     */
    @Transactional
    @Override
    public Result saveAndModify2(RiverCuringDTO riverCuringDTO) {
        CuringInfo riverCuring = new CuringInfo();
        BeanUtils.copyProperties(riverCuringDTO, riverCuring);
        riverCuring.setEntityId(riverCuringDTO.getRiverId());
        riverCuring.setManager(riverCuringDTO.getSecurityManager());
        riverCuring.setManagerContract(riverCuringDTO.getSecurityManagerContract());
        // The type is always forced to RIVER, whatever the caller sent.
        riverCuring.setType(BusinessTypeEnum.RIVER);
        saveOrUpdate(riverCuring);
        return Result.success(riverCuring);
    }

    @Override
    public RiverCuringDTO findOneByOrgId(Long orgId) {
        // Unlike the Result-returning methods, a bad id or a missing record is reported by
        // throwing UnifiedException.
        if (orgId == null) {
            throw new UnifiedException("单位id不能为空");
        }
        // Matches on org id plus RIVER type and expects at most one such row for selectOne.
        CuringInfo riverCuring = curingInfoMapper.selectOne(new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getOrgId, orgId)
                .eq(CuringInfo::getType, BusinessTypeEnum.RIVER));
        if (riverCuring == null) {
            throw new UnifiedException("不存在记录");
        }
        RiverCuringDTO riverCuringDTO = new RiverCuringDTO();
        BeanUtils.copyProperties(riverCuring, riverCuringDTO);
        riverCuringDTO.setRiverId(riverCuring.getEntityId());
        riverCuringDTO.setSecurityManager(riverCuring.getManager());
        riverCuringDTO.setSecurityManagerContract(riverCuring.getManagerContract());
        return riverCuringDTO;
    }


    @Override
    public List<RiverCuringDTO> listOne() {
        // Each returned row gets its org name through its own org query; rows whose org is missing
        // keep whatever name the mapper gave them.
        List<RiverCuringDTO> riverCuringDTOS = curingInfoMapper.selectAll();
        if (!CollectionUtils.isEmpty(riverCuringDTOS)) {
            riverCuringDTOS.forEach(t -> {
                Org org = orgMapper.selectById(t.getOrgId());
                if (org != null) {
                    t.setOrgName(org.getName());
                }
            });
        }
        return riverCuringDTOS;
    }

    @Override
    public List<RiverCuringDTO> findNearestByRiverId(Long riverId) {
        // The current time is passed to the mapper, which decides what nearest means.
        return curingInfoMapper.findNearestByRiverId(riverId, LocalDateTime.now());
    }

    @Override
    public List<SluiceAndPumpDTO> findSluiceAndPumpsByCuringOrgId(Long curingOrgId, String stationName) {
        if(curingOrgId==null){
            throw new UnifiedException("养护单位id不能为空");
        }
        // Only sluice/pump station records are queried; an empty result is thrown as an exception,
        // not returned as an empty list.
        List<SluiceAndPumpDTO> sluiceAndPumpDTOS = curingInfoMapper.selectSluiceAndPumpsByCuringOrgId(curingOrgId, stationName,BusinessTypeEnum.SLUICE_PUMP_STATION);
        if(CollectionUtils.isEmpty(sluiceAndPumpDTOS)){
            throw new UnifiedException("当前养护单位下不存在闸泵站信息");
        }
        List<SluiceAndPumpDTO> returnList =new ArrayList<>();
        for (SluiceAndPumpDTO t:sluiceAndPumpDTOS) {
            // A fresh DTO is built per row, and only non-null or non-empty fields are copied onto
            // it, so blank strings in the source stay null in the result.
            SluiceAndPumpDTO sluiceAndPumpDTO=new SluiceAndPumpDTO();
            // Null entries in the mapper result are skipped.
            if(t!=null){
                if(!StringUtils.isEmpty(t.getManagerContact())){
                    sluiceAndPumpDTO.setManagerContact(t.getManagerContact());
                }
                if(!StringUtils.isEmpty(t.getManagerName())){
                    sluiceAndPumpDTO.setManagerName(t.getManagerName());
                }
                if(!StringUtils.isEmpty(t.getName())){
                    sluiceAndPumpDTO.setName(t.getName());
                }
                if(t.getObjectid()!=null){
                    sluiceAndPumpDTO.setObjectid(t.getObjectid());
                }
                if(t.getRiverId()!=null){
                    sluiceAndPumpDTO.setRiverId(t.getRiverId());
                }
                if(!StringUtils.isEmpty(t.getRiverName())){
                    sluiceAndPumpDTO.setRiverName(t.getRiverName());
                }
                if(t.getType()!=null){
                    sluiceAndPumpDTO.setType(t.getType());
                }
                // A row is kept only when both dates exist and now falls strictly between them; a
                // period that started yesterday and ends tomorrow is kept, one that ended an hour
                // ago is dropped. Fields copied above are discarded along with the row.
                if(t.getStartDate()!=null&&t.getEndDate()!=null){
                    if(LocalDateTime.now().isBefore(t.getEndDate())&&LocalDateTime.now().isAfter(t.getStartDate())){
                        sluiceAndPumpDTO.setStartDate(t.getStartDate());
                        sluiceAndPumpDTO.setEndDate(t.getEndDate());
                        returnList.add(sluiceAndPumpDTO);
                    }
                }
            }
        }
        return returnList;
    }

    @Override
    public List<RoadDTO> findRoadsByCuringOrgId(Long curingOrgId, String roadName) {
        if(curingOrgId==null){
            throw new UnifiedException("养护单位id不能为空");
        }
        // Same pattern as the station lookup but for ROAD records, copying fewer fields.
        List<RoadDTO> roadDTOS = curingInfoMapper.selectRoadByCuringOrgId(curingOrgId, roadName,BusinessTypeEnum.ROAD);
        if(CollectionUtils.isEmpty(roadDTOS)){
            throw new UnifiedException("当前养护单位下不存在道路信息");
        }
        List<RoadDTO> returnList =new ArrayList<>();
        for (RoadDTO t:roadDTOS) {
            RoadDTO roadDTO=new RoadDTO();
            if(t!=null){
                if(!StringUtils.isEmpty(t.getManagerContact())){
                    roadDTO.setManagerContact(t.getManagerContact());
                }
                if(!StringUtils.isEmpty(t.getManagerName())){
                    roadDTO.setManagerName(t.getManagerName());
                }
                if(!StringUtils.isEmpty(t.getName())){
                    roadDTO.setName(t.getName());
                }
                if(t.getObjectid()!=null){
                    roadDTO.setObjectid(t.getObjectid());
                }
                // now() is read once for each comparison, so the two checks can see slightly
                // different instants; rows outside the window are left out.
                if(t.getStartDate()!=null&&t.getEndDate()!=null){
                    if(LocalDateTime.now().isBefore(t.getEndDate())&&LocalDateTime.now().isAfter(t.getStartDate())){
                        roadDTO.setStartDate(t.getStartDate());
                        roadDTO.setEndDate(t.getEndDate());
                        returnList.add(roadDTO);
                    }
                }
            }
        }
        return returnList;
    }

    @Override
    public List<CuringInfoDTO> findRiversOrSluicesByCuringOrgId(Long curingOrgId, BusinessTypeEnum type) {
        // Both the org id and the type are required before any query is made.
        if(curingOrgId==null){
            throw new UnifiedException("请输入养护单位id");
        }
        if(type==null){
            throw new UnifiedException("请输入类型");
        }
        List<CuringInfoDTO> curingInfoDTOS=curingInfoMapper.listByOrgIdAndType(curingOrgId,type);
        // Whole station, river and road tables are loaded and turned into id-keyed maps, leaving
        // out rows whose deleted flag is 1; two live rows with the same id would make toMap throw.
        List<Station> stations = stationMapper.selectList(null);
        Map<Long, Station> stationMap=null;
        if(!CollectionUtils.isEmpty(stations)){
             // Stations are keyed by objectid, rivers below by objectId and roads by id, and
             // entityId is looked up against those keys.
             stationMap = stations.stream().filter(f -> f.getIsDeleted() != 1).collect(Collectors.toMap(s -> s.getObjectid(), Function.identity()));
        }
        List<River> rivers=riverMapper.selectList(null);
        Map<Long,River> riverMap=null;
        if(!CollectionUtils.isEmpty(rivers)){
            riverMap = rivers.stream().filter(f -> f.getIsDeleted() != 1).collect(Collectors.toMap(r -> r.getObjectId(), Function.identity()));
        }
        List<Road> roads=roadMapper.selectList(null);
        Map<Long,Road> roadMap=null;
        if(!CollectionUtils.isEmpty(roads)){
            roadMap = roads.stream().filter(f -> f.getIsDeleted() != 1).collect(Collectors.toMap(s -> s.getId(), Function.identity()));
        }
        List<CuringInfoDTO> retList=new ArrayList<>();
        if(!CollectionUtils.isEmpty(curingInfoDTOS)){
            // Each record is copied into a new DTO, and it is added to the result only if its
            // entity is found in the matching map, so records pointing at deleted or unknown
            // objects are dropped.
            for (CuringInfoDTO c:curingInfoDTOS) {
                CuringInfoDTO infoDTO=new CuringInfoDTO();
                BeanUtils.copyProperties(c,infoDTO);
                // the lookup maps stay null when their table is empty
                if(BusinessTypeEnum.RIVER.equals(c.getType())){
                    if(riverMap != null && riverMap.containsKey(c.getEntityId()) && riverMap.get(c.getEntityId())!=null){
                        infoDTO.setEntityName(riverMap.get(c.getEntityId()).getName());
                        retList.add(infoDTO);
                    }
                }else if(BusinessTypeEnum.SLUICE_PUMP_STATION.equals(c.getType())){
                    if(stationMap != null && stationMap.containsKey(c.getEntityId()) && stationMap.get(c.getEntityId())!=null){
                        infoDTO.setEntityName(stationMap.get(c.getEntityId()).getName());
                        // For stations the station's own type is also copied into spType.
                        infoDTO.setSpType(stationMap.get(c.getEntityId()).getType());
                        retList.add(infoDTO);
                    }
                }else if(BusinessTypeEnum.ROAD.equals(c.getType())){
                    if(roadMap != null && roadMap.containsKey(c.getEntityId()) && roadMap.get(c.getEntityId())!=null){
                        infoDTO.setEntityName(roadMap.get(c.getEntityId()).getName());
                        retList.add(infoDTO);
                    }
                }
            }
        }
        return retList;
    }

    @Override
    public CuringInfoDTO findCuringInfo(Long curingOrgId, Long id, LocalDate time,BusinessTypeEnum typeEnum) {
        // Filtering by org, id, date and type happens entirely in the mapper query.
        return curingInfoMapper.findCuringInfo(curingOrgId, id, time, typeEnum);
    }

    @Override
    public List<CuringInfoDTO> listCurrentByOrgIdAndType(Long orgId, String type) {
        List<CuringInfoDTO> curingInfoDTOS=new ArrayList<>();
        // The type is passed as a String here, not as the enum; records in force at the current
        // moment are copied into new DTOs.
        List<CuringInfo> curingInfos = curingInfoMapper.listCurrentByOrgIdAndType(orgId,type,LocalDateTime.now());
        if(!CollectionUtils.isEmpty(curingInfos)){
            curingInfos.forEach(t->{
                CuringInfoDTO curingInfoDTO = new CuringInfoDTO();
                BeanUtils.copyProperties(t,curingInfoDTO);
                curingInfoDTOS.add(curingInfoDTO);
            });
        }
        // When nothing matches, an empty list is returned, never null.
        return curingInfoDTOS;
    }

    @Override
    public List<CuringInfoDTO> listCurrentByEntityIdAndType(Long entityId, String type) {
        List<CuringInfoDTO> curingInfoDTOS=new ArrayList<>();
        // Same as listCurrentByOrgIdAndType but filtered by entity id instead of org id.
        List<CuringInfo> curingInfos = curingInfoMapper.listCurrentByEntityIdAndType(entityId,type,LocalDateTime.now());
        if(!CollectionUtils.isEmpty(curingInfos)){
            curingInfos.forEach(t->{
                CuringInfoDTO curingInfoDTO = new CuringInfoDTO();
                BeanUtils.copyProperties(t,curingInfoDTO);
                curingInfoDTOS.add(curingInfoDTO);
            });
        }
        return curingInfoDTOS;
    }

    @Override
    public List<CuringInfoDTO> listByEntityType() {
        List<CuringInfoDTO> curingInfoDTOS=new ArrayList<>();
        // Only the current time is passed; which records come back is decided by the mapper, and
        // each is copied into a new DTO.
        List<CuringInfo> curingInfos = curingInfoMapper.listByEntityType(LocalDateTime.now());
        if(!CollectionUtils.isEmpty(curingInfos)){
            curingInfos.forEach(t->{
                CuringInfoDTO curingInfoDTO = new CuringInfoDTO();
                BeanUtils.copyProperties(t,curingInfoDTO);
                curingInfoDTOS.add(curingInfoDTO);
            });
        }
        return curingInfoDTOS;
    }


}
