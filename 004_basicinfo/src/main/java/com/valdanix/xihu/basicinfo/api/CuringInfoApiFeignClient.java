/*
 * Calls the basicinfo service over HTTP GET for curing-info lists: two listings that take no
 * arguments, and one road list filtered by a curing organization id. Feign builds each request
 * from the mapping annotations and decodes the reply into the Result wrapper. When a call fails,
 * the CuringInfoApiCallBack bean answers instead.
 */
package com.valdanix.xihu.basicinfo.api;

import com.valdanix.xihu.basicinfo.api.callback.CuringInfoApiCallBack;
import com.valdanix.xihu.basicinfo.dto.response.CuringInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.RoadDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "basicinfo", fallback = CuringInfoApiCallBack.class)
public interface CuringInfoApiFeignClient {

    /**
     * 最近所有养护作业
     */
    @GetMapping("feign/curingInfo/listUpToDate")
    Result<List<CuringInfoDTO>> listUpToDate();

    /**
     *  最近所有道路养护作业
     */
    @GetMapping("feign/curingInfo/listUpToDateRoad")
    Result<List<CuringInfoDTO>> listUpToDateRoad();

    /**
     *  根据养护机构id查询养护路段
     */
    @GetMapping("feign/curingInfo/listRoadsByOrgId")
    Result<List<RoadDTO>> listRoadsByOrgId(@RequestParam("curingOrgId") Long curingOrgId);


}
