/*
 * Exposes GET endpoints that pull river cross-section, depth and point data from an external river
 * service and merge the replies into one list. Each endpoint appends a path to the configured base
 * url, gets a token from the token helper, and posts form parameters once per river or per section
 * entry. A request that throws is skipped, so the returned list can be partial. The line list
 * endpoint and the first depth endpoint call the river list endpoint first to get river ids.
 * Section entries arrive as "riverId&lineOrder" strings split on '&'.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineDepthDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.PointListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultLineDepthDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultLineListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultPointListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.RiverListDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.LineListApi;
import com.valdanix.xihu.thirdpart.application.helper.RiverAndLineTokenHelper;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.assertj.core.util.Strings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/lineList")
public class LineListApiImpl implements LineListApi {

    /**
     * Base address of the external river service, shared by every endpoint; each one appends its
     * own path.
     */
    @Value("${river-ship.url}")
    private String url;

    /**
     * Used only to fetch river ids; if it throws, its exception leaves these endpoints unchanged.
     */
    @Resource
    private RiverListApiImpl riverListApiImpl;

    @Resource
    private RiverAndLineTokenHelper riverAndLineTokenHelper;

    @GetMapping("syn")
    public Result<List<LineListDTO>> synchronize() {
        Result<List<RiverListDTO>> riverList = riverListApiImpl.synchronize();
        List<RiverListDTO> riverListData = riverList.getData();
        // Throws when the river service gives no rivers at all, empty or null, rather than
        // returning an empty list.
        if (CollUtil.isEmpty(riverListData)) {
            throw new UnifiedException("获取河流列表失败");
        }
        List<Long> riverIds = riverListData.stream().map(RiverListDTO::getId).collect(Collectors.toList());
        String lineListUrl = url + "/api/river/line_list";
        // One token is fetched and reused for every river request in this call.
        String token = riverAndLineTokenHelper.getToken();
        List<LineListDTO> data = Lists.newArrayList();
        for (Long riverId : riverIds) {
            // A fresh map per river, so each post carries only the token and that river's id.
            Map<String, Object> paramMap = new HashMap<>(1);
            paramMap.put("token", token);
            paramMap.put("riverId", riverId);
            String result;
            try {
                // Any exception, including a timeout, drops this river and moves on; the caller
                // cannot tell which rivers are missing.
                result = HttpUtil.post(lineListUrl, paramMap, 100000);
            } catch (Exception e) {
                continue;
            }
            // Empty replies, and replies whose data is null, add nothing to the result.
            if (!Strings.isNullOrEmpty(result)) {
                ResultLineListDTO resultDTO = JSONObject.parseObject(result, ResultLineListDTO.class);
                List<LineListDTO> dtoData = resultDTO.getData();
                if (Objects.nonNull(dtoData)) {
                    data.addAll(dtoData);
                }
            }
        }

        return Result.success(data);
    }

    @GetMapping("lineDepth")
    public Result<List<LineDepthDTO>> lineDepthSynchronize(@RequestParam("collect") List<String> collect) {
        Result<List<RiverListDTO>> riverList = riverListApiImpl.synchronize();
        List<RiverListDTO> riverListData = riverList.getData();
        // River ids are appended to the caller's collect list as "id&0"; for rivers 5 and 7 the
        // list gains "5&0" and "7&0".
        if (CollUtil.isNotEmpty(riverListData)) {
            List<Long> riverIds = riverListData.stream().map(RiverListDTO::getId).collect(Collectors.toList());
            for (Long riverId : riverIds) {
                collect.add(riverId + "&" + 0);
            }
        }
        // Throws only when both the caller's list and the river list are empty.
        if (CollUtil.isEmpty(collect)) {
            throw new UnifiedException("获取河流断面列表失败");
        }
        String lineDepthUrl = url + "/api/river/line_depth";
        List<LineDepthDTO> data = Lists.newArrayList();
        // The map is reused across iterations: yearMonth and token stay, while riverId and
        // lineOrder are overwritten for each entry.
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("yearMonth", "202004");
        String token = riverAndLineTokenHelper.getToken();
        paramMap.put("token", token);
        for (String s : collect) {
            // Each entry must contain '&': "12&3" gives riverId "12" and lineOrder "3", while an
            // entry without '&' makes split[1] throw.
            String[] split = s.split("&");
            paramMap.put("riverId", split[0]);
            paramMap.put("lineOrder", split[1]);

            String result;
            try {
                result = HttpUtil.post(lineDepthUrl, paramMap, 100000);
            } catch (Exception e) {
                // A failed post skips only this section, as in synchronize.
                continue;
            }
            if (!Strings.isNullOrEmpty(result)) {
                ResultLineDepthDTO lineDepthDTO = JSONObject.parseObject(result, ResultLineDepthDTO.class);
                List<LineDepthDTO> dtoData = lineDepthDTO.getData();
                if (Objects.nonNull(dtoData)) {
                    data.addAll(dtoData);
                }
            }
        }
        return Result.success(data);
    }

    @GetMapping("lineDepthByTime")
    public Result<List<LineDepthDTO>> lineDepthSynchronizeByTime(@RequestParam("collect") List<String> collect
            , @RequestParam("time") String time, @RequestParam("riverId") Long riverId) {
        // The emptiness check runs before riverId&0 is appended, so an empty collect throws even
        // though the extra entry would make it non-empty.
        if (CollUtil.isEmpty(collect)) {
            throw new UnifiedException("获取河流断面列表失败");
        }
        collect.add(riverId + "&" + 0);
        String lineDepthUrl = url + "/api/river/line_depth";
        List<LineDepthDTO> data = Lists.newArrayList();
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("yearMonth", time);
        String token = riverAndLineTokenHelper.getToken();
        paramMap.put("token", token);
        for (String s : collect) {
            String[] split = s.split("&");
            paramMap.put("riverId", split[0]);
            paramMap.put("lineOrder", split[1]);
            String result;
            try {
                result = HttpUtil.post(lineDepthUrl, paramMap, 100000);
            } catch (Exception e) {
                continue;
            }
            if (!Strings.isNullOrEmpty(result)) {
                ResultLineDepthDTO lineDepthDTO = JSONObject.parseObject(result, ResultLineDepthDTO.class);
                List<LineDepthDTO> dtoData = lineDepthDTO.getData();
                if (Objects.nonNull(dtoData)) {
                    data.addAll(dtoData);
                }
            }
        }
        return Result.success(data);
    }

    @GetMapping("pointList")
    public Result<List<PointListDTO>> pointSynchronize(@RequestParam("collect") List<String> collect) {
        String pointDepthUrl = url + "/api/river/point_list";
        List<String> time = Lists.newArrayList("202001", "202004");
        List<PointListDTO> data = Lists.newArrayList();
        String token = riverAndLineTokenHelper.getToken();
        Map<String, Object> paramMap = new HashMap<>(5);
        for (String t : time) {
            paramMap.put("yearMonth", t);
            paramMap.put("token", token);
            // Entries are re-read for each month, and riverId and lineOrder are overwritten in the
            // shared map per entry.
            for (String s : collect) {
                String[] split = s.split("&");
                paramMap.put("riverId", split[0]);
                paramMap.put("lineOrder", split[1]);
                String result;
                try {
                    result = HttpUtil.post(pointDepthUrl, paramMap, 100000);
                } catch (Exception e) {
                    continue;
                }
                if (!Strings.isNullOrEmpty(result)) {
                    ResultPointListDTO pointListDTO = JSONObject.parseObject(result, ResultPointListDTO.class);
                    List<PointListDTO> dtoData = pointListDTO.getData();
                    if (Objects.nonNull(dtoData)) {
                        data.addAll(dtoData);
                    }
                    // Prints the month followed directly by the reply's item count, or 0 when data
                    // is missing.
                    System.out.println(t + (Objects.nonNull(dtoData) ? dtoData.size() : 0));
                }
            }
        }
        return Result.success(data);
    }

    @GetMapping("pointListByTime")
    public Result<List<PointListDTO>> pointSynchronizeByTime(@RequestParam("collect") List<String> collect, @RequestParam("time") String time) {
        String pointDepthUrl = url + "/api/river/point_list";
        List<PointListDTO> data = Lists.newArrayList();
        String token = riverAndLineTokenHelper.getToken();
        Map<String, Object> paramMap = new HashMap<>(5);
        paramMap.put("yearMonth", time);
        paramMap.put("token", token);
        for (String s : collect) {
            String[] split = s.split("&");
            paramMap.put("riverId", split[0]);
            paramMap.put("lineOrder", split[1]);
            String result;
            try {
                result = HttpUtil.post(pointDepthUrl, paramMap, 100000);
            } catch (Exception e) {
                continue;
            }
            if (!Strings.isNullOrEmpty(result)) {
                ResultPointListDTO pointListDTO = JSONObject.parseObject(result, ResultPointListDTO.class);
                List<PointListDTO> dtoData = pointListDTO.getData();
                if (Objects.nonNull(dtoData)) {
                    data.addAll(dtoData);
                }
                System.out.println(time + (Objects.nonNull(dtoData) ? dtoData.size() : 0));
            }
        }
        return Result.success(data);
    }

}
