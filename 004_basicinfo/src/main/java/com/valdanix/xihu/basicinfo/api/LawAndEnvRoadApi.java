/*
 * Declares a Feign client for the basicinfo service that reads daily inspection counts: per
 * law-enforcement road segment, per sanitation road segment, and per order-keeping point such as
 * waters, rivers, forest parks and greenery. Only the last of these takes an argument, a time
 * passed as a string query parameter.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.LawAndEnvRoadCallBack;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;
import com.valdanix.xihu.basicinfo.dto.response.envSan.EnvSanRoadListDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnf.LawEnfRoadListDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * When fallback support is enabled, LawAndEnvRoadCallBack answers failed calls.
 */
@FeignClient(name = "basicinfo",fallback = LawAndEnvRoadCallBack.class)
public interface LawAndEnvRoadApi {

    /**
     * 查询执法路段每天进行督查的次数
     */
    @GetMapping("feign/lawAndEnvRoad/listLawEnf")
    Result<List<LawEnfRoadListDTO>> listLawEnf();

    /**
     * 查询环卫路段每天进行督查的次数
     */
    @GetMapping("feign/lawAndEnvRoad/listEnv")
    Result<List<EnvSanRoadListDTO>> listEnv();

    /**
     * 查询水域、河道、森林公园、园林绿化的点位每天进行督查的次数
     */
    @GetMapping("feign/lawAndEnvRoad/listLawEnfOrderKeep")
    Result<List<OrderKeepingDTO>> listLawEnfOrderKeep(@RequestParam("time") String time);
}
