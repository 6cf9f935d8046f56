/*
 * Copies visitor statistics from ElectricFenceApi into local tables for every ElectricFence row
 * that has a scenic id, and for four of the six passes also into Redis. Each public method is an
 * independent pass with the same steps. It returns at once when the eleFenceJob.do property is
 * "false". Otherwise it lists all fences, calls one API endpoint per fence, multiplies every count
 * by the fence's radio (1 when null), and inserts or updates one row per fence, time slot and
 * category. The daily passes (age, gender, city, province) target yesterday at 00:00, the
 * distribution pass targets the previous whole hour, and the realtime pass overwrites
 * realPersonNum on the fence row itself. The passes share no state other than the database and
 * Redis, so they can run in any order.
 */
package com.valdanix.xihu.basicinfo.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenAge;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenCity;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenDisHour;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenGendar;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenProvince;
import com.valdanix.xihu.basicinfo.dao.entity.ElectricFence;
import com.valdanix.xihu.basicinfo.service.EleFenAgeService;
import com.valdanix.xihu.basicinfo.service.EleFenCityService;
import com.valdanix.xihu.basicinfo.service.EleFenDisHourService;
import com.valdanix.xihu.basicinfo.service.EleFenGendarService;
import com.valdanix.xihu.basicinfo.service.EleFenProvinceService;
import com.valdanix.xihu.basicinfo.service.ElectricFenceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.EleFenAgeDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenCityDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenDisDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenGendarDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenProvinceDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenRealDataDTO;
import com.valdanix.xihu.thirdpart.api.rpc.ElectricFenceApi;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 电子围栏数据统计
 */
@Component("eleFenceJob")
public class EleFenceJob {

    private static final Logger log = LoggerFactory.getLogger(EleFenceJob.class);
    @Resource
    private ElectricFenceService electricFenceService;
    @Resource
    private ElectricFenceApi electricFenceApi;
    @Resource
    private EleFenDisHourService eleFenDisHourService;
    @Resource
    private EleFenAgeService eleFenAgeService;
    @Resource
    private EleFenGendarService eleFenGendarService;
    @Resource
    private EleFenCityService eleFenCityService;
    @Resource
    private EleFenProvinceService eleFenProvinceService;
    /**
     * Values are JSON text produced by fastjson. Each key holds only the latest snapshot for one
     * fence, and set replaces it wholesale rather than merging.
     */
    @Resource
    private RedisTemplate<String, String> redisTemplate;

    /**
     * Redis key prefixes with the fence id appended directly, so the age list for fence 7 lives at
     * ELE_FEN:AGE:7. The distribution key holds a single object; the other three hold arrays.
     */
    public static String ELE_FEN_AGE = "ELE_FEN:AGE:";
    public static String ELE_FEN_CITY = "ELE_FEN:CITY:";
    public static String ELE_FEN_PROVINCE = "ELE_FEN:PROVINCE:";
    public static String ELE_FEN_DIS = "ELE_FEN:DIS:";

    /**
     * Only the exact lowercase string "false" turns the passes off. Any other value, including
     * "FALSE", lets them run.
     */
    @Value("${eleFenceJob.do}")
    private String DO;

