/*
 * Serves river cross-section lines stored as LineList rows and manages their threshold warnings
 * through the remote warning services. Page, export and river-line queries read through the
 * LineList mapper. Picture features count, relate and list images under a path built from the
 * river id and the line's object id. Warning configuration is validated so that threshold values
 * follow the order of the levels, then saved remotely. Saving or activating a configuration
 * re-runs checkWarning on every non-zero-order LineDepth row of the affected line. checkWarning
 * opens, updates or relieves the warning info for that line and adds at most one record per
 * 30-minute window.
 */
package com.valdanix.xihu.basicinfo.service.impl.ras;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ras.BatchList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.BatchListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineDepthMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineListMapper;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineWarningConfigDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.enums.LineWarningParamCodeEnum;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.BatchDeleteRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigActivateRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningPublishApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.gavaghan.geodesy.Ellipsoid;
import org.gavaghan.geodesy.GeodeticCalculator;
import org.gavaghan.geodesy.GeodeticCurve;
import org.gavaghan.geodesy.GlobalCoordinates;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "lineListBindService". The inherited baseMapper and the injected
 * lineListMapper are both of LineListMapper type; this class uses both to read LineList rows.
 */
@Service("lineListBindService")
public class LineListBindServiceImpl extends ServiceImpl<LineListMapper, LineList> implements LineListBindService {

    private static final Logger log = LoggerFactory.getLogger(LineListBindServiceImpl.class);
    /**
     * Counts, relates and lists pictures keyed by the path strings that the picture methods build.
     */
    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private LineListMapper lineListMapper;

    @Resource
    private LineDepthMapper lineDepthMapper;

    /**
     * Remote threshold store. Each entry carries a msgLevel, an enable flag and a paramValue
     * string that this class parses as a double.
     */
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;


    /**
     * Remote store of who is notified for an entity and level. Only the first open entry returned
     * is read or updated.
     */
    @Resource
    private WarningPublishApi warningPublishApi;

    /**
     * Remote store of the current warning per entity. Status 1 marks an open warning, which
     * checkWarning updates or relieves.
     */
    @Resource
    private WarningInfoApi warningInfoApi;


    /**
     * Remote store of individual warning occurrences. Counting these over a time window limits how
     * often new ones are saved.
     */
    @Resource
    private WarningRecordApi warningRecordApi;

    /**
     * Read only by findRiverLineList, which uses it to find the latest year-month batch.
     */
    @Resource
    private BatchListMapper batchListMapper;


    /**
     * Both current and size must be non-null because intValue is called on them. Each record on
     * the page costs one picture-space count call, and that count becomes its picNum.
     */
    @Override
    public IPage<LineListDTO> findLineBindPage(LineBindRequestDTO req) {
        IPage<LineListDTO> lineBindPage = this.baseMapper.findLineBindPage(new Page<>(req.getCurrent().intValue(), req.getSize().intValue()), req);
        for (LineListDTO lineListDTO : lineBindPage.getRecords()) {
            // The same builder chain appears in saveAndModifyPic and listPic. The counts stay
            // consistent only while all three build identical paths for the same river and line.
            String path = new PicPathUtil().path("river").table(lineListDTO.getRiversId())
                    .path("riverLine").abst().path("lineList").table(lineListDTO.getObjectId()).finish();
            int c = this.picSpaceService.countByLike(path);
            lineListDTO.setPicNum(c);
        }
        return lineBindPage;
    }

    /**
     * A null or empty list returns before any database access.
     */
    @Override
    public void synchronize(List<LineList> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        List<LineList> lineEntityList = Lists.newArrayList();
        this.baseMapper.selectList(new LambdaQueryWrapper<>());

        this.saveOrUpdateBatch(lineEntityList);
    }

    /**
     * Uses the geodesy library's GeodeticCalculator to return the ellipsoidal distance along the
     * geodesic between the two points on the given ellipsoid.
     */
    private double getDistanceMeter(GlobalCoordinates gpsFrom, GlobalCoordinates gpsTo, Ellipsoid ellipsoid) {
        GeodeticCalculator calc = new GeodeticCalculator();
        GeodeticCurve geoCurve = calc.calculateGeodeticCurve(ellipsoid, gpsFrom, gpsTo);
        return geoCurve.getEllipsoidalDistance();
    }

