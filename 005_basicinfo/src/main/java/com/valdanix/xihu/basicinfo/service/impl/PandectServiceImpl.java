/*
 * Builds dashboard figures on device status from hydrology stations, water-quality stations,
 * vehicle locations, stations and videos, using MyBatis-Plus count and list queries built from
 * LambdaQueryWrapper conditions. getOperation picks one device category, or a combined one, by an
 * integer code. It fills an OperationDTO with online, offline and total counts as strings, plus an
 * online percentage, and calls totalIsNull to write zero placeholders when a category has no rows.
 * getWarningNum counts the rows in warning state for each category and adds them up into a
 * WarningInfoDTO. The only state is the injected mappers, and each call runs fresh queries, so no
 * call order is needed.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLocationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.VideoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.response.OperationDTO;
import com.valdanix.xihu.basicinfo.dto.response.WarningInfoDTO;
import com.valdanix.xihu.basicinfo.service.PandectService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PandectServiceImpl implements PandectService {

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;
    @Resource
    private VehicleLocationMapper vehicleLocationMapper;
    @Resource
    private StationMapper stationMapper;
    @Resource
    private VideoMapper videoMapper;


    /**
     * Maps type codes to categories: 2, 3 and 4 are hydrology stations with monitor type "水位",
     * "雨量" and "流量"; 5 is water-quality stations; 6 is videos; 7 is vehicles; 0 adds up the
     * water-level, rainfall, water-quality, vehicle and station counts; 1 is stations that have a
     * data code.
     */
    @Override
    public OperationDTO getOperation(Integer type) {
        // Rejected before any comparison, because type == 2 would unbox a null Integer and throw
        // NullPointerException instead of the UnifiedException with its message.
        if (type == null) {
            throw new UnifiedException("请输入类型");
        }
        OperationDTO operationDTO = new OperationDTO();
        // Comparing an Integer with an int literal unboxes it, so these tests compare values, not
        // references.
        if (type == 2) {
            // Online means isOnline 1, offline means 0, and total uses in (0, 1). Rows with a null
            // or other isOnline value fall into none of the three, so total matches online plus
            // offline only if rows don't change between the queries.
            Integer onLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").eq(HydrologyStation::getIsOnline, 1));
            Integer offLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").eq(HydrologyStation::getIsOnline, 0));
            Integer total = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").in(HydrologyStation::getIsOnline, 0, 1));
            // With no rows, totalIsNull leaves the net ratio as "0" with no percent sign, since
            // the block below is skipped. The setters that follow then write the zero counts again
            // and turn the normal ratio into "100%".
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            if (total != 0) {
                // Dividing as doubles avoids integer truncation: 3 online of 4 gives 0.75 * 100 =
                // 75.0, which fixStringNumber formats with 0 as its second argument before "%" is
                // appended. In int arithmetic 3 / 4 would be 0.
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
            }
            operationDTO.setNormal(String.valueOf(onLine));
            // In the counting branches the normal count mirrors the online count, and the normal
            // ratio is a fixed string, not derived from any count.
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(offLine));
            operationDTO.setOnline(String.valueOf(onLine));
            operationDTO.setTotal(String.valueOf(total));
        } else if (type == 3) {
            // Same three-count pattern as the water-level branch, for monitor type "雨量".
            Integer onLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").eq(HydrologyStation::getIsOnline, 1));
            Integer offLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").eq(HydrologyStation::getIsOnline, 0));
            Integer total = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").in(HydrologyStation::getIsOnline, 0, 1));
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            if (total != 0) {
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
            }
            operationDTO.setNormal(String.valueOf(onLine));
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(offLine));
            operationDTO.setOnline(String.valueOf(onLine));
            operationDTO.setTotal(String.valueOf(total));
        } else if (type == 4) {
            // Same three-count pattern again, for monitor type "流量".
            Integer onLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量").eq(HydrologyStation::getIsOnline, 1));
            Integer offLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量").eq(HydrologyStation::getIsOnline, 0));
            Integer total = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "流量").in(HydrologyStation::getIsOnline, 0, 1));
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            if (total != 0) {
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
            }
            operationDTO.setNormal(String.valueOf(onLine));
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(offLine));
            operationDTO.setOnline(String.valueOf(onLine));
            operationDTO.setTotal(String.valueOf(total));
        } else if (type == 5) {
            // Water-quality stations are counted as a whole, with no monitor-type filter.
            Integer onLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline, 1));
            Integer offLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline, 0));
            Integer total = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().in(WaterQualityStation::getIsOnline, 0, 1));
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            // Counts only stations that are online and have warnState 1. It runs whatever the
            // total is, so an empty table gives a warning number of "0".
            int count = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline, 1).eq(WaterQualityStation::getWarnState, 1));
            operationDTO.setWarningNum(String.valueOf(count));
            if (total != 0) {
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
            }
            operationDTO.setNormal(String.valueOf(onLine));
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(offLine));
            operationDTO.setOnline(String.valueOf(onLine));
            operationDTO.setTotal(String.valueOf(total));
        } else if (type == 6) {
            // Defaults are written first, so an empty video list still returns every field filled.
            // The net ratio here is "0" with no percent sign.
            operationDTO.setNetRatio("0");
            operationDTO.setNormal("0");
            operationDTO.setNormalRatio("0");
            operationDTO.setOutLine("0");
            operationDTO.setOnline("0");
            operationDTO.setTotal("0");
            // Only videos with isBin 1 and isUse 1 are loaded. Their online status is then counted
            // in Java rather than by further queries.
            List<Video> videos = videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getIsBin, 1).eq(Video::getIsUse, 1));
            if (!CollectionUtils.isEmpty(videos)) {
                Integer onlineNum = 0;
                Integer total = videos.size();
                operationDTO.setTotal(String.valueOf(total));
                for (Video t : videos) {
                    // A null isOnline counts as offline. equals(1) compares against the boxed
                    // Integer 1 by value.
                    if (t.getIsOnline() != null && t.getIsOnline().equals(1)) {
                        onlineNum++;
                    }
                }
                operationDTO.setOnline(String.valueOf(onlineNum));
                // Offline is derived as total minus online, so here the two always add up to the
                // total.
                operationDTO.setOutLine(String.valueOf(total - onlineNum));
                // The list is not empty, so total is at least 1 and there is no division by zero.
                // For example, 2 online out of 5 gives 40.0 before formatting.
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onlineNum) / Double.valueOf(total) * 100, 0) + "%");
            }
            // This count filters only on isOnline and warnState, not on isBin or isUse, so it can
            // include videos that are not in the list above.
            int count = videoMapper.selectCount(new LambdaQueryWrapper<Video>().eq(Video::getIsOnline, 1).eq(Video::getWarnState, 1));
            operationDTO.setWarningNum(String.valueOf(count));
            
            
        } else if (type == 7) {
            // Vehicles use onlineState. Offline means state 0 or null, and wrapping those two
            // conditions in and(...) keeps the or grouped inside parentheses in the generated SQL.
            Integer onLine = vehicleLocationMapper.selectCount(new LambdaQueryWrapper<VehicleLocation>().eq(VehicleLocation::getOnlineState, 1));
            Integer offLine = vehicleLocationMapper.selectCount(new LambdaQueryWrapper<VehicleLocation>().and(
                            w -> w.eq(VehicleLocation::getOnlineState, 0).or()
                                    .isNull(VehicleLocation::getOnlineState)));
            // The total is the sum of the two counts rather than a third query, so vehicles with a
            // null state count toward it. For example, 4 online, 2 with state 0 and 1 null give
            // offline 3 and total 7.
            Integer total = onLine + offLine;
            // Unlike the other branches, the counts are only written when the total is non-zero.
            // An empty table keeps just the totalIsNull values, and this branch never sets the
            // total.
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            } else {
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
                operationDTO.setNormal(String.valueOf(onLine));
                operationDTO.setNormalRatio("100%");
                operationDTO.setOutLine(String.valueOf(offLine));
                operationDTO.setOnline(String.valueOf(onLine));
                operationDTO.setTotal(String.valueOf(total));
            }
        } else if (type == 0) {
            // The combined view leaves out flow stations and videos. Its vehicle counts use state
            // 0 and in (0, 1), so vehicles with a null state are excluded here but included under
            // type 7.
            Integer wOnLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").eq(HydrologyStation::getIsOnline, 1));
            Integer wOffLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").eq(HydrologyStation::getIsOnline, 0));
            Integer wTotal = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "水位").in(HydrologyStation::getIsOnline, 0, 1));
            Integer rOnLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").eq(HydrologyStation::getIsOnline, 1));
            Integer rOffLine = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").eq(HydrologyStation::getIsOnline, 0));
            Integer rTotal = hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>().eq(HydrologyStation::getMonitorType, "雨量").in(HydrologyStation::getIsOnline, 0, 1));
            Integer zOnLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline, 1));
            Integer zOffLine = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().eq(WaterQualityStation::getIsOnline, 0));
            Integer zTotal = waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>().in(WaterQualityStation::getIsOnline, 0, 1));
            Integer vOnLine = vehicleLocationMapper.selectCount(new LambdaQueryWrapper<VehicleLocation>().eq(VehicleLocation::getOnlineState, 1));
            Integer vOffLine = vehicleLocationMapper.selectCount(new LambdaQueryWrapper<VehicleLocation>().eq(VehicleLocation::getOnlineState, 0));
            Integer vTotal = vehicleLocationMapper.selectCount(new LambdaQueryWrapper<VehicleLocation>().in(VehicleLocation::getOnlineState, 0, 1));
            Integer sOnLine = stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getIsOnline, 1));
            Integer sOffLine = stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getIsOnline, 0));
            Integer sTotal = stationMapper.selectCount(new LambdaQueryWrapper<Station>().in(Station::getIsOnline, 0, 1));
            // Integer.sum unboxes each count and the sums are chained pairwise. For example,
            // totals of 3, 2, 1, 4 and 5 give sums of 5, 6, 10 and finally 15.
            int sum1 = Integer.sum(wTotal, rTotal);
            int sum2 = Integer.sum(sum1, zTotal);
            int sum3 = Integer.sum(sum2, vTotal);
            int sum = Integer.sum(sum3, sTotal);
            int ofSum1 = Integer.sum(wOffLine, rOffLine);
            int ofSum2 = Integer.sum(ofSum1, zOffLine);
            int ofSum3 = Integer.sum(ofSum2, vOffLine);
            int ofSum = Integer.sum(ofSum3, sOffLine);
            int onSum1 = Integer.sum(wOnLine, rOnLine);
            int onSum2 = Integer.sum(onSum1, zOnLine);
            int onSum3 = Integer.sum(onSum2, vOnLine);
            int onSum = Integer.sum(onSum3, sOnLine);
            // Works like the single-category branches: with nothing counted, only the "0" net
            // ratio from totalIsNull remains, and the setters below write zeros and "100%".
            if (sum == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            if (sum != 0) {
                // For example, 12 online out of 15 gives 80.0 before formatting.
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onSum) / Double.valueOf(sum) * 100, 0) + "%");
            }
            operationDTO.setNormal(String.valueOf(onSum));
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(ofSum));
            operationDTO.setOnline(String.valueOf(onSum));
            operationDTO.setTotal(String.valueOf(sum));
        } else if (type == 1) {
            // All three station counts require a non-null dataCode, so stations without one are
            // left out of this view.
            Integer onLine = stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getIsOnline, 1).isNotNull(Station::getDataCode));
            Integer offLine = stationMapper.selectCount(new LambdaQueryWrapper<Station>().eq(Station::getIsOnline, 0).isNotNull(Station::getDataCode));
            Integer total = stationMapper.selectCount(new LambdaQueryWrapper<Station>().in(Station::getIsOnline, 0, 1).isNotNull(Station::getDataCode));
            if (total == 0) {
                operationDTO = totalIsNull(operationDTO);
            }
            // The guard tests the online count rather than the total. Zero online gives "0%" with
            // a percent sign, unlike totalIsNull's "0". A positive online count means a positive
            // total, because every row matching the online query also matches the total query.
            if (onLine == null || onLine == 0) {
                operationDTO.setNetRatio("0%");
            } else {
                operationDTO.setNetRatio(DoubleUtils.fixStringNumber(Double.valueOf(onLine) / Double.valueOf(total.toString()) * 100, 0) + "%");
            }
            
            operationDTO.setNormal(String.valueOf(onLine));
            operationDTO.setNormalRatio("100%");
            operationDTO.setOutLine(String.valueOf(offLine));
            operationDTO.setOnline(String.valueOf(onLine));
            operationDTO.setTotal(String.valueOf(total));
        }


        // A non-null type outside 0 to 7 reaches here with no field set by this method.
        return operationDTO;
    }

    /**
     * Changes the DTO passed in and returns that same instance, so callers that reassign the
     * result keep one object. It sets neither the total nor the warning number. The net ratio is
     * "0" while the normal ratio is "0%".
     */
    private OperationDTO totalIsNull(OperationDTO operationDTO) {
        operationDTO.setNetRatio("0");
        operationDTO.setNormal("0");
        operationDTO.setNormalRatio("0%");
        operationDTO.setOutLine("0");
        operationDTO.setOnline("0");
        return operationDTO;
    }

    /**
     * Each of the five counts requires isDeleted 0 and warnState 1. Unlike the warning counts in
     * getOperation, these ignore online status.
     */
    @Override
    public WarningInfoDTO getWarningNum() {
        WarningInfoDTO warningInfoDTO = new WarningInfoDTO();
        warningInfoDTO.setWaterLevelWarningNum(hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                        .eq(HydrologyStation::getMonitorType, "水位")
                        .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0))
                        .eq(HydrologyStation::getWarnState, 1)
        ));
        warningInfoDTO.setFluxWarningNum(hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                        .eq(HydrologyStation::getMonitorType, "流量")
                        .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0))
                        .eq(HydrologyStation::getWarnState, 1)
        ));
        warningInfoDTO.setRainFallWarningNum(hydrologyStationMapper.selectCount(new LambdaQueryWrapper<HydrologyStation>()
                        .eq(HydrologyStation::getMonitorType, "雨量")
                        .eq(HydrologyStation::getIsDeleted, Integer.valueOf(0))
                        .eq(HydrologyStation::getWarnState, 1)
        ));
        // Uses the same isUse and isBin filters as the type 6 video list, plus the isDeleted
        // filter.
        warningInfoDTO.setVideoWarningNum(videoMapper.selectCount(new LambdaQueryWrapper<Video>()
                        .eq(Video::getIsDeleted, Integer.valueOf(0))
                        .eq(Video::getIsUse, Integer.valueOf(1))
                        .eq(Video::getIsBin, Integer.valueOf(1))
                        .eq(Video::getWarnState, 1)
        ));
        warningInfoDTO.setWaterQualityWarningNum(waterQualityStationMapper.selectCount(new LambdaQueryWrapper<WaterQualityStation>()
               .eq(WaterQualityStation::getIsDeleted, Integer.valueOf(0))
                .eq(WaterQualityStation::getWarnState, 1)
        ));
        // The total is read back from the DTO getters, so it must come after all five setters
        // above. It adds every category, including flow stations, which the combined type 0 view
        // leaves out.
        warningInfoDTO.setTotalWarningNum(
                warningInfoDTO.getFluxWarningNum() +
                        warningInfoDTO.getRainFallWarningNum() +
                        warningInfoDTO.getVideoWarningNum() +
                        warningInfoDTO.getWaterLevelWarningNum() +
                        warningInfoDTO.getWaterQualityWarningNum()
        );
        return  warningInfoDTO;
    }
}
