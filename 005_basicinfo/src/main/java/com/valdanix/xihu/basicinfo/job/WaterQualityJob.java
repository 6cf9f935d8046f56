/*
 * Refreshes every water-quality station from its device's latest reading, grades water quality and
 * keeps related warnings, map data and notices in step. A first pass over all stations marks each
 * one online or offline by how old its reading is, copies readings onto online stations and
 * derives a composite grade, a change trend and a 48-hour grade-6 alarm. When a station goes
 * offline, its latest open warning is closed with an offline record. The station list is then
 * saved in one batch. A second pass writes each grade into its station's scope polygon on the map
 * layer, and a third sends a notice to the management contact of each offline station's river.
 */
package com.valdanix.xihu.basicinfo.job;

import com.alibaba.fastjson.JSON;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.api.FactorStandardApi;
import com.valdanix.xihu.basicinfo.common.enums.FactorEnum;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonFeatureData;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoPolygonLayerQueryResult;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolygonSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.basicinfo.service.WaterQualityStationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Registered as the Spring bean waterQualityJob. It keeps no state between runs apart from its
 * injected collaborators, and its one public method is the entry point.
 */
@Component("waterQualityJob")
public class WaterQualityJob {
    private static final Logger log = LoggerFactory.getLogger(WaterQualityJob.class);

    /**
     * Supplies the latest reading for a device code. Its result code must be positive to count as
     * success.
     */
    @Resource
    private DataStoreApi dataStoreApi;
    /**
     * Turns a numeric reading and a factor type into a grade, which the javadoc list inside the
     * job maps to Ⅰ to 劣Ⅴ.
     */
    @Resource
    private FactorStandardApi factorStandardApi;
    @Resource
    private WaterQualityStationService waterQualityStationService;
    @Resource
    private MessageApi messageApi;
    /**
     * Looks up a river's management info, whose contract id receives the offline notices.
     */
    @Resource
    private ManageInfoService manageInfoService;
    /**
     * Queries and updates polygons on the station-scope map layer in the second pass.
     */
    @Resource
    private GeoHelper geoHelper;
    /**
     * Used together with warningRecordApi to close a station's latest open warning when the
     * station goes offline.
     */
    @Resource
    private WarningInfoApi warningInfoApi;
    @Resource
    private WarningRecordApi warningRecordApi;