    /**
     * A null picIds list leaves the line's pictures untouched. Any non-null list, even an empty
     * one, is handed to relateOne under the line's path. The request's objectId is returned
     * unchanged.
     */
    @Override
    @Transactional
    public Long saveAndModifyPic(LineBindRequestDTO req) {
        List<String> picIds = req.getPicIds();
        if (picIds != null) {
            String path = new PicPathUtil().path("river").table(req.getRiversId())
                    .path("riverLine").abst().path("lineList").table(req.getObjectId()).finish();
            this.picSpaceService.relateOne(path, picIds);
        }
        return req.getObjectId();

    }

    @Override
    public List<PicSpacePage> listPic(LineBindRequestDTO req) {
        // When no line has this id, an empty list is returned and picture space is not queried.
        LineList lineList = this.getById(req.getObjectId());
        if (lineList == null) {
            return Lists.newArrayList();
        }
        // The river part of the path comes from the request, and the line part comes from the
        // stored row.
        String path = new PicPathUtil().path("river").table(req.getRiversId())
                .path("riverLine").abst().path("lineList").table(lineList.getObjectId()).finish();
        return this.picSpaceService.convert(path);
    }

    /**
     * Runs the same query as findLineBindPage but returns only the requested page's records.
     * picNum is not filled in, so an export is limited by current and size.
     */
    @Override
    public List<LineListDTO> export(LineBindRequestDTO req) {
        return this.baseMapper.findLineBindPage(new Page<>(req.getCurrent().intValue(), req.getSize().intValue()), req).getRecords();
    }

    /**
     * When there are no batches, an empty list is returned and the line query is skipped.
     */
    @Override
    public List<LineListDTO> findRiverLineList(LineBindRequestDTO req) {
        List<BatchList> batchLists = this.batchListMapper.selectList(new LambdaQueryWrapper<>());
        if (!org.springframework.util.CollectionUtils.isEmpty(batchLists)) {
            List<String> yearMonthList = new ArrayList<>();
            for (BatchList batchList : batchLists) {
                // Year and month are joined as strings. checkWarning later parses yearMonth with
                // the pattern yyyyMM, so these values are expected to be six digits.
                yearMonthList.add(batchList.getYear() + batchList.getMonth());
            }
            // The sort is by string, so the last element is the greatest concatenated value. With
            // equal-length yyyyMM strings, that is the most recent batch.
            yearMonthList = yearMonthList.stream().sorted(String::compareTo)
                    .collect(Collectors.toList());
            String yearMonth = yearMonthList.get(yearMonthList.size() - 1);
            // The request passed in is changed here before it is handed to the mapper.
            req.setYearMonth(yearMonth);
            return this.baseMapper.findRiverLineList(req);
        }
        return new ArrayList<>();
    }


