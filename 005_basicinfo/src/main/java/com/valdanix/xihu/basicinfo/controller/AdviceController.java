/*
 * REST endpoints for opinions and suggestions attached to an entity. Paging, lookup by entity,
 * save and batch delete each delegate to AdviceService and wrap its result in Result. The
 * controller also exposes test endpoints: one calls the remote DataStoreApi for rainfall data, one
 * triggers RainFallJob's station-state update on demand, and one prints an organisation list to
 * standard output. Most endpoints carry @OperationLog, so each call is recorded under the action
 * text given there.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.dao.entity.Advice;
import com.valdanix.xihu.basicinfo.dto.request.AdviceSeaDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.like.AdviceReqDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.PullOrg;
import com.valdanix.xihu.basicinfo.dto.rpc.RainFallData;
import com.valdanix.xihu.basicinfo.job.RainFallJob;
import com.valdanix.xihu.basicinfo.service.AdviceService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/advice")
@Api(tags = "意见建议")
public class AdviceController {

    @Resource
    private AdviceService adviceService;
    @Resource
    private DataStoreApi dataStoreApi;

    @Resource
    private RainFallJob rainFallJob;

    /**
     * The search DTO binds from query parameters, and its paging and filter fields are used by the
     * service.
     */
    @GetMapping("page")
    @ApiOperation("分页")
    @OperationLog(action="意见建议-分页")
    public Result<IPage<Advice>> page(AdviceSeaDTO seaDTO) {
        IPage<Advice> page = adviceService.page(seaDTO);
        return Result.success(page);
    }

    /**
     * Both parameters are required, and a missing one fails binding before the service is called.
     * Per the API description, entityType 1 denotes a sluice or pump station.
     */
    @GetMapping("listByEntityId")
    @ApiOperation("根据主体id和主体类型查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "entityId",value = "主体id"),
            @ApiImplicitParam(name = "entityType",value = "主体类型：闸泵站1")
    })
    @OperationLog(action="意见建议-根据主体id和主体类型查询")
    public Result<List<Advice>> listByEntityId(@RequestParam Long entityId,@RequestParam Integer entityType) {
        List<Advice> oneByEntityId = adviceService.listByEntityId(entityId,entityType);
        return Result.success(oneByEntityId);
    }


    /**
     * The request body is passed whole to the service, and the Boolean it returns is the response
     * payload.
     */
    @PostMapping("save")
    @ApiOperation("保存")
    @OperationLog(action="意见建议-保存")
    public Result<Boolean> insert(@RequestBody AdviceReqDTO reqDTO){
        Boolean insert = adviceService.insert(reqDTO);
        return Result.success(insert);
    }

    /**
     * Which records are deleted is decided entirely by the service from the BatchDeleteRequest
     * body.
     */
    @PostMapping("deleteBatches")
    @ApiOperation("批量删除")
    @OperationLog(action="意见建议-批量删除")
    public Result<Boolean> deleteBatches(@RequestBody BatchDeleteRequest request){
        return Result.success(adviceService.deleteBatches(request));
    }

    /**
     * Calls the data store with a fixed station code and a one-hour window, then returns the
     * remote Result's data. A failure inside the remote call surfaces as that call's own
     * exception.
     */
    @GetMapping("testRpc")
    @ApiOperation("测试")
    public Result testRpc(){
        Result<List<RainFallData>> listResult = dataStoreApi.realDataByTime("K1158", "2020-05-12 08:00:00", "2020-05-12 09:00:00");
        List<RainFallData> data = listResult.getData();
        return Result.success(listResult.getData());
    }

    /**
     * Runs the rainfall station-state update synchronously on the request thread, the same method
     * RainFallJob runs.
     */
    @GetMapping("testRain")
    @ApiOperation("测试雨量")
    public Result testRain(){
        rainFallJob.updateRainFallStationState();
        return Result.success();
    }

    /**
     * Writes the remote organisation list to standard output only; the HTTP response has an empty
     * body.
     */
    @GetMapping("test1")
    public void test1(){
        Result<List<PullOrg>> listResult = dataStoreApi.listObjectsOrg();
        System.out.println(listResult);
    }

}