    /**
     * Runs three passes over the same station objects in a fixed order: grading, then a batch
     * save, then the map update, then the notices. The later passes read the fields the first pass
     * set.
     */
    public void updateWaterQualityStationState() {
        log.info("updateWaterQualityStationState:start");
        // Each station object is changed in place. The batch save below persists those changes,
        // and the later passes read them from memory.
        List<WaterQualityStation> stations = waterQualityStationService.listAll();
        // Formats the current time inside the offline warning text.
        final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Only the grading and map passes sit behind this check. The notice pass below runs after
        // it regardless.
        if (!CollectionUtils.isEmpty(stations)) {
            stations.forEach(station -> {
                try {
                    // A station without a device code keeps its stored fields in this pass. It is
                    // still saved and still seen by the map and notice passes.
                    if (station.getDeviceCode() != null) {
                        Result<WaterQualityData> realDataResult =
                                dataStoreApi.waterQualityRealData(station.getDeviceCode());
                        // Success needs a non-null result, a code above zero and non-null data.
                        // Anything else falls to the offline branch at the bottom.
                        if (realDataResult != null && realDataResult.getCode() > 0
                                && realDataResult.getData() != null) {
                            WaterQualityData data = realDataResult.getData();
                            Duration duration = Duration.between(data.getTimeStamp(),
                                    LocalDateTime.now());
                            long hours = duration.toHours();
                            // toHours truncates. For a reading stamped 08:15, a run at 10:14 gives
                            // 1 hour and the station counts as online, while a run at 10:15 gives
                            // 2 and it counts as offline. A timestamp in the future gives a
                            // negative value and counts as online.
                            if (hours >= 2) {
                                station.setIsOnline(0);
                                station.setWarnState(0);
                                station.setTodayOffline(true);
                                // Going offline clears the grade-6 start time, so a grade-6 run
                                // broken by an outage starts its 48-hour count again.
                                releaseSixLevelAlarm(station);

                                WarningInfoRequest wReq = new WarningInfoRequest();
                                wReq.setEntityId(station.getId());
                                wReq.setEntityType(WarningEntityTypeEnum.WATER_QUALITY
                                        .getType());
                                // Asks for the latest warning with status 1 for this station.
                                // Pairing the station id with the water-quality entity type keeps
                                // ids of other entity kinds from matching.
                                wReq.setStatus(1);
                                Result<WarningInfoDTO> infoRes = warningInfoApi
                                        .lastestInfo(wReq);
                                WarningInfoDTO info = null;
                                if (infoRes != null && infoRes.getData() != null) {
                                    info = infoRes.getData();
                                }
                                // With no such warning, nothing is written to the warning services
                                // and only the station fields change.
                                if (info != null) {
                                    StringBuffer content = new StringBuffer();
                                    content.append("[离线消息]" + dateTimeFormatter.format(LocalDateTime.now())
                                            + "当前报警因离线中止");
                                    WarningRecordDTO save = new WarningRecordDTO();
                                    save.setMsgLevel(info.getMsgLevel());
                                    save.setContent(content.toString());
                                    save.setEntityId(station.getId());
                                    save.setEntityName(station.getSiteName());
                                    save.setEntityType(WarningEntityTypeEnum.WATER_QUALITY.getType());
                                    save.setEntityTypeName("水质");
                                    save.setRealValue(info.getRealValue());
                                    save.setValue(info.getValue());
                                    save.setTime(LocalDateTime.now());
                                    save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                                    // The record points back at the warning through infoId and
                                    // copies the warning's level and values, so the offline entry
                                    // sits in that warning's history.
                                    save.setInfoId(info.getId());
                                    log.info("prepare warningRecordApi.save:"+save.toString());
                                    // Trend 3, the offline text and the current time are set on
                                    // the warning before it is saved. The record is saved next and
                                    // relieveWarn is called last, after both writes.
                                    info.setRealValueTrend(3);
                                    info.setContent(save.getContent());
                                    info.setLastTime(LocalDateTime.now());
                                    Result<Long> res = warningInfoApi.save(info);
                                    log.info(res.toString());
                                    Result<Long> result = warningRecordApi.save(save);
                                    log.info(result.toString());
                                    Result<Boolean> relieveWarnResult = warningInfoApi.relieveWarn(info.getId());
                                    log.info(relieveWarnResult.toString());
                                }
                            } else {
                                // This is the only place a station becomes online again, so an
                                // offline station recovers once a reading younger than two hours
                                // arrives.
                                station.setIsOnline(1);
                            }

                            // A missing factor is stored as an empty string, not left at its old
                            // value, so stale readings don't stay on an online station. dataTime
                            // becomes the reading's own timestamp.
                            if (station.getIsOnline() == 1) {
                                if (data.getPh() != null) {
                                    station.setPh(data.getPh());
                                } else {
                                    station.setPh("");
                                }

                                if (data.getZd() != null) {
                                    station.setZd(data.getZd());
                                } else {
                                    station.setZd("");
                                }

                                if (data.getTemp() != null) {
                                    station.setTemperature(data.getTemp());
                                } else {
                                    station.setTemperature("");
                                }

                                if (data.getDdl() != null) {
                                    station.setDdl(data.getDdl());
                                } else {
                                    station.setDdl("");
                                }

                                if (data.getRjy() != null) {
                                    station.setRjy(data.getRjy());
                                } else {
                                    station.setRjy("");
                                }

                                if (data.getCod() != null) {
                                    station.setCod(data.getCod());
                                } else {
                                    station.setCod("");
                                }

                                if (data.getNd() != null) {
                                    station.setNd(data.getNd());
                                } else {
                                    station.setNd("");
                                }

                                if (data.getZl() != null) {
                                    station.setZl(data.getZl());
                                } else {
                                    station.setZl("");
                                }

                                station.setDataTime(data.getTimeStamp());
                            }

                            /**
                             * 水质警级需要获取所有因子，取最高的等级 1 : Ⅰ 2 : Ⅱ 3 : Ⅲ 4 : Ⅳ 5 : Ⅴ 6 : 劣Ⅴ
                             */
                            List<Long> sids = new ArrayList<>();
                            // The grade below is worked out only while the station is online. An
                            // offline station keeps its stored grade and trend.
                            if (station.getIsOnline() != 1) {
                                // return leaves only this station's lambda. The forEach goes on to
                                // the next station, and the stale-data branch therefore skips
                                // grading.
                                return;
                            }
                            // Only pH, rjy, cod, nd and zl are graded. zd, temperature and ddl are
                            // stored but never affect the grade. isAllNull turns false as soon as
                            // one graded factor is present.
                            boolean isAllNull = true;

                            Long phS = null;
                            if (data.getPh() != null) {
                                Result<Long> phR = factorStandardApi
                                        .getFactorStandard(Double.valueOf(data.getPh()),
                                                FactorEnum.PH.getType());
                                // A failed or empty lookup counts as grade 1, the lowest, so it
                                // never raises the composite. A reading that is not numeric makes
                                // Double.valueOf throw NumberFormatException, which the handler
                                // below catches, skipping the grade for that station.
                                phS = phR != null && phR.getData() != null ? phR.getData() : 1l;
                                // sids gets one non-null grade per present factor, so it holds
                                // between zero and five entries.
                                sids.add(phS);
                                if (isAllNull) {
                                    isAllNull = false;
                                }
                            }

                            Long rjyS = null;
                            if (data.getRjy() != null) {
                                Result<Long> rjyR = factorStandardApi
                                        .getFactorStandard(Double.valueOf(data.getRjy()),
                                                FactorEnum.RJY.getType());
                                rjyS = rjyR != null && rjyR.getData() != null ? rjyR.getData() : 1l;
                                sids.add(rjyS);
                                if (isAllNull) {
                                    isAllNull = false;
                                }
                            }

                            Long codS = null;
                            if (data.getCod() != null) {
                                // The 0d arm of this ternary is never taken, because the enclosing
                                // check already excludes a null COD value.
                                Result<Long> codR = factorStandardApi
                                        .getFactorStandard(
                                                data.getCod() != null ? Double
                                                        .valueOf(
                                                                data.getCod())
                                                        : 0d,
                                                FactorEnum.COD.getType());
                                codS = codR != null && codR.getData() != null ? codR.getData() : 1l;
                                sids.add(codS);
                                if (isAllNull) {
                                    isAllNull = false;
                                }
                            }

                            Long ndS = null;
                            if (data.getNd() != null) {
                                Result<Long> ndR = factorStandardApi
                                        .getFactorStandard(Double.valueOf(data.getNd()),
                                                FactorEnum.ND.getType());
                                ndS = ndR != null && ndR.getData() != null ? ndR.getData() : 1l;
                                sids.add(ndS);
                                if (isAllNull) {
                                    isAllNull = false;
                                }
                            }

                            Long zlS = null;
                            if (data.getZl() != null) {
                                Result<Long> zlR = factorStandardApi
                                        .getFactorStandard(Double.valueOf(data.getZl()),
                                                FactorEnum.ZL.getType());
                                zlS = zlR != null && zlR.getData() != null ? zlR.getData() : 1l;
                                sids.add(zlS);
                                if (isAllNull) {
                                    isAllNull = false;
                                }
                            }

                            // When isAllNull is false, sids has at least one entry, so reading its
                            // last element is within bounds.
                            if (!isAllNull) {
                                // Sorting ascending puts the highest grade last. For example,
                                // grades 2, 4 and 3 sort to 2, 3, 4, and the composite is 4. A
                                // higher number is a worse water class.
                                sids = sids.stream().sorted(Long::compareTo).collect(Collectors.toList());
                                Long zonghe = sids.get(sids.size() - 1);

                                // The trend compares the stored grade with the new one. Stored 3
                                // and new 5 gives -1, stored 5 and new 2 gives 1, and a station
                                // with no stored grade gets 0.
                                if (station.getSynthesizeDecide() != null) {
                                    // 当前站点的状态变化
                                    if (station.getSynthesizeDecide() > zonghe) {
                                        station.setChangeTrend(1);
                                    } else if (station.getSynthesizeDecide() < zonghe) {
                                        station.setChangeTrend(-1);
                                    } else {
                                        station.setChangeTrend(0);
                                    }
                                } else {
                                    station.setChangeTrend(0);
                                }

                                // The grade is stored only after the comparison above, because
                                // that comparison must read the previous value.
                                station.setSynthesizeDecide(zonghe);

                                // This check always passes, since every value in sids is non-null.
                                // A grade outside 1 to 6 matches no arm and leaves the name and
                                // grade-6 fields as they were.
                                if (zonghe != null) {
                                    if (zonghe.longValue() == 1) {
                                        station.setSynthesizeDecideName("Ⅰ");
                                        /* 排除六级报警 */
                                        releaseSixLevelAlarm(station);
                                    } else if (zonghe.longValue() == 2) {
                                        station.setSynthesizeDecideName("Ⅱ");
                                        /* 排除六级报警 */
                                        releaseSixLevelAlarm(station);
                                    } else if (zonghe.longValue() == 3) {
                                        station.setSynthesizeDecideName("Ⅲ");
                                        /* 排除六级报警 */
                                        releaseSixLevelAlarm(station);
                                    } else if (zonghe.longValue() == 4) {
                                        station.setSynthesizeDecideName("Ⅳ");
                                        /* 排除六级报警 */
                                        releaseSixLevelAlarm(station);
                                    } else if (zonghe.longValue() == 5) {
                                        station.setSynthesizeDecideName("Ⅴ");
                                        /* 排除六级报警 */
                                        releaseSixLevelAlarm(station);
                                    } else if (zonghe.longValue() == 6) {
                                        // Only this arm can raise sixLevelAlarm. It never lowers
                                        // it; releaseSixLevelAlarm does that.
                                        station.setSynthesizeDecideName("劣Ⅴ");

                                        // The first grade-6 pass sets the start time to this
                                        // reading's timestamp. The start time then stays fixed
                                        // until releaseSixLevelAlarm clears it.
                                        if (null == station.getSixLevelStartTime()) {
                                            station.setSixLevelStartTime(data.getTimeStamp());
                                        }
                                        // Example: the first grade-6 reading is stamped Monday
                                        // 09:00. The alarm turns on at the first run after
                                        // Wednesday 09:00, provided every run in between also
                                        // graded 6.
                                        if (null != station.getSixLevelStartTime() && LocalDateTime.now().isAfter(station.getSixLevelStartTime().plusHours(48))) {
                                            station.setSixLevelAlarm(true);
                                        }

                                    }
                                }
                            } else {
                                // With no graded factor present, the grade becomes 0 with an empty
                                // name and the change trend keeps its stored value.
                                station.setSynthesizeDecide(0l);
                                station.setSynthesizeDecideName("");
                                /* 排除六级报警 */
                                releaseSixLevelAlarm(station);
                            }
                        } else {
                            // Reached for a null result, a non-positive code or null data. Unlike
                            // the stale-data branch, this one leaves warnState, todayOffline and
                            // the stored readings untouched before closing the warning the same
                            // way.
                            log.info("打印离线的水质站点数据===============" + JSON.toJSONString(station));
                            station.setIsOnline(0);
                            releaseSixLevelAlarm(station);

                            WarningInfoRequest wReq = new WarningInfoRequest();
                            wReq.setEntityId(station.getId());
                            wReq.setEntityType(WarningEntityTypeEnum.WATER_QUALITY
                                    .getType());
                            wReq.setStatus(1);
                            Result<WarningInfoDTO> infoRes = warningInfoApi
                                    .lastestInfo(wReq);
                            WarningInfoDTO info = null;
                            if (infoRes != null && infoRes.getData() != null) {
                                info = infoRes.getData();
                            }
                            if (info != null) {
                                StringBuffer content = new StringBuffer();
                                content.append("[离线消息]" + dateTimeFormatter.format(LocalDateTime.now())
                                        + "当前报警因离线中止");
                                WarningRecordDTO save = new WarningRecordDTO();
                                save.setMsgLevel(info.getMsgLevel());
                                save.setContent(content.toString());
                                save.setEntityId(station.getId());
                                save.setEntityName(station.getSiteName());
                                save.setEntityType(WarningEntityTypeEnum.WATER_QUALITY.getType());
                                save.setEntityTypeName("水质");
                                save.setRealValue(info.getRealValue());
                                save.setValue(info.getValue());
                                save.setTime(LocalDateTime.now());
                                save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                                save.setInfoId(info.getId());
                                log.info("prepare warningRecordApi.save:"+save.toString());
                                info.setRealValueTrend(3);
                                info.setContent(save.getContent());
                                info.setLastTime(LocalDateTime.now());
                                Result<Long> res = warningInfoApi.save(info);
                                log.info(res.toString());
                                Result<Long> result = warningRecordApi.save(save);
                                log.info(result.toString());
                                Result<Boolean> relieveWarnResult = warningInfoApi.relieveWarn(info.getId());
                                log.info(relieveWarnResult.toString());
                            }
                        }
                    }
                } catch (UnifiedException | NumberFormatException e) {
                    log.error(e.getMessage(), e);
                }
            });
            // One batch save after every station has been visited, including skipped ones. It runs
            // before the map and notice passes, so a failure in them cannot lose the station
            // state.
            waterQualityStationService.saveOrUpdateBatch(stations);
            // Writes each station's grade to its scope polygon. The broad catch keeps one failing
            // station from stopping the rest.
            stations.forEach(station -> {
                // 如果有站点范围数据需要更新属性字段
                try {
                    Map<String, String> param = new HashMap<>();
                    // The polygon is found by its STATION_ID attribute, built from the station id.
                    param.put("where", "STATION_ID=" + station.getId());
                    param.put("outFields", "*");
                    param.put("returnGeometry", "true");
                    // 4326 is WGS 84 geographic coordinates, matching the wkid set on the update
                    // geometry.
                    param.put("inSR", "4326");

                    GeoPolygonLayerQueryResult result = geoHelper.queryPolygon(ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex().toString(),
                            param);
                    if (result != null && !CollectionUtils.isEmpty(result.getFeatures())) {
                        // If several polygons carry this STATION_ID, only the first returned is
                        // updated.
                        GeoPolygonFeatureData data = result.getFeatures().get(0);
                        Object objectid = data.getAttributes().get("OBJECTID");

                        Map<String, Object> map = new HashMap<>();
                        // OBJECTID goes through its text form into a Long. A value whose text
                        // isn't a plain integer throws NumberFormatException, which the catch
                        // below logs.
                        map.put("OBJECTID", Long.valueOf(String.valueOf(objectid)));
                        // DECIDE carries the grade just computed: 0 when no factor was present, or
                        // the stored grade for a station that skipped grading.
                        map.put("DECIDE", station.getSynthesizeDecide());
                        map.put("STATION_NAME", station.getSiteName());

                        PolygonSpatial spatial = new PolygonSpatial();
                        SpatialReference spatialReference = new SpatialReference();
                        spatialReference.setWkid(4326);
                        spatial.setSpatialReference(spatialReference);

                        if (data.getGeometry() != null && data.getGeometry().getRings() != null) {
                            spatial.setRings(
                                    convertToDouble(data.getGeometry().getRings()));
                        } else {
                            // Without geometry, the update still runs with empty rings so the
                            // attributes are written.
                            spatial.setRings(new double[0][0][0]);
                        }

                        // 更新属性字段
                        geoHelper.updatePolygon(spatial, map, ArcgisLayerIndexEnum.RIVER_WAT_QUA_STATION_SCOPE.getIndex());
                    }
                } catch (Exception e) {
                    log.error(e.getMessage(), e);
                }
            });
        }

        // 站点离线时向所属河道的管理单位发送消息,内容包含当前时间和站点名称.
        stations.forEach(station -> {
            // Every station with isOnline 0 after the first pass is covered here, including those
            // without a device code. A notice is sent on each run for as long as the station stays
            // offline.
            if (station.getIsOnline().equals(0)) {
                if (station.getBelongRiverId() != null) {
                    StringBuffer content = new StringBuffer();
                    content.append(LocalDateTime.now().format(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    content.append(",");
                    content.append("流量站：").append(station.getSiteName()).append(
                            "无法接收到信息！");
                    // The recipient is the contract id in the management info of the station's
                    // river. Without one, no notice is sent.
                    Result<ManageInfoDTO> manageInfoDTOResult = manageInfoService
                            .findOneByEntityId(BusinessTypeEnum.RIVER, station.getBelongRiverId());
                    if (manageInfoDTOResult != null
                            && manageInfoDTOResult.getData() != null
                            && manageInfoDTOResult.getData().getContractId() != null) {
                        MessageDTO messageDTO = new MessageDTO();
                        messageDTO.setSendTime(LocalDateTime.now());
                        messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());
                        messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());
                        messageDTO.setContent(content.toString());
                        messageApi.send(messageDTO);
                    }
                }
            }
        });
        log.info("updateWaterQualityStationState:end");
    }