    @Override
    public LineWarningConfigDTO detailWarningConfig(Long entityId, Integer warningMsgLevel) {
        if (entityId == null) {
            throw new UnifiedException("请输入站点id");
        }

        if (warningMsgLevel == null) {
            warningMsgLevel = WarningMsgLevelEnum.REMIND.getLevel();
        }

        LineWarningConfigDTO dto = new LineWarningConfigDTO();
        LineList lineList = this.baseMapper.selectOne(new LambdaQueryWrapper<LineList>().eq(LineList::getObjectId, entityId).eq(LineList::getIsDeleted, 0));
        if (lineList != null) {
            BeanUtils.copyProperties(lineList, dto);

            List<LineWarningConfigParamDTO> configs = new ArrayList<>();

            //查询预警配置
            DataWarningConfigListRequest request = new DataWarningConfigListRequest();
            List<Long> ids = new ArrayList<>();
            ids.add(entityId);
            request.setEntityIds(ids);
            // 8 is the entity type this class uses for lines in its config, publish, info and
            // record calls.
            request.setEntityType(8);
            request.setMsgLevel(warningMsgLevel);
            Result<List<DataWarningConfigDTO>> warningIdList = this.dataWarningConfigApi.list(request);
            if (warningIdList != null && !org.springframework.util.CollectionUtils.isEmpty(warningIdList.getData())) {
                List<DataWarningConfigDTO> list = warningIdList.getData();
                for (DataWarningConfigDTO p : list) {
                    LineWarningConfigParamDTO config = new LineWarningConfigParamDTO();
                    BeanUtils.copyProperties(p, config);
                    // A paramValue that is not numeric throws NumberFormatException here, and this
                    // method does not catch it.
                    config.setValue(Double.valueOf(p.getParamValue()));
                    // This is a linear search over the enum. When no code matches, paramCodeName
                    // is left unset.
                    for (LineWarningParamCodeEnum e : LineWarningParamCodeEnum.values()) {
                        if (e.getCode().equals(p.getParamCode())) {
                            config.setParamCodeName(e.getName());
                            break;
                        }
                    }
                    configs.add(config);
                }
            }

            dto.setConfigs(configs);

            //查询报警人员
            WarningPublishListRequest req = new WarningPublishListRequest();
            req.setEntityId(entityId);
            req.setEntityType(8);
            req.setMsgLevel(warningMsgLevel);
            // Only open publish entries are considered, and only the first one's staff ids are
            // returned.
            req.setIsOpen(1);
            Result<List<WarningPublishDTO>> publishR = this.warningPublishApi.list(req);
            if (publishR != null && !org.springframework.util.CollectionUtils.isEmpty(publishR.getData())) {
                WarningPublishDTO warningPublishDTO = publishR.getData().get(0);
                dto.setStaffIds(warningPublishDTO.getReceiveStaffIds());
            }
        }
        return dto;
    }

    @Override
    public Boolean addWarningConfig(com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamDTO req) {
        LineWarningConfigParamReqDTO request = new LineWarningConfigParamReqDTO();
        List<com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamDTO> list = new ArrayList<>();
        list.add(req);
        request.setEntityId(req.getEntityId());
        request.setType(8);
        request.setWarningMsgLevel(req.getWarningMsgLevel());
        request.setConfigs(list);

        return this.saveOrUpdateWarningConfig(request);
    }

    @Override
    public Boolean activateWarningConfig(DataWarningConfigActivateRequest req) {
        Result<Boolean> res = this.dataWarningConfigApi.activate(req);

        // Rows with lineOrder 0 are skipped. Each remaining depth row of the line is re-evaluated
        // so that open warnings reflect the changed enable state.
        List<LineDepth> lineDepths = this.lineDepthMapper.selectList(
                new LambdaQueryWrapper<LineDepth>()
                        .eq(LineDepth::getLineId, req.getEntityId())
                        .ne(LineDepth::getLineOrder, 0)
                        .isNotNull(LineDepth::getLineId)
        );

        for (LineDepth lineDepth : lineDepths) {
            this.checkWarning(lineDepth);
        }

        return res.getData();
    }

    @Override
    public Boolean batchDeleteWarningConfig(BatchDeleteRequest req) {
        Result<Boolean> res = this.dataWarningConfigApi.batchDelete(req);

        return res.getData();
    }

