/*
 * Declares a Feign client for the "third-part" service that sends patrol, inspection and facility
 * reports, fetches a token and handles files there. Each method maps to one path under
 * feign/patrolReport. The GET methods carry everything as query parameters, often a whole JSON
 * document in a single "json" parameter. The POST methods send a DTO as the request body. Each
 * answer comes wrapped in Result. With a Feign circuit breaker enabled, a failed call is routed to
 * PatrolReportCallBack, which returns its one fallback result instead.
 */
package com.valdanix.xihu.thirdpart.api.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.UserInfoDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.CuringReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.HiddenDangerReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallAroundDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallResultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultCaseExamDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultGetFileDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultUploadFileMultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultWaterDistributionReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.RiparianFacilitiesReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.RiverRectificationReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SiteHistoricalReportDTO;
import com.valdanix.xihu.thirdpart.api.rpc.callback.PatrolReportCallBack;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>Description: 巡河水质检测上报接口</p>
 *
 */
@FeignClient(name = "third-part", fallback = PatrolReportCallBack.class)
public interface PatrolReportApi {

    /**
     * Takes no arguments and returns user data as a UserInfoDTO; none of the other methods here
     * takes a token parameter, so how the token is used is left to the callers.
     */
    @GetMapping("feign/patrolReport/getToken")
    Result<UserInfoDTO> getToken();

    /**
     * The report travels as an already-serialized JSON string in the json query parameter of a GET
     * request, so Feign URL-encodes it into the query string and a large report makes a long URL.
     */
    @GetMapping("feign/patrolReport/reportPatrol")
    Result<ResultDTO> reportPatrol(@RequestParam(value = "json") String json);

    /**
     * Same shape as reportPatrol: a JSON string in the json query parameter, answered with a
     * ResultDTO.
     */
    @GetMapping("feign/patrolReport/reportSesc")
    Result<ResultDTO> reportSesc(@RequestParam(value = "json") String json);

    /**
     * Both id and dir go as query parameters; the answer is the generic ResultDTO, not file data.
     */
    @GetMapping("feign/patrolReport/deleteFile")
    Result<ResultDTO> deleteFile(@RequestParam(value = "id") String id, @RequestParam(value = "dir") String dir);

    /**
     * The file is passed as a String query parameter on a GET request, alongside id, rather than
     * as a multipart body; the answer is a ResultUploadFileMultDTO.
     */
    @GetMapping("feign/patrolReport/uploadFileMult")
    Result<ResultUploadFileMultDTO> uploadFileMult(@RequestParam(value = "file") String file,
            @RequestParam(value = "id") String id);


    /**
     * The file's bytes come back as the data of the Result; dir and isDown are both passed through
     * as plain strings, and isDown is not interpreted on this side.
     */
    @GetMapping("feign/patrolReport/downLoadFile")
    Result<byte[]> downLoadFile(@RequestParam(value = "dir") String dir,
            @RequestParam(value = "isDown") String isDown);

    /**
     * Takes only an id query parameter and answers with a ResultGetFileDTO.
     */
    @GetMapping("feign/patrolReport/getFile")
    Result<ResultGetFileDTO> getFile(@RequestParam(value = "id") String id);

    /**
     * Passes a JSON string in the json query parameter like reportPatrol, but its answer is typed
     * as ResultCaseExamDTO.
     */
    @GetMapping("feign/patrolReport/caseExam")
    Result<ResultCaseExamDTO> caseExam(@RequestParam(value = "json") String json);


    /**
     * 养护记录上报
     */
    @PostMapping("/feign/patrolReport/curingReport")
    Result<ResultDTO> curingReport(@RequestBody CuringReportDTO curingReport);

    /**
     * 河道防洪排涝过滤设施上报
     */
    @GetMapping("/feign/patrolReport/riverwayReport")
    Result<ResultDTO> riverwayReport(@RequestParam(value = "json") String json);

    /**
     * 用于水域设施(图层)管网信息上报
     */
    @PostMapping("/feign/patrolReport/waterDistributionReport")
    Result<ResultDTO> waterDistributionReport(@RequestBody ResultWaterDistributionReportDTO waterDistributionReportDTO);

    /**
     * 河道整治上报
     */
    @PostMapping("/feign/patrolReport/riverRectificationReport")
    Result<ResultDTO> riverRectificationReport(@RequestBody RiverRectificationReportDTO riverRectificationReportDTO);

    /**
     * 河岸设施上报
     */
    @PostMapping("/feign/patrolReport/riparianFacilitiesReport")
    Result<ResultDTO> riparianFacilitiesReport(@RequestBody RiparianFacilitiesReportDTO riparianFacilitiesReportDTO);

    /**
     * 截污纳管点上报
     */
    @PostMapping("/feign/patrolReport/siteHistoricalReport")
    Result<ResultDTO> siteHistoricalReport(@RequestBody SiteHistoricalReportDTO siteHistoricalReportDTO);


    /**
     * 隐患管理上报
     */
    @PostMapping("feign/patrolReport/hiddenDanger/addOrUpdate")
    Result<ResultDTO> hiddenDangerReport(@RequestBody HiddenDangerReportDTO dto);

    /**
     * 截污纳管上报
     *
     */
    @PostMapping("feign/patrolReport/outfall/add")
    Result<ResultDTO> outfallReport(@RequestBody OutfallReportDTO dto);

    /**
     * 截污纳管查询
     *
     */
    @PostMapping("feign/patrolReport/outfall/aroundSearch")
    Result<OutfallResultDTO> outfallSearchAround(@RequestBody OutfallAroundDTO dto);
}