    /**
     * Called for grades 1 to 5, for a station with no graded factor, and in both offline branches.
     * A grade-6 alarm therefore needs unbroken grade-6 runs across 48 hours.
     */
    private static void releaseSixLevelAlarm(WaterQualityStation station) {
        // The start time is always cleared. The alarm flag is reset only when it is on.
        station.setSixLevelStartTime(null);
        if (null != station.getSixLevelAlarm() && station.getSixLevelAlarm()) {
            station.setSixLevelAlarm(false);
        }
    }


    /**
     * Converts polygon rings from text coordinates to doubles, keeping the ring, point and
     * coordinate nesting.
     */
    private double[][][] convertToDouble(String[][][] rings) {
        if (rings == null) {
            return new double[0][0][0];
        }

        // Each level is sized from the matching input array, so ragged rings keep their own
        // lengths.
        double[][][] result = new double[rings.length][][];
        for (int i = 0; i < rings.length; i++) {
            result[i] = new double[rings[i].length][];
            for (int j = 0; j < rings[i].length; j++) {
                result[i][j] = new double[rings[i][j].length];
                for (int k = 0; k < rings[i][j].length; k++) {
                    // A coordinate that isn't numeric throws NumberFormatException out to the map
                    // pass's catch, which skips that station's update.
                    result[i][j][k] = Double.valueOf(rings[i][j][k]);
                }
            }
        }
        return result;
    }
}