    //实时数据统计
    public void realStatistic() {

        // Refreshes realPersonNum on the fence rows instead of writing a per-period table, so only
        // the latest reading is kept.
        if (DO.equals("false"))
            return;
        log.info("开始电子围栏实时数据统计");
        List<ElectricFence> electricFenceList = electricFenceService.list();
        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                // Fences without a scenic id are skipped because every API call is keyed by it.
                // The if has no braces, so the whole try is its body. An exception for one fence
                // is logged and the loop moves on to the next fence.
                if (t.getScenicId() != null)
                    try {
                        Result<EleFenRealDataDTO> r = electricFenceApi.getRealtimeData(t.getScenicId());
                        if (r != null) {
                            EleFenRealDataDTO dataDTO = r.getData();
                            if (dataDTO != null && dataDTO.getTotal() != null) {
                                log.info("" + r.getData().toString());
                                // Scales the API total by the fence's radio, defaulting to 1.
                                // BigDecimal.valueOf uses the double's shortest decimal string, so
                                // 0.8 multiplies as exactly 0.8. longValue then drops the
                                // fraction: a total of 1001 with radio 0.5 gives 500.5, which is
                                // stored as 500.
                                t.setRealPersonNum(new BigDecimal(dataDTO.getTotal()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue());
                                // Reached only when a total came back. A null result, null data or
                                // null total leaves the stored count unchanged.
                                electricFenceService.updateById(t);
                            }

                        }

                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
            });
        }
        log.info("电子围栏实时数据统计结束");
    }

    //年龄数据统计（前一天）
    public void ageStatistic() {

        if (DO.equals("false"))
            return;
        log.info("开始电子围栏年龄数据统计");
        // Yesterday at 00:00 serves as the row key and, formatted as yyyyMMdd, as the one-day
        // range sent to the API. A run at any hour today therefore targets the whole of yesterday.
        LocalDateTime todatZero = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime stcTime = todatZero.minusDays(1);
        String day = stcTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        List<ElectricFence> electricFenceList = electricFenceService.list();
        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                if (t.getScenicId() != null) {
                    // Loads the rows already stored for this fence and day, so a rerun on the same
                    // day updates counts instead of adding duplicates. This query and the map
                    // below sit outside the try, so a failure here is not handled per fence and
                    // ends the whole pass.
                    List<EleFenAge> eleFenAges = eleFenAgeService.list(new LambdaQueryWrapper<EleFenAge>().eq(EleFenAge::getStcTime, stcTime).eq(EleFenAge::getElectricFenceId, t.getId()));

                    Map<Integer, EleFenAge> eleFenAgeMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(eleFenAges)) {
                        // Indexed by age type. Two stored rows with the same type make
                        // Collectors.toMap throw IllegalStateException. Because that happens
                        // before the try, the remaining fences are not processed.
                        eleFenAgeMap.putAll(eleFenAges.stream().collect(Collectors.toMap(EleFenAge::getType, k -> k)));
                    }
                    try {
                        // Start and end are the same day string, so the API is asked for one day
                        // of age buckets.
                        Result<List<EleFenAgeDataDTO>> r = electricFenceApi.getAgeData(t.getScenicId(), day, day);
                        if (r != null) {
                            if (!CollectionUtils.isEmpty(r.getData())) {
                                log.info("" + r.getData().toString());
                                List<EleFenAge> redisSave = new ArrayList<>();
                                r.getData().forEach(p -> {
                                    // Upsert per age type. A type already stored for this fence
                                    // and day is updated in place; a new type is inserted with
                                    // fence id, scenic id, type and day filled in. A type absent
                                    // from this response keeps its old row untouched.
                                    EleFenAge eleFenAge = eleFenAgeMap.get(p.getType());
                                    if (eleFenAge == null) {
                                        eleFenAge = new EleFenAge();
                                        eleFenAge.setElectricFenceId(t.getId());
                                        eleFenAge.setScenicId(t.getScenicId());
                                        eleFenAge.setType(p.getType());
                                        eleFenAge.setStcTime(stcTime);
                                        // Uses the same scaling as the realtime count, and a null
                                        // num stores 0 rather than skipping the bucket. For
                                        // example, num 250 with radio 1.2 stores 300.
                                        eleFenAge.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenAgeService.save(eleFenAge);
                                    } else {
                                        eleFenAge.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenAgeService.updateById(eleFenAge);
                                    }

                                    // Collected after the save or update, so Redis receives the
                                    // same objects just written to the table.
                                    redisSave.add(eleFenAge);
                                });
                                if (!CollectionUtils.isEmpty(redisSave)){
                                    // The Redis value is replaced with this response's buckets
                                    // only. It can therefore list fewer types than the table if an
                                    // earlier run for the same day returned more. A null or empty
                                    // data list never reaches here and leaves the previous value
                                    // in place.
                                    redisTemplate.opsForValue().set(ELE_FEN_AGE+  t.getId(), JSONArray.toJSONString(redisSave));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches API and save failures for this fence only; the next fence is
                        // then processed. This method opens no transaction around the loop, so
                        // rows written for earlier types are not rolled back by it.
                        log.error(e.getMessage(), e);
                    }
                }

            });
        }
        log.info("电子围栏年龄数据统计结束");
    }

    //性别数据统计（前一天）
    public void gendarStatistic() {
        // Follows the same daily pattern as ageStatistic, but with two fixed rows per fence and
        // day instead of one per API category. Nothing is written to Redis.
        if (DO.equals("false"))
            return;
        log.info("开始电子围栏性别数据统计");
        LocalDateTime todatZero = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime stcTime = todatZero.minusDays(1);
        String day = stcTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        List<ElectricFence> electricFenceList = electricFenceService.list();
        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                if (t.getScenicId() != null) {
                    List<EleFenGendar> eleFenGendars = eleFenGendarService.list(new LambdaQueryWrapper<EleFenGendar>().eq(EleFenGendar::getStcTime, stcTime).eq(EleFenGendar::getElectricFenceId, t.getId()));

                    Map<Integer, EleFenGendar> eleFenGendarMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(eleFenGendars)) {
                        // Keyed by sex code. A duplicate code for one fence and day throws here,
                        // outside the try, and ends the pass.
                        eleFenGendarMap.putAll(eleFenGendars.stream().collect(Collectors.toMap(EleFenGendar::getSex, k -> k)));
                    }
                    try {
                        Result<EleFenGendarDataDTO> r = electricFenceApi.getGendarData(t.getScenicId(), day, day);
                        if (r != null) {
                            if (r.getData() != null) {
                                log.info("" + r.getData().toString());
                                // Code 1 always carries maleNum and code 2 femaleNum. Both rows
                                // are written on every call that returns data: each is created the
                                // first time and updated afterwards.
                                EleFenGendar male = eleFenGendarMap.get(1);
                                EleFenGendar female = eleFenGendarMap.get(2);
                                if (male == null) {
                                    male = new EleFenGendar();
                                    male.setElectricFenceId(t.getId());
                                    male.setScenicId(t.getScenicId());
                                    male.setSex(1);
                                    male.setStcTime(stcTime);
                                    // A null maleNum stores 0 rather than leaving the row out. For
                                    // example, maleNum 90 with a null radio stores 90.
                                    male.setNum(r.getData().getMaleNum() != null ? new BigDecimal(r.getData().getMaleNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenGendarService.save(male);
                                } else {
                                    male.setNum(r.getData().getMaleNum() != null ? new BigDecimal(r.getData().getMaleNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenGendarService.updateById(male);
                                }

                                // Handled independently of the male row, so a day can gain its
                                // female row on a later run even when the male row already exists.
                                if (female == null) {
                                    female = new EleFenGendar();
                                    female.setElectricFenceId(t.getId());
                                    female.setScenicId(t.getScenicId());
                                    female.setSex(2);
                                    female.setStcTime(stcTime);
                                    female.setNum(r.getData().getFemaleNum() != null ? new BigDecimal(r.getData().getFemaleNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenGendarService.save(female);
                                } else {
                                    female.setNum(r.getData().getFemaleNum() != null ? new BigDecimal(r.getData().getFemaleNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenGendarService.updateById(female);
                                }

                            }
                        }
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }

            });
        }
        log.info("电子围栏性别数据统计结束");
    }

    //城市数据统计（前一天）
    public void cityStatistic() {

        // Same daily upsert as ageStatistic, keyed by city name instead of age type, with results
        // cached under ELE_FEN_CITY.
        if (DO.equals("false"))
            return;

        log.info("开始电子围栏城市数据统计");
        LocalDateTime todatZero = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime stcTime = todatZero.minusDays(1);
        String day = stcTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        List<ElectricFence> electricFenceList = electricFenceService.list();
        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                if (t.getScenicId() != null) {
                    List<EleFenCity> eleFenCities = eleFenCityService.list(new LambdaQueryWrapper<EleFenCity>().eq(EleFenCity::getStcTime, stcTime).eq(EleFenCity::getElectricFenceId, t.getId()));

                    Map<String, EleFenCity> eleFenCityMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(eleFenCities)) {
                        // City names must be unique per fence and day; a repeated name makes toMap
                        // throw before the try and ends the pass. Matching uses the exact string,
                        // so a differently spelled name from the API creates a new row instead of
                        // updating the old one.
                        eleFenCityMap.putAll(eleFenCities.stream().collect(Collectors.toMap(EleFenCity::getCityName, k -> k)));
                    }
                    try {
                        Result<List<EleFenCityDataDTO>> r = electricFenceApi.getTouristCity(t.getScenicId(), day, day);
                        if (r != null) {
                            // Falls back to the result message when there is no data, so the log
                            // records empty responses too.
                            log.info(r.getData() != null ? r.getData().toString() : r.getMessage());
                            if (!CollectionUtils.isEmpty(r.getData())) {
                                List<EleFenCity> redisSave = new ArrayList<>();
                                r.getData().forEach(p -> {
                                    // Same upsert as the age pass: a stored city is updated, an
                                    // unseen one is inserted for yesterday. Cities missing from
                                    // this response keep their earlier counts.
                                    EleFenCity eleFenCity = eleFenCityMap.get(p.getCityName());
                                    if (eleFenCity == null) {
                                        eleFenCity = new EleFenCity();
                                        eleFenCity.setElectricFenceId(t.getId());
                                        eleFenCity.setScenicId(t.getScenicId());
                                        eleFenCity.setCityName(p.getCityName());
                                        eleFenCity.setStcTime(stcTime);
                                        eleFenCity.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenCityService.save(eleFenCity);
                                    } else {
                                        eleFenCity.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenCityService.updateById(eleFenCity);
                                    }
                                    redisSave.add(eleFenCity);
                                });

                                if (!CollectionUtils.isEmpty(redisSave)){
                                    // Overwrites the city cache for this fence with only the
                                    // cities in this response.
                                    redisTemplate.opsForValue().set(ELE_FEN_CITY+  t.getId(), JSONArray.toJSONString(redisSave));
                                }

                            }
                        }
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }
            });
        }
        log.info("电子围栏城市数据统计结束");
    }


    //省份数据统计（前一天）
    public void provinceStatistic() {

        // Same flow as cityStatistic, keyed by province name and cached under ELE_FEN_PROVINCE.
        if (DO.equals("false"))
            return;

        log.info("开始电子围栏省份数据统计");
        LocalDateTime todatZero = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        LocalDateTime stcTime = todatZero.minusDays(1);
        String day = stcTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        List<ElectricFence> electricFenceList = electricFenceService.list();
        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                if (t.getScenicId() != null) {
                    List<EleFenProvince> eleFenProvinces = eleFenProvinceService.list(new LambdaQueryWrapper<EleFenProvince>().eq(EleFenProvince::getStcTime, stcTime).eq(EleFenProvince::getElectricFenceId, t.getId()));

                    Map<String, EleFenProvince> eleFenProvinceMap = new HashMap<>();
                    if (!CollectionUtils.isEmpty(eleFenProvinces)) {
                        // Province names must be unique per fence and day, or toMap throws outside
                        // the try and the remaining fences are skipped.
                        eleFenProvinceMap.putAll(eleFenProvinces.stream().collect(Collectors.toMap(EleFenProvince::getProvinceName, k -> k)));
                    }
                    try {
                        Result<List<EleFenProvinceDataDTO>> r = electricFenceApi.getTouristProvince(t.getScenicId(), day, day);
                        if (r != null) {
                            if (!CollectionUtils.isEmpty(r.getData())) {
                                log.info("" + r.getData().toString());
                                List<EleFenProvince> redisSave = new ArrayList<>();
                                r.getData().forEach(p -> {
                                    // Updates a province already stored for yesterday or inserts a
                                    // new row. The count is scaled by radio, with null stored as
                                    // 0.
                                    EleFenProvince eleFenProvince = eleFenProvinceMap.get(p.getProvinceName());
                                    if (eleFenProvince == null) {
                                        eleFenProvince = new EleFenProvince();
                                        eleFenProvince.setElectricFenceId(t.getId());
                                        eleFenProvince.setScenicId(t.getScenicId());
                                        eleFenProvince.setProvinceName(p.getProvinceName());
                                        eleFenProvince.setStcTime(stcTime);
                                        eleFenProvince.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenProvinceService.save(eleFenProvince);
                                    } else {
                                        eleFenProvince.setNum(p.getNum() != null ? new BigDecimal(p.getNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                        eleFenProvinceService.updateById(eleFenProvince);
                                    }
                                    redisSave.add(eleFenProvince);
                                });
                                if (!CollectionUtils.isEmpty(redisSave)){
                                    // Replaces the province cache for this fence with this
                                    // response's list.
                                    redisTemplate.opsForValue().set(ELE_FEN_PROVINCE+  t.getId(), JSONArray.toJSONString(redisSave));
                                }
                            }
                        }
                    } catch (Exception e) {
                        log.error(e.getMessage(), e);
                    }
                }

            });
        }
        log.info("电子围栏省份数据统计结束");
    }

    //人群分布数据统计，统计上一个整点小时的数据
    public void disStatistic() {

        // Hourly counterpart of the daily passes. It keeps one row per fence per whole hour
        // holding six scaled counts, and caches the latest row under ELE_FEN_DIS.
        if (DO.equals("false"))
            return;

        log.info("开始电子围栏分布数据统计");
        LocalDateTime now = LocalDateTime.now();

        // Truncates now to the hour, then steps back one hour: a run at 14:37 gives 13:00. Near
        // midnight the date rolls back as well, so a run at 00:20 gives 23:00 of yesterday.
        // Because day is formatted from stcTime, it names that earlier date.
        LocalDateTime stcTime = LocalDateTime.of(now.toLocalDate(), LocalTime.of(now.getHour(), 0)).minusHours(1);
        String day = stcTime.format(DateTimeFormatter.ofPattern("yyyyMMdd"));

        List<ElectricFence> electricFenceList = electricFenceService.list();

        if (!CollectionUtils.isEmpty(electricFenceList)) {
            electricFenceList.forEach(t -> {
                // Also skips null list entries, which the daily passes do not check for.
                if (t != null && t.getScenicId() != null) {

                    // Finds this hour's existing row, if any. It runs outside the try, so a
                    // failing query ends the pass for the remaining fences instead of being logged
                    // per fence.
                    EleFenDisHour eleFenDisHour = eleFenDisHourService.getOne(new LambdaQueryWrapper<EleFenDisHour>().eq(EleFenDisHour::getStcTime, stcTime).eq(EleFenDisHour::getElectricFenceId, t.getId()));

                    try {
                        // Passes the day string and stcTime's hour (0 to 23), so both refer to the
                        // same slot that is written to the table.
                        Result<EleFenDisDataDTO> r = electricFenceApi.getDistribution(t.getScenicId(), day, stcTime.getHour());
                        if (r != null && r.getData() != null) {
                            log.info("" + r.getData().toString());
                            EleFenDisDataDTO e = r.getData();
                            if (e != null) {
                                if (eleFenDisHour == null) {
                                    eleFenDisHour = new EleFenDisHour();
                                    eleFenDisHour.setStcTime(stcTime);
                                    eleFenDisHour.setScenicId(t.getScenicId());
                                    eleFenDisHour.setElectricFenceId(t.getId());
                                    // Each of the six counts is scaled independently by radio,
                                    // with null stored as 0. For example, liveNum 40 and a null
                                    // flowNum with radio 0.5 give 20 and 0.
                                    eleFenDisHour.setLiveNum(e.getLiveNum() != null ? new BigDecimal(e.getLiveNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setFlowNum(e.getFlowNum() != null ? new BigDecimal(e.getFlowNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setTotalNum(e.getTotalNum() != null ? new BigDecimal(e.getTotalNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setInNum(e.getInNum() != null ? new BigDecimal(e.getInNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setOutNum(e.getOutNum() != null ? new BigDecimal(e.getOutNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setLastNum(e.getLastNum() != null ? new BigDecimal(e.getLastNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);

                                    eleFenDisHourService.save(eleFenDisHour);
                                } else {
                                    // Replaces all six counts on the hour's existing row, so a
                                    // rerun within the same hour overwrites its figures.
                                    eleFenDisHour.setLiveNum(e.getLiveNum() != null ?  new BigDecimal(e.getLiveNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setFlowNum(e.getFlowNum() != null ?  new BigDecimal(e.getFlowNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setTotalNum(e.getTotalNum() != null ?  new BigDecimal(e.getTotalNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setInNum(e.getInNum() != null ?  new BigDecimal(e.getInNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setOutNum(e.getOutNum() != null ?  new BigDecimal(e.getOutNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHour.setLastNum(e.getLastNum() != null ?  new BigDecimal(e.getLastNum()).multiply(BigDecimal.valueOf(t.getRadio() != null ? t.getRadio() : 1d)).longValue() : 0);
                                    eleFenDisHourService.updateById(eleFenDisHour);
                                }
                            }
                            // Caches the row just saved or updated. The key carries no hour, so
                            // each run replaces it with the slot just processed.
                            redisTemplate.opsForValue().set(ELE_FEN_DIS+  t.getId(), JSON.toJSONString(eleFenDisHour));
                        }
                    } catch (Exception e) {
                        // Failures in the API call, save or cache write are logged for this fence,
                        // and the loop continues with the next fence.
                        log.error(e.getMessage(), e);
                    }
                }
            });
        }
        log.info("电子围栏分布数据统计结束");
    }
}
