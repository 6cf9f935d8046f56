/*
 * Fetches the full river list from the external river service by posting the helper's token to the
 * river_list path, and returns the parsed data. LineListApiImpl calls this endpoint to get river
 * ids before its own requests.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.ResultRiverListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.RiverListDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.RiverListApi;
import com.valdanix.xihu.thirdpart.application.helper.RiverAndLineTokenHelper;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.assertj.core.util.Strings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/riverList")
public class RiverListApiImpl implements RiverListApi {

    @Value("${river-ship.url}")
    private String url;

    @Resource
    private RiverAndLineTokenHelper riverAndLineTokenHelper;

    @GetMapping("syn")
    public Result<List<RiverListDTO>> synchronize() {
        String riverListUrl = url + "/api/river/river_list";
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("token", riverAndLineTokenHelper.getToken());
        String result;
        try {
            // Uses a shorter timeout than the line endpoints. Any exception becomes a
            // UnifiedException, so unlike the per-river loops, a failure here aborts the whole
            // call.
            result = HttpUtil.post(riverListUrl, paramMap, 10000);
        } catch (Exception e) {
            throw new UnifiedException("获取河流列表失败");
        }
        List<RiverListDTO> data = Lists.newArrayList();
        // An empty or null reply yields an empty list; otherwise the result is whatever the parsed
        // reply holds in data.
        if (!Strings.isNullOrEmpty(result)) {
            ResultRiverListDTO resultDTO = JSONObject.parseObject(result, ResultRiverListDTO.class);
            data = resultDTO.getData();
        }
        return Result.success(data);
    }
}
