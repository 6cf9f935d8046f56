/*
 * Serves the two dashboard index summaries: changshuiIndex and bishuiIndex each fill a DTO with
 * seven numbers. Each number is read from Redis under its own key or, on a miss, produced by
 * createRandom and written back with a five-minute expiry. Values therefore stay fixed for all
 * callers until their key expires, and are then regenerated one key at a time. The count helper
 * instead derives a capped percentage from three inputs: a station's reading, the first row of the
 * mapper's ewc query and the related river's normal water level. getRandom returns an empty DTO.
 */
package com.valdanix.xihu.hms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.hms.api.dto.response.BishuiIndexDTO;
import com.valdanix.xihu.hms.api.dto.response.ChangshuiIndexDTO;
import com.valdanix.xihu.hms.api.dto.response.DataWarningDTO;
import com.valdanix.xihu.hms.dao.entity.HydrologyStation;
import com.valdanix.xihu.hms.dao.entity.River;
import com.valdanix.xihu.hms.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.hms.dao.mapper.RiverMapper;
import com.valdanix.xihu.hms.service.ComprehensiveDisplayService;
import com.valdanix.xihu.hms.util.DoubleUtils;

import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class ComprehensiveDisplayServiceImpl implements ComprehensiveDisplayService {

    @Resource
    private RiverMapper riverMapper;

    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Resource
    private RedisTemplate<String,String > redisTemplate;

    /**
     * Redis keys, one per index value. changshuiIndex reads the first seven and bishuiIndex the
     * last seven, so the two summaries never share a cached number.
     */
    private String RANDOM_LEY = "random_key";
    private String YEWEI ="YEWEUI";
    private String WEIQU ="WEIQU";
    private String YANGHU="YANGHU";
    private String SHIJIAN="SHIJIAN";
    private String YULIANG="YULIANG";
    private String SHUIWEI="SHUIWEI";

    private String BISHUI_BIG="BISHUI_BIG";
    private String YIN="YIN";
    private String DABIAO="DABIAO";
    private String HEZHANG="HEZHANG";
    private String SHENGTAI="SHENGTAI";
    private String HEDAO="HEDAO";
    private String SHUIZHI="SHUIZHI";


    @Override
    public ChangshuiIndexDTO changshuiIndex() {
        ChangshuiIndexDTO dto = new ChangshuiIndexDTO();
        // Each get-or-create block is independent and a missing key is refilled alone. Keys
        // written at different times therefore expire at different times, and a later call may mix
        // fresh and older values.
        String random = redisTemplate.opsForValue().get(RANDOM_LEY);
        if (random ==null){
            random = createRandom();
            redisTemplate.opsForValue().set(RANDOM_LEY,random,5, TimeUnit.MINUTES);
        }

        String yewei = redisTemplate.opsForValue().get(YEWEI);
        if (yewei ==null){
            yewei = createRandom();
            redisTemplate.opsForValue().set(YEWEI,yewei,5, TimeUnit.MINUTES);
        }

        String weiqu = redisTemplate.opsForValue().get(WEIQU);
        if (weiqu ==null){
            weiqu = createRandom();
            redisTemplate.opsForValue().set(WEIQU,weiqu,5, TimeUnit.MINUTES);
        }

        String yanghu = redisTemplate.opsForValue().get(YANGHU);
        if (yanghu ==null){
            yanghu = createRandom();
            redisTemplate.opsForValue().set(YANGHU,yanghu,5, TimeUnit.MINUTES);
        }

        String shijian = redisTemplate.opsForValue().get(SHIJIAN);
        if (shijian ==null){
            shijian = createRandom();
            redisTemplate.opsForValue().set(SHIJIAN,shijian,5, TimeUnit.MINUTES);
        }

        String yuliang = redisTemplate.opsForValue().get(YULIANG);
        if (yuliang ==null){
            yuliang = createRandom();
            redisTemplate.opsForValue().set(YULIANG,yuliang,5, TimeUnit.MINUTES);
        }

        String shuiwei = redisTemplate.opsForValue().get(SHUIWEI);
        if (shuiwei ==null){
            shuiwei = createRandom();
            redisTemplate.opsForValue().set(SHUIWEI,shuiwei,5, TimeUnit.MINUTES);
        }

        // Double.parseDouble throws NumberFormatException if a key holds non-numeric text written
        // by another process. Values made here are integers from 80 to 100 and parse as, for
        // example, 83.0.
        dto.setBigIndex(Double.parseDouble(random));
        dto.setCuring(Double.parseDouble(yanghu));
        dto.setEvents(Double.parseDouble(shijian));
        dto.setLevel(Double.parseDouble(yewei));
        dto.setRegion(Double.parseDouble(weiqu));
        dto.setWaterLevel(DoubleUtils.parseDouble(shuiwei));
        dto.setRainFall(DoubleUtils.parseDouble(yuliang));
        return dto;
    }

    /** type - 1:相对常水位计算百分比 2:相对ewc值计算百分比, 结果最大为100 */
    private Double count(HydrologyStation station, Integer type){
        // Only the first row returned by ewc is used. A null list, an empty list or a null first
        // row leaves ewcValue null, which makes both formulas below return null.
        List<DataWarningDTO> ewcs = hydrologyStationMapper.ewc(station.getId(), 2);
        Double ewcValue = null;
        if(Objects.nonNull(ewcs) && ewcs.size() >= 1 && ewcs.get(0) != null){
            ewcValue = ewcs.get(0).getValue();
        }
        // The river is found by matching its objectid to the station's relateObjId. No match
        // leaves normalWaterLevel null, which blocks only the type 1 formula.
        River river = riverMapper.selectOne(new LambdaQueryWrapper<River>()
                .eq(River::getObjectid, station.getRelateObjId()));
        Double normalWaterLevel = null;
        if(river != null){
            normalWaterLevel = river.getNormalWaterLevel();
        }
        Double realValue = station.getRealValue();
        Double value = null;
        // type is unboxed for these comparisons, so a null type throws NullPointerException. Any
        // value other than 1 or 2 returns null.
        if(type == 1){
            //三个值都存在 且ewc值大于实时值 且ewc值大于常水位
            if(Objects.nonNull(realValue) && Objects.nonNull(ewcValue)
                    && Objects.nonNull(normalWaterLevel)
                    && (ewcValue - normalWaterLevel) > 0
                    && ewcValue > realValue
            ) {
                // Example: ewc 5.0, normal 3.0 and real 4.0 give (1.0 / 2.0) * 100 = 50. A real
                // value of 2.0, below the normal level, gives 150, which is capped to 100 below.
                value = ((ewcValue - realValue) / (ewcValue - normalWaterLevel)) * 100;
            }
        } else if(type == 2){
            if(Objects.nonNull(realValue) && Objects.nonNull(ewcValue)
                    && ewcValue > 0
                    && ewcValue > realValue
            ) {
                // Example: ewc 5.0 and real 4.0 give (1.0 / 5.0) * 100 = 20. The ewc > 0 check
                // keeps the divisor positive.
                value = ((ewcValue - realValue) / ewcValue) * 100;
            }
        }
        if(value != null && value > 100){
            value = 100D;
        }
        return value;
    }

    @Override
    public ChangshuiIndexDTO getRandom() {
        return new ChangshuiIndexDTO();
    }

    public String createRandom(){
        Random random = new Random();
        // nextInt(100) yields 0 to 99, % 21 maps that to 0 to 20, and adding 80 gives 80 to 100.
        // For example, 45 % 21 = 3, which gives 83.
        int i = random.nextInt(100) % (100 - 80 + 1) + 80;
        return String.valueOf(i);
    }

    @Override
    public BishuiIndexDTO bishuiIndex() {
        BishuiIndexDTO dto = new BishuiIndexDTO();
        // Same get-or-create pattern as changshuiIndex, using its own seven keys with the same
        // five-minute expiry.
        String random = redisTemplate.opsForValue().get(BISHUI_BIG);
        if (random ==null){
            random = createRandom();
            redisTemplate.opsForValue().set(BISHUI_BIG,random,5, TimeUnit.MINUTES);
        }

        String dabiao = redisTemplate.opsForValue().get(DABIAO);
        if (dabiao ==null){
            dabiao = createRandom();
            redisTemplate.opsForValue().set(DABIAO,dabiao,5, TimeUnit.MINUTES);
        }

        String hezhang = redisTemplate.opsForValue().get(HEZHANG);
        if (hezhang ==null){
            hezhang = createRandom();
            redisTemplate.opsForValue().set(HEZHANG,hezhang,5, TimeUnit.MINUTES);
        }

        String shengtai = redisTemplate.opsForValue().get(SHENGTAI);
        if (shengtai ==null){
            shengtai = createRandom();
            redisTemplate.opsForValue().set(SHENGTAI,shengtai,5, TimeUnit.MINUTES);
        }

        String hedao = redisTemplate.opsForValue().get(HEDAO);
        if (hedao ==null){
            hedao = createRandom();
            redisTemplate.opsForValue().set(HEDAO,hedao,5, TimeUnit.MINUTES);
        }

        String shuizhi = redisTemplate.opsForValue().get(SHUIZHI);
        if (shuizhi ==null){
            shuizhi = createRandom();
            redisTemplate.opsForValue().set(SHUIZHI,shuizhi,5, TimeUnit.MINUTES);
        }

        String yin = redisTemplate.opsForValue().get(YIN);
        if (yin ==null){
            yin = createRandom();
            redisTemplate.opsForValue().set(YIN,yin,5, TimeUnit.MINUTES);
        }

        dto.setBigIndex(Double.parseDouble(random));
        dto.setWaterDrawn(Double.parseDouble(yin));
        dto.setUpToStandard(Double.parseDouble(dabiao));
        dto.setPerformDuty(Double.parseDouble(hezhang));
        dto.setEcology(Double.parseDouble(shengtai));
        dto.setRiverCuring(DoubleUtils.parseDouble(hedao));
        dto.setWaterQuatityEvents(DoubleUtils.parseDouble(shuizhi));
        return dto;
    }

}