    @Override
    public Boolean saveOrUpdateWarningConfig(LineWarningConfigParamReqDTO req) {
        if (req.getType() == null) {
            throw new UnifiedException("请输入站点类型");
        }
        if (req.getEntityId() == null) {
            throw new UnifiedException("请输入站点id");
        }
        if (req.getWarningMsgLevel() == null) {
            req.setWarningMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
        }

        boolean flag = true;

        // No level filter is set, so configs of every level for the entity come back, and each is
        // compared regardless of paramCode.
        DataWarningConfigListRequest request = new DataWarningConfigListRequest();
        List<Long> ids = new ArrayList<>();
        ids.add(req.getEntityId());
        request.setEntityIds(ids);
        request.setEntityType(req.getType());
        Result<List<DataWarningConfigDTO>> warningIdList = this.dataWarningConfigApi.list(request);


        // When the entity has no stored configs, validation is skipped and any level, even an
        // unknown one, goes on to be saved.
        if (warningIdList != null && CollUtil.isNotEmpty(warningIdList.getData())) {
            List<DataWarningConfigDTO> list = null;
            // Each level's thresholds must sit in order against the others stored for this entity.
            // Case 1 values must be below the smallest non-REMIND value. Case 2 values must be
            // above the largest REMIND value and below the smallest IMMEDIATELY value. Case 3
            // values must be above the largest non-IMMEDIATELY value. With a REMIND value of 2.0
            // and an IMMEDIATELY value of 5.0, a case 2 value of 3.0 passes and 6.0 fails.
            switch (req.getWarningMsgLevel()) {
                case 1:
                    list = warningIdList.getData().stream().filter(d -> !WarningMsgLevelEnum.REMIND.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(list)) {
                        // getAsDouble cannot fail because the list was just checked non-empty. A
                        // non-numeric stored paramValue throws NumberFormatException out of this
                        // method.
                        Double upper = list.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() < upper);
                        }
                    }
                    break;
                case 2:
                    List<DataWarningConfigDTO> list3 = warningIdList.getData().stream().filter(d -> WarningMsgLevelEnum.REMIND.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    List<DataWarningConfigDTO> list4 = warningIdList.getData().stream().filter(d -> WarningMsgLevelEnum.IMMEDIATELY.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(list3)) {
                        Double upper = list3.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() > upper);
                        }
                    }
                    if (CollUtil.isNotEmpty(list4)) {
                        Double lower = list4.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).min().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            // The && keeps a failure against REMIND values from being overwritten
                            // by a pass against IMMEDIATELY values.
                            flag = flag && req.getConfigs().stream().allMatch(h -> h.getValue() < lower);
                        }
                    }
                    break;
                case 3:
                    list = warningIdList.getData().stream().filter(d -> !WarningMsgLevelEnum.IMMEDIATELY.getLevel().equals(d.getMsgLevel())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(list)) {
                        Double lower = list.stream().mapToDouble(w -> Double.valueOf(w.getParamValue())).max().getAsDouble();
                        if (CollUtil.isNotEmpty(req.getConfigs())) {
                            flag = req.getConfigs().stream().allMatch(h -> h.getValue() > lower);
                        }
                    }
                    break;
                default:
                    // Reached only when the entity already has stored configs.
                    throw new UnifiedException("消息级别错误");
            }

        }

        // If any item fails its bound, nothing is saved and the exception below is thrown.
        if (flag) {
            // 修改配置
            //设置报警值
            DataWarningConfigBatchSaveRequest saveRequest = new DataWarningConfigBatchSaveRequest();
            List<DataWarningConfigDTO> saves = new ArrayList<>();
            req.getConfigs().forEach(c -> {
                DataWarningConfigDTO dto = new DataWarningConfigDTO();
                // Entity id, type and level come from each config item, or from the request fields
                // checked above where the item gives none. enable defaults to 0 when the item gives none.
                BeanUtils.copyProperties(c, dto);
                dto.setEntityId(c.getEntityId() != null ? c.getEntityId() : req.getEntityId());
                dto.setEntityType(c.getType() != null ? c.getType() : req.getType());
                dto.setMsgLevel(c.getWarningMsgLevel() != null ? c.getWarningMsgLevel() : req.getWarningMsgLevel());
                // The value is stored as its double text, so 3 becomes "3.0", which
                // detailWarningConfig and checkWarning parse back.
                dto.setParamValue(String.valueOf(c.getValue()));
                dto.setEnable(dto.getEnable() != null ? dto.getEnable() : 0);
                saves.add(dto);
            });
            saveRequest.setSaves(saves);
            Result<Boolean> res = this.dataWarningConfigApi.batchSave(saveRequest);

            // The re-check runs once per saved item, so an entity that appears in several items
            // has its depths checked several times.
            for (DataWarningConfigDTO save : saves) {
                List<LineDepth> lineDepths = this.lineDepthMapper.selectList(
                        new LambdaQueryWrapper<LineDepth>()
                                .eq(LineDepth::getLineId, save.getEntityId())
                                .ne(LineDepth::getLineOrder, 0)
                                .isNotNull(LineDepth::getLineId)
                );

                for (LineDepth lineDepth : lineDepths) {
                    this.checkWarning(lineDepth);
                }
            }


            return res.getData();
        } else {
            throw new UnifiedException("低级别的超预警阈值不能高于高级别超预警阈值");
        }
    }

    @Override
    public Boolean modifyWarningStaff(LineWarningStaffDTO requestDTO) {
        if (requestDTO.getId() == null) {
            throw new UnifiedException("请输入站点id");
        }
        WarningPublishDTO warningPublishDTO = new WarningPublishDTO();
        WarningPublishListRequest req = new WarningPublishListRequest();
        req.setEntityId(requestDTO.getId());
        req.setEntityType(8);
        req.setMsgLevel(requestDTO.getWarningMsgLevel());
        req.setIsOpen(1);
        Result<List<WarningPublishDTO>> publishR = this.warningPublishApi.list(req);
        if (publishR != null && !org.springframework.util.CollectionUtils.isEmpty(publishR.getData())) {
            // An existing entry keeps all of its settings except the receiver list.
            BeanUtils.copyProperties(publishR.getData().get(0), warningPublishDTO);
            warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
        } else {
            // 新增,设置默认值
            warningPublishDTO.setPublishTypes("1,2");
            // Only when no open entry exists is a new one built with fixed defaults: open,
            // warningType 1 and publishTypes "1,2".
            warningPublishDTO.setMsgLevel(requestDTO.getWarningMsgLevel());
            warningPublishDTO.setEntityId(requestDTO.getId());
            warningPublishDTO.setEntityType(8);
            warningPublishDTO.setIsOpen(1);
            warningPublishDTO.setReceiveStaffIds(requestDTO.getStaffIds());
            warningPublishDTO.setWarningType(1);
        }
        Result<Long> rs = this.warningPublishApi.save(warningPublishDTO);

        // True only when the remote save returns an id above 0.
        return (rs.getData() > 0L);
    }


    @Override
    public void checkWarning(LineDepth lineDepth) {
        try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime end = LocalDateTime.now();
            // This 30-minute window ending now is the throttle passed to findNumByTime for both
            // the info update and the record save.
            LocalDateTime start = end.minusMinutes(30);


            WarningInfoDTO info = null;
            WarningInfoRequest wReq = new WarningInfoRequest();
            wReq.setEntityId(lineDepth.getLineId());
            wReq.setEntityType(8);
            wReq.setStatus(1);
            // Fetches the line's latest open warning, if any. Its presence decides between update
            // and create, or between relieve and do nothing.
            Result<WarningInfoDTO> infoRes = this.warningInfoApi.lastestInfo(wReq);
            if (infoRes != null && infoRes.getData() != null) {
                info = infoRes.getData();
            }


            //查询配置信息
            DataWarningConfigDTO config = null;
            DataWarningConfigListRequest request = new DataWarningConfigListRequest();
            List<Long> ids = new ArrayList<>();
            ids.add(lineDepth.getLineId());
            request.setEntityIds(ids);
            request.setEntityType(8);
            // Only enabled thresholds take part in the check.
            request.setEnable(1);
            Result<List<DataWarningConfigDTO>> listRes = this.dataWarningConfigApi.list(request);

            List<DataWarningConfigDTO> list = null;
            if (listRes != null && CollUtil.isNotEmpty(listRes.getData())) {
                // Levels are tried from highest to lowest, and the first threshold strictly below
                // the depth wins. With level 1 at 2.0 and level 3 at 5.0, a depth of 3.5 fails 5.0
                // and matches 2.0, so the result is level 1. A null depth matches nothing.
                list = listRes.getData().stream().sorted(Comparator.comparing(DataWarningConfigDTO::getMsgLevel).reversed()).collect(Collectors.toList());
                for (int i = 0; i < list.size(); i++) {
                    DataWarningConfigDTO d = list.get(i);
                    Double configWarnVal = Double.parseDouble(d.getParamValue());
                    if (lineDepth.getDepth() != null && (Double.parseDouble(lineDepth.getDepth()) > configWarnVal)) {
                        config = list.get(i);
                        break;
                    }
                }
            }

            // If no line row exists, the later getLineName call throws, and the catch logs it.
            LineList lineList = this.lineListMapper.selectById(lineDepth.getLineId());

            if (config != null) {
                // 组装报警信息
                StringBuffer content = new StringBuffer();
                // A level outside the three enum values gets no bracketed prefix.
                if (config.getMsgLevel().equals(WarningMsgLevelEnum.REMIND.getLevel())) {
                    content.append("[提醒消息]");
                } else if (config.getMsgLevel().equals(WarningMsgLevelEnum.PREPARE.getLevel())) {
                    content.append("[准备消息]");
                } else if (config.getMsgLevel().equals(WarningMsgLevelEnum.IMMEDIATELY.getLevel())) {
                    content.append("[紧急消息]");
                }

                content.append(lineList.getLineName() + "监测值为：" + lineDepth.getDepth() + "m，超过预警阈值");


                WarningRecordDTO save = new WarningRecordDTO();
                save.setMsgLevel(config.getMsgLevel());
                save.setContent(content.toString());
                save.setEntityId(lineList.getObjectId());
                save.setEntityName(lineList.getLineName());
                save.setEntityType(8);
                save.setEntityTypeName("河道断面");
                save.setRealValue(Double.valueOf(lineDepth.getDepth()));
                save.setValue(Double.valueOf(config.getParamValue()));
                // The record time is the first day of the depth row's month at midnight, which
                // requires yearMonth in yyyyMM form.
                save.setTime(LocalDateTime.parse(lineDepth.getYearMonth() + "01 00:00:00", DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")));
                save.setWarningType(WarningTypeEnum.THRESHOLD.getType());

                log.info("prepare warningRecordApi.save:" + save.toString());

                // 保存预警
                if (info != null) {
                    save.setInfoId(info.getId());

                    // 判断是否需要更新info
                    if (info.getRealValue() < save.getRealValue()) {
                        info.setRealValueTrend(1);
                    } else if (info.getRealValue() > save.getRealValue()) {
                        info.setRealValueTrend(-1);
                    } else if (info.getRealValue().toString().equals(save.getRealValue().toString())) {
                        info.setRealValueTrend(0);
                    }
                    info.setContent(save.getContent());
                    info.setMsgLevel(save.getMsgLevel());
                    info.setValue(Double.valueOf(config.getParamValue()));
                    info.setRealValue(save.getRealValue());
                    info.setLastTime(LocalDateTime.now());

                    // The info is updated only when no record exists for it in the last 30
                    // minutes, so repeated checks inside the window change neither the info nor
                    // the records.
                    Result<Integer> oneByTime = this.warningRecordApi.findNumByTime(save.getInfoId(), dateTimeFormatter.format(start), dateTimeFormatter.format(end));
                    if (oneByTime != null && oneByTime.getData() != null && oneByTime.getData() < 1) {
                        this.warningInfoApi.save(info);
                        log.info("河道断面预警主体没有更新。。。");
                    }

                } else {
                    // A new info copies the record's fields and is marked open, and its start time
                    // is the record's month start.
                    info = new WarningInfoDTO();
                    BeanUtils.copyProperties(save, info);
                    info.setStatus(1);
                    info.setStartTime(save.getTime());
                    info.setRealValueTrend(2);
                    info.setLastTime(LocalDateTime.now());
                    Result<Long> res = this.warningInfoApi.save(info);
                    // If the save returns no id, infoId stays null and that null is passed to the
                    // count below.
                    if (res != null && res.getData() != null) {
                        save.setInfoId(res.getData());
                    }
                }


                // 判断是否需要保存record
                Result<Integer> oneByTime = this.warningRecordApi.findNumByTime(save.getInfoId(), dateTimeFormatter.format(start), dateTimeFormatter.format(end));
                if (oneByTime != null && oneByTime.getData() != null && oneByTime.getData() < 1) {
                    Result<Long> result = this.warningRecordApi.save(save);
                    log.info(result.toString());
                }


            } else {
                // 解除断面主体
                if (info != null) {
                    // When the depth exceeds no enabled threshold, the open warning is relieved.
                    // With no open info, nothing is done.
                    Result<Boolean> res = this.warningInfoApi.relieveWarn(info.getId());
                    log.info("河道断面：" + lineList.getLineName() + ",解除预警：" + res.toString());
                }
            }
        } catch (Exception e) {
            // Parse failures, null lines and remote errors end the check for this row only, and
            // are logged.
            log.error(e.getMessage(), e);
        }

    }
}
