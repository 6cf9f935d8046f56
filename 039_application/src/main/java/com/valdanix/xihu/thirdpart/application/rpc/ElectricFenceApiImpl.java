/*
 * Serves GET endpoints that each build a query URL to an external lbs API from the helper's base
 * URL and a fresh access token, fetch it through the injected RestTemplate, and reshape the body's
 * list of maps into response DTOs. Every method takes the same path: build the URI, fetch an
 * EleFenResult, require status 0, read getResult, convert each entry, then wrap the output in
 * Result.success. Any exception on the way, a non-zero upstream status included, is logged and
 * replaced by a UnifiedException carrying that endpoint's fixed message. getDistribution alone
 * makes two upstream calls and merges both into one DTO.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.EleFenAgeDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenCityDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenDisDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenGendarDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenProvinceDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenRealDataDTO;
import com.valdanix.xihu.thirdpart.api.dto.EleFenResult;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.ElectricFenceApi;
import com.valdanix.xihu.thirdpart.application.helper.DaasPlatformTokenHelper;

import javax.annotation.Resource;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@Slf4j
@RestController
@RequestMapping(value = "feign/electricFence")
public class ElectricFenceApiImpl implements ElectricFenceApi {
    /**
     * Supplies the base URL and access token; both are read again on every request, so nothing is
     * cached in this class.
     */
    @Resource
    private DaasPlatformTokenHelper daasPlatformTokenHelper;
    /**
     * The name selects one specific RestTemplate bean rather than any RestTemplate in the context.
     */
    @Resource(name = "httpsRestTemplate")
    private RestTemplate restTemplate;
    @Resource
    private RedisTemplate redisTemplate;
    /**
     * Returns the total count for a scenic id by summing the "sum" field of every entry the
     * upstream returns.
     */
    @Override
    @GetMapping(value = "getRealtime")
    public Result<EleFenRealDataDTO> getRealtimeData(@RequestParam("scenicId") String scenicId) {
        EleFenRealDataDTO eleFenRealDataDTO = new EleFenRealDataDTO();
        try {
            // The path is appended straight after getUrl(), so that value must already end with
            // the separator. Parameters are not encoded, so a scenicId with characters illegal in
            // a URI makes URI.create throw, and the catch turns that into the fixed failure
            // message.
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/getCurrentTourist?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            URI uri = URI.create(sb.toString());
            log.info("URI:"+uri.getPath());
            // The raw EleFenResult class is passed because a generic type cannot be given as a
            // class literal; the body is then taken as a list of maps by unchecked assignment.
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取人口数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            // Status must be present and equal to 0. Any other value throws with the upstream
            // message, but that exception is caught below, so callers only ever see the fixed
            // message while the upstream one goes to the log.
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            long num = 0;
            // A null or empty result list leaves num at 0, so the endpoint reports a total of 0
            // rather than failing.
            if(!CollectionUtils.isEmpty(dtos)) {
                for (Map<String,Object> t : dtos) {
                    // Entries that are null or lack "sum" are skipped. For results
                    // [{sum:3},{sum:5},{}] the total is 8. A "sum" that is not deserialized as an
                    // Integer throws ClassCastException and ends in the fixed error.
                    if(t != null && t.get("sum") != null)
                        num += Long.valueOf((Integer) t.get("sum"));
                }
            }
            eleFenRealDataDTO.setTotal(num);
        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取实时人口数据失败");
        }
        return Result.success(eleFenRealDataDTO);
    }

    @Override
    @GetMapping(value = "getGendar")
    public Result<EleFenGendarDataDTO> getGendarData(@RequestParam("scenicId") String scenicId,
            @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        // Fills female and male counts for a scenic id over the beginDay to endDay range; the
        // request parameter startDay is sent upstream as beginDay.
        EleFenGendarDataDTO eleFenGendarDataDTO = new EleFenGendarDataDTO();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/getGenderStatus?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&beginDay="); sb.append(startDay);
            sb.append("&endDay="); sb.append(endDay);
            URI uri = URI.create(sb.toString());
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取性别统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            // Both counts start at 0, so a gender missing from the response is reported as 0.
            long maleNum = 0, femaleNum = 0;
            if(!CollectionUtils.isEmpty(dtos)) {
                for (Map<String,Object> t : dtos) {
                    // Each matching entry assigns its count instead of adding it, so if two
                    // entries carry the same gender the later one wins. An entry with "figure" but
                    // no "count" fails when unboxing null and ends in the fixed error.
                    if(t != null && t.get("figure") != null) {
                        String sex = String.valueOf(t.get("figure"));
                        long num = ((Integer) t.get("count"));
                        // Only the exact literal compared here goes to femaleNum; every other
                        // figure value, whatever it is, is counted as male.
                        if(sex.equals("女"))
                            femaleNum = num;
                        else
                            maleNum = num;
                    }
                }
            }
            eleFenGendarDataDTO.setFemaleNum(femaleNum);
            eleFenGendarDataDTO.setMaleNum(maleNum);
        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取性别统计数据失败");
        }
        return Result.success(eleFenGendarDataDTO);
    }

    @Override
    @GetMapping(value = "getAge")
    public Result<List<EleFenAgeDataDTO>> getAgeData(@RequestParam("scenicId") String scenicId,
            @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        // Builds one EleFenAgeDataDTO per upstream entry, with the entry's "figure" as type and
        // "count" as num.
        List<EleFenAgeDataDTO> rs = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/getAgeStatus?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&beginDay="); sb.append(startDay);
            sb.append("&endDay="); sb.append(endDay);
            URI uri = URI.create(sb.toString());
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取年龄统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            if(!CollectionUtils.isEmpty(dtos)) {
                for (Map<String,Object> t : dtos) {
                    // The DTO is added before the null check, so a null entry or one without
                    // "figure" still yields an empty DTO and the output list keeps the upstream
                    // length.
                    EleFenAgeDataDTO dto = new EleFenAgeDataDTO();
                    rs.add(dto);
                    if(t != null && t.get("figure") != null) {
                        String figure = String.valueOf(t.get("figure"));
                        long num = ((Integer) t.get("count"));
                        dto.setNum(num);
                        // The figure is turned to text and parsed back, so an entry with figure 3
                        // gives type 3; a non-numeric figure throws NumberFormatException and ends
                        // in the fixed error.
                        dto.setType(Integer.valueOf(figure));
                    }
                }
            }
        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取实时年龄统计数据失败");
        }
        return Result.success(rs);
    }

    @Override
    @GetMapping(value = "getTouristCity")
    public Result<List<EleFenCityDataDTO>> getTouristCity(@RequestParam("scenicId") String scenicId,
            @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        // Builds one EleFenCityDataDTO per upstream entry from the "fromCity" and "cnt" keys.
        List<EleFenCityDataDTO> rs = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/getTouristCity?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&beginDay="); sb.append(startDay);
            sb.append("&endDay="); sb.append(endDay);
            URI uri = URI.create(sb.toString());
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取省内城市统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            if(!CollectionUtils.isEmpty(dtos)) {
                for (Map<String,Object> t : dtos) {
                    // As in getAgeData, an entry without "fromCity" still adds an empty DTO, so
                    // list positions match the upstream order.
                    EleFenCityDataDTO dto = new EleFenCityDataDTO();
                    rs.add(dto);
                    if(t != null && t.get("fromCity") != null) {
                        String fromCity = String.valueOf(t.get("fromCity"));
                        // The count key here is "cnt", not "count"; a missing "cnt" on an entry
                        // that has "fromCity" fails when unboxing null.
                        long num = ((Integer) t.get("cnt"));
                        dto.setNum(num);
                        dto.setCityName(fromCity);
                    }
                }
            }
        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取实时省内城市统计数据失败");
        }
        return Result.success(rs);
    }

    @Override
    @GetMapping(value = "getTouristProvince")
    public Result<List<EleFenProvinceDataDTO>> getTouristProvince(@RequestParam("scenicId") String scenicId,
            @RequestParam("startDay") String startDay, @RequestParam("endDay") String endDay) {
        // Builds one EleFenProvinceDataDTO per upstream entry from the "province" and "cnt" keys.
        List<EleFenProvinceDataDTO> rs = new ArrayList<>();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/getTouristProvince?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&beginDay="); sb.append(startDay);
            sb.append("&endDay="); sb.append(endDay);
            URI uri = URI.create(sb.toString());
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取全国省份统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            if(!CollectionUtils.isEmpty(dtos)) {
                for (Map<String,Object> t : dtos) {
                    // An entry without "province" still adds an empty DTO, keeping one output item
                    // per upstream item.
                    EleFenProvinceDataDTO dto = new EleFenProvinceDataDTO();
                    rs.add(dto);
                    if(t != null && t.get("province") != null) {
                        String province = String.valueOf(t.get("province"));
                        long num = ((Integer)t.get("cnt"));
                        dto.setNum(num);
                        dto.setProvinceName(province);
                    }
                }
            }
        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取实时全国省份统计数据失败");
        }
        return Result.success(rs);
    }

    /**
     * Combines two upstream calls for the same scenicId, day and hour: the first fills totalNum,
     * liveNum and flowNum, the second fills inNum, outNum and lastNum.
     */
    @Override
    @GetMapping(value = "getDistribution")
    public Result<EleFenDisDataDTO> getDistribution(@RequestParam("scenicId") String scenicId,
            @RequestParam("day") String day, @RequestParam("hour") Integer hour) {
        // A single DTO is filled by both calls; if either call fails the whole method throws, so
        // partial results from the first call are never returned.
        EleFenDisDataDTO rs = new EleFenDisDataDTO();
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/travel/getXinChanLive?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&day="); sb.append(day);
            sb.append("&hour="); sb.append(hour);
            URI uri = URI.create(sb.toString());
            ResponseEntity<EleFenResult> responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            log.info(responseEntity.toString());
            if(responseEntity == null)
                throw new UnifiedException("调用获取本地统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult = responseEntity.getBody();
            if(eleFenResult.getStatus() == null || !eleFenResult.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult.getMessage());
            }
            List<Map<String,Object>> dtos = eleFenResult.getResult();
            if(!CollectionUtils.isEmpty(dtos)) {
                // Only the first element of the result list is read; any further entries are
                // ignored.
                Map<String,Object> t = dtos.get(0);
                if(t != null) {
                    // These counts are read as strings and parsed, unlike the Integer casts in the
                    // other methods; "150" gives 150 and a missing key gives 0. A value
                    // deserialized as a number fails the String cast and ends in the fixed error.
                    long totalNum = t.get("totalCount") != null ? Long.valueOf((String)t.get("totalCount")) : 0;
                    long liveCount = t.get("liveCount") != null ? Long.valueOf((String)t.get("liveCount")) : 0;
                    long flowCount = t.get("flowCount") != null ? Long.valueOf((String)t.get("flowCount")) : 0;
                    rs.setTotalNum(totalNum);
                    rs.setLiveNum(liveCount);
                    rs.setFlowNum(flowCount);
                }
            }
            // A new buffer is needed because the old one still holds the first URL; the second
            // request repeats the same parameters against a different path.
            sb = new StringBuffer();
            sb.append(daasPlatformTokenHelper.getUrl());
            sb.append("lbs/api/travel/getXinChanFlow?");
            sb.append("access_token="); sb.append(daasPlatformTokenHelper.getAccessToken());
            sb.append("&scenicId="); sb.append(scenicId);
            sb.append("&day="); sb.append(day);
            sb.append("&hour="); sb.append(hour);
            uri = URI.create(sb.toString());
            // The second response reuses the same variable, and its result is checked against
            // status 0 in the same way as the first.
            responseEntity = restTemplate.getForEntity(uri, EleFenResult.class);
            if(responseEntity == null)
                throw new UnifiedException("调用获取进出人数统计数据接口失败！");
            EleFenResult<List<Map<String,Object>>> eleFenResult1 = responseEntity.getBody();
            if(eleFenResult1.getStatus() == null || !eleFenResult1.getStatus().equals(0)) {
                throw new UnifiedException(eleFenResult1.getMessage());
            }
            List<Map<String,Object>> dtos1 = eleFenResult1.getResult();
            if(!CollectionUtils.isEmpty(dtos1)) {
                Map<String,Object> t = dtos1.get(0);
                if(t != null) {
                    // Missing keys again default to 0, and a non-numeric string throws
                    // NumberFormatException.
                    long inCount = t.get("inCount") != null ? Long.valueOf((String)t.get("inCount")) : 0;
                    long outCount = t.get("outCount") != null ? Long.valueOf((String)t.get("outCount")) : 0;
                    long totalCount = t.get("totalCount") != null ? Long.valueOf((String)t.get("totalCount")) : 0;
                    rs.setInNum(inCount);
                    rs.setOutNum(outCount);
                    // The "totalCount" from this second response is stored as lastNum, separate
                    // from the totalNum taken from the first response's key of the same name.
                    rs.setLastNum(totalCount);
                }
            }

        }catch (Exception e) {
            log.error(e.getMessage(),e);
            throw new UnifiedException("获取人口分布统计数据失败");
        }
        return Result.success(rs);
    }
}
