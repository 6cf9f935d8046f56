/*
 * Acts as a REST gateway under /feign/patrolReport, implementing PatrolReportApi, that relays
 * patrol, measure, maintenance, river, outfall and special-action reports, plus file operations,
 * to an external city platform. Nearly every endpoint first calls getToken, which fetches a user
 * record for the configured account from the token URL. It then sends that record's token in the
 * Authorization header of a JSON request to one of the injected URLs. Reply text is parsed with
 * fastjson into the matching result DTO and wrapped in Result.success, so a remote error reply
 * still reaches the caller as a success wrapper. The only fields are URLs injected from
 * configuration, so a fresh token is fetched on every request rather than cached.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.FileUploadMultDTO;
import com.valdanix.xihu.thirdpart.api.dto.UserInfoDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.CuringReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.DeleteFileReqDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.HiddenDangerReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallAroundDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.OutfallResultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ProblemSourceDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultCaseExamDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultGetFileDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultUploadFileMultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.ResultWaterDistributionReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.RiparianFacilitiesReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.RiverRectificationReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SiteHistoricalReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SpecialActionDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SpecialActionItemSelectDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SpecialActionRectificationDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SpecialActionResultDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.SpecialActionSearchDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.WaterDistributionReportDTO;
import com.valdanix.xihu.thirdpart.api.dto.report.WordDocxUtils;
import com.valdanix.xihu.thirdpart.api.dto.report.XihuOrgDeptDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.PatrolReportApi;
import com.valdanix.xihu.thirdpart.application.utils.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.assertj.core.util.Strings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StreamUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 第三方上报帮助类
 */
@RestController
@RequestMapping("/feign/patrolReport")
@Slf4j
public class PatrolReportHelper implements PatrolReportApi {

    //巡检上报
    @Value("${cityInspectionSave.url}")
    private String cityInspectionSave;

    //施措上报
    @Value("${citySesc.url}")
    private String citySesc;

    /**
     * Token endpoint, called by getToken with the configured account as the tel query parameter;
     * every other endpoint depends on its reply.
     */
    @Value("${cityToken.url}")
    private String cityToken;

    @Value("${deleteFile.url}")
    private String deleteFile;

    //上传到第三方文件服务器
    @Value("${uploadFileMult.url}")
    private String uploadFileMult;

    @Value("${downLoadFile.url}")
    private String downLoadFile;

    @Value("${getFile.url}")
    private String getFile;

    @Value("${caseExam.url}")
    private String caseExam;

    /**
     * Prefix of the internal file store; uploadFileMult appends a record's fid directly to it with
     * no separator, so any needed slash must already be part of the configured value.
     */
    @Value("${dfsInner.url}")
    private String dfsInnerUrlPrefix;

    //专项养护
    @Value("${curingReport.url}")
    private String curingReport;

    //随手拍-河道靓影
    @Value("${riverwayReport.url}")
    private String riverwayReport;

    @Value("${city.waterDistribution}")
    private String waterDistribution;

    @Value("${city.riverRectification}")
    private String riverRectification;

    @Value("${city.riparianFacilities}")
    private String riparianFacilities;

    @Value("${city.siteHistorical}")
    private String siteHistorical;

    // 隐患上报
    @Value("${hiddenDangerReport.url}")
    private String hiddenDangerReport;

    @Value("${outfallSearchAround.url}")
    private String outfallSearchAround;
// 排口上报
    @Value("${outfallReport.url}")
    private String outfallReport;

    @Value("${specialAction.reportUrl}")
    private String specialActionReportUrl;

    @Value("${specialAction.itemSelectUrl}")
    private String specialActionItemSelectUrl;

    @Value("${specialAction.rectification}")
    private String specialActionRectification;

    @Value("${specialAction.searchTypes}")
    private String specialActionSearchTypeUrl;

    @Value("${specialAction.search}")
    private String specialActionSearchUrl;

    @Value("${specialAction.orgDeptDrop}")
    private String specialActionOrgDeptDropUrl;

    /**
     * Sent as the tel parameter when requesting a token, so every outgoing call acts as this one
     * account.
     */
    @Value("${city.account}")
    private String account;


    /**
     * 巡检上报接口 （get请求）
     */
    @GetMapping("reportPatrol")
    public Result<ResultDTO> reportPatrol(String json) {
        // A new token is fetched for this request only. If getToken returned no data, the
        // getData().getToken() chain fails here before anything is sent.
        String token = getToken().getData().getToken();
        String body = HttpRequest.post(cityInspectionSave)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(json).execute().body();
        // The raw reply is logged before parsing, so the remote answer is still in the log if
        // parsing into ResultDTO fails.
        log.info("上报巡检返回内容" + body);
        ResultDTO resultDTO = JSONObject.parseObject(body,ResultDTO.class);
        return Result.success(resultDTO);
    }

    /**
     * Same forwarding as reportPatrol, but the JSON arrives as the raw request body rather than as
     * a query parameter, so large payloads need not fit in a URL.
     */
    @PostMapping("reportPatrolPost")
    public Result<ResultDTO> reportPatrolPost(@RequestBody String json) {
        String token = getToken().getData().getToken();
        String body = HttpRequest.post(cityInspectionSave)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(json).execute().body();
        log.info("上报巡检返回内容" + body);
        ResultDTO resultDTO = JSONObject.parseObject(body,ResultDTO.class);
        return Result.success(resultDTO);
    }

    /**
     * 施措上报接口
     */
    @GetMapping("reportSesc")
    public Result<ResultDTO> reportSesc(String json) {
        String token = getToken().getData().getToken();
        // Identical in shape to reportPatrol; only the target URL differs.
        String body = HttpRequest.post(citySesc)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(json).execute().body();
        log.info("上报巡检返回内容" + body);
        ResultDTO resultDTO = JSONObject.parseObject(body,ResultDTO.class);
        return Result.success(resultDTO);
    }

    /**
     * 删除文件
     */
    @GetMapping("deleteFile")
    public Result<ResultDTO> deleteFile(String id, String dir) {
        // Wraps id and dir into the request object the remote delete endpoint expects, so callers
        // pass plain values and this method serializes them to JSON.
        DeleteFileReqDTO deleteFileReqDTO = new DeleteFileReqDTO();
        deleteFileReqDTO.setDir(dir);
        deleteFileReqDTO.setId(id);
        String jsonString = JSON.toJSONString(deleteFileReqDTO);
        String token = getToken().getData().getToken();
        String body = HttpRequest.post(deleteFile)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(jsonString).execute().body();
        log.info("上报巡检返回内容" + body);
        ResultDTO resultDTO = JSONObject.parseObject(body,ResultDTO.class);
        return Result.success(resultDTO);
    }

    /**
     * 上传文件
     */
    @GetMapping("uploadFileMult")
    public Result<ResultUploadFileMultDTO> uploadFileMult(String file, String id) {

        // The file argument is a JSON array of FileRecordDto. When it is null, no token is fetched
        // and nothing is sent; the method returns an empty success.
        if(file!=null) {
            List<FileRecordDto> fileRecordDtos = JSONObject.parseArray(file, FileRecordDto.class);
            MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
            for (FileRecordDto fileRecordDto : fileRecordDtos) {
                log.info("1打印上传到西湖文件服务器的文件信息==============" + JSONObject.toJSONString(fileRecordDto));
                // Only records with a non-empty master URL are fetched. The master URL itself is
                // not used for the download; the fid is appended to dfsInnerUrlPrefix instead.
                // Records without it are skipped silently and never reach the remote server.
                if (!StringUtils.isEmpty(fileRecordDto.getSeaWeedfsMasterUrl())) {
                    String picUrl = dfsInnerUrlPrefix + fileRecordDto.getFid();
                    log.info("1打印picUrl路径：" + picUrl);
                    // A null result means the download produced nothing. That record is logged and
                    // left out, so one missing file does not abort the whole upload.
                    byte[] bytes = WordDocxUtils.downloadPic(picUrl);
                    if (bytes == null) {
                        log.info("2从西湖文件服务器下载的文件转成的字节数组为空");
                    } else {
                        log.info("2从西湖文件服务器下载的文件转成的字节数组长度======" + bytes.length);
                        // Every file goes into a part named "file", so the remote side receives
                        // them as a repeated field. For example, two usable records become two
                        // "file" parts carrying their own file names, in array order.
                        multipartEntityBuilder.addBinaryBody("file", bytes, ContentType.MULTIPART_FORM_DATA, fileRecordDto.getFileName());
                    }
                }
            }
            // Built even if every record was skipped, so a request with no file parts can still be
            // posted.
            HttpEntity entity = multipartEntityBuilder.build();
            HttpPost post = new HttpPost(uploadFileMult);
            post.setEntity(entity);
            post.addHeader("Authorization", getToken().getData().getToken());
            String s = null;
            // Try-with-resources closes both the response and the client, including when execute
            // or reading the entity throws. Any IOException becomes a UnifiedException, so the
            // caller gets no partial result.
            try (CloseableHttpClient httpClient = HttpClients.createDefault();
                 CloseableHttpResponse response = httpClient.execute(post)) {
                s = EntityUtils.toString(response.getEntity());
            } catch (IOException e) {
                log.error("上传文件到第三方文件服务器失败", e);
                throw new UnifiedException("IO异常");
            }
            ResultUploadFileMultDTO resultUploadFileMultDTO = null;
            // An empty reply leaves the result null, and it is returned inside Result.success
            // rather than as an error.
            if (StrUtil.isNotEmpty(s)) {
                resultUploadFileMultDTO = JSONObject.parseObject(s, ResultUploadFileMultDTO.class);
                // A reply without a data list is given an empty list, so callers can iterate over
                // data without a null check whenever the reply itself parsed.
                if (resultUploadFileMultDTO.getData() == null) {
                    resultUploadFileMultDTO.setData(new ArrayList<>());
                }
                log.info("3打印上传到第三方公司文件服务器返回的文件信息===" + JSONObject.toJSONString(resultUploadFileMultDTO));
            } else {
                log.info("3打印上传到第三方公司文件服务器返回的文件信息为空");
            }

            return Result.success(resultUploadFileMultDTO);
        }else {
            return Result.success();
        }


    }


    /**
     * POST variant that takes file and id from a request-body DTO and delegates, so both entry
     * points share one upload path.
     */
    @PostMapping("uploadFileMultPost")
    public Result<ResultUploadFileMultDTO> uploadFileMultPost(@RequestBody FileUploadMultDTO fileUploadMultDTO) {
        return uploadFileMult(fileUploadMultDTO.getFile(),fileUploadMultDTO.getId());
    }

    /**
     * 下载文件
     */
    @GetMapping("downLoadFile")
    public Result<byte[]> downLoadFile(String dir, String isDown) {
        // The map is filled but not used; the query string below is built by plain concatenation
        // instead.
        Map<String,String> map=new HashMap<>();
        map.put("dir",dir);
        map.put("isDown",isDown);
        // dir and isDown are inserted into the URL unencoded, so values containing characters such
        // as & or spaces must already be encoded by the caller.
        InputStream inputStream = HttpRequest.get(downLoadFile+"?dir="+dir+"&isDown="+isDown)
                .header("Authorization", getToken().getData().getToken())
                .execute().bodyStream();
        byte[] file=null;
        try {
            // Reads the whole response body into memory, so the returned byte array holds the
            // complete file. A read failure is logged and rethrown as UnifiedException.
            file = StreamUtils.copyToByteArray(inputStream);
        }catch (IOException e) {
            log.error("读取下载文件失败", e);
            throw new UnifiedException("IO异常");
        }
        return Result.success(file);
    }

    /**
     * 获取文件
     */
    @GetMapping("getFile")
    public Result<ResultGetFileDTO> getFile(String id) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        String s = HttpUtils.sendGet(getFile,getToken().getData().getToken(),map);
        // Starts with an empty DTO, so a null or empty reply yields a non-null but blank result
        // rather than null data.
        ResultGetFileDTO resultGetFileDTO=new ResultGetFileDTO();
        if (!Strings.isNullOrEmpty(s)){
            resultGetFileDTO = JSONObject.parseObject(s, ResultGetFileDTO.class);
        }

        return Result.success(resultGetFileDTO);
    }

    /**
     * 获取token接口
     */
    @GetMapping("getToken")
    public Result<UserInfoDTO> getToken() {
        // The request is a GET with tel=account as its only parameter and a 20000 ms timeout per
        // attempt.
        String url = cityToken;
        String result = "";
        int i = 1;
        Map<String,Object> paramMap=new HashMap<>(5);
        paramMap.put("tel",account);

        // Retries until a non-empty reply arrives or five attempts have run. i starts at 1 and is
        // incremented before each call, so the attempts happen at i = 2..6. The first failure
        // therefore logs attempt 2, and the loop ends once i reaches 6.
        while (Strings.isNullOrEmpty(result) && i <= 5) {
            try {
                i++;
                result= HttpUtil.get(url,paramMap,20000);

            } catch (Exception e) {
                log.info("获取token信息失败第：" + i + "次",e);
            }
        }
        // If every attempt failed, the returned Result carries null data. Callers in this class
        // read getData().getToken() directly and so assume a token was obtained.
        UserInfoDTO userInfoDTO =null;
        if (!Strings.isNullOrEmpty(result)) {
            // The reply is mapped as a whole onto UserInfoDTO, so the token and userId are read
            // from the reply's top-level fields.
            userInfoDTO = JSONObject.parseObject(result).toJavaObject(UserInfoDTO.class);
        }
        return Result.success(userInfoDTO);
    }

    /**
     * 案件抄告审核上报
     */
    @GetMapping("caseExam")
    public Result<ResultCaseExamDTO> caseExam(String json) {
        // The request JSON is logged before sending, and the reply after, so both sides of the
        // exchange appear in the log.
        log.info("打印案件抄告审核上报内容"+json);
        String body = HttpRequest.post(caseExam)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(json).execute().body();
        log.info("打印案件抄告审核上报返回内容"+body);
        ResultCaseExamDTO resultCaseExamDTO = JSONObject.parseObject(body,ResultCaseExamDTO.class);
        return Result.success(resultCaseExamDTO);
    }

    /**
     * 专项养护报送
     */
    @PostMapping("curingReport")
    public Result<ResultDTO> curingReport(@RequestBody CuringReportDTO reportDTO) {
        ResultDTO resultDTO =null;
        //为空时返回false
        if (reportDTO==null){
            resultDTO=new ResultDTO();
            resultDTO.setFlag("false");
            return Result.success(resultDTO);
        }
        // The DTO is serialized twice, once for the log and again for the body, so the logged JSON
        // matches what is sent.
        log.info("专项养护推送到第三方数据"+ JSON.toJSONString(reportDTO));
        String body = HttpRequest.post(curingReport)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(JSON.toJSONString(reportDTO)).execute().body();
        log.info("打印专项养护报送推送结果==="+body);
        // A null reply leaves resultDTO null inside the success wrapper, unlike the null-input
        // path, which sets flag "false".
        if (body!=null) {
            resultDTO = JSONObject.parseObject(body, ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 推送随手拍-河道靓影数据
     */
    @GetMapping("riverwayReport")
    public Result<ResultDTO> riverwayReport(String json) {
        // Forwards the caller's JSON string unchanged; no validation happens before the token is
        // fetched.
        String body = HttpRequest.post(riverwayReport)
                .header(Header.CONTENT_TYPE, "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(json).execute().body();
        log.info("打印随手拍-河道靓影推送数据====="+body);
        ResultDTO resultDTO =null;
        if (body!=null) {
            resultDTO = JSONObject.parseObject(body, ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 引配水数据上报
     */
    @PostMapping("waterDistributionReport")
    public Result<ResultDTO> waterDistributionReport(ResultWaterDistributionReportDTO waterDistributionReportDTO) {
        // Without @RequestBody, Spring fills this DTO from request parameters rather than from a
        // JSON body.
        ResultDTO resultDTO =null;
        // Rejected with flag "false", without calling the remote platform, when the DTO or its
        // stationId is missing.
        if(waterDistributionReportDTO==null||waterDistributionReportDTO.getStationId()==null){
            resultDTO=new ResultDTO();
            resultDTO.setFlag("false");
            return Result.success(resultDTO);
        }
        //处理数据
        List<WaterDistributionReportDTO> bean = waterDistributionReportDTO.getBean();
        // Every entry in the list is marked isDraining = "0" before serialization, overriding
        // whatever the caller sent. The bean list must be non-null here, or the loop throws before
        // anything is sent.
        for(WaterDistributionReportDTO distributionReportDTO:bean){
            distributionReportDTO.setIsDraining("0");
        }
        String body = HttpRequest.post(waterDistribution)
                .header("Content-Type", "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(JSON.toJSONString(waterDistributionReportDTO)).execute().body();
        log.info("打印引配水上报返回的数据"+body);
        if(body!=null){
            resultDTO= JSONObject.parseObject(body,ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 河道整治上报
     */
    @PostMapping("riverRectificationReport")
    public Result<ResultDTO> riverRectificationReport(RiverRectificationReportDTO riverRectificationReportDTO) {
        ResultDTO resultDTO =null;
        // A missing riverId is treated like a missing DTO: flag "false" is returned without a
        // remote call.
        if(riverRectificationReportDTO==null||riverRectificationReportDTO.getRiverId()==null){
            resultDTO=new ResultDTO();
            resultDTO.setFlag("false");
            return Result.success(resultDTO);
        }
        String body = HttpRequest.post(riverRectification)
                .header("Content-Type", "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(JSON.toJSONString(riverRectificationReportDTO)).execute().body();
        log.info("打印河道整治上报返回的数据"+body);
        if(body!=null){
            resultDTO= JSONObject.parseObject(body,ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 河岸设施上报
     */
    @PostMapping("riparianFacilitiesReport")
    public Result<ResultDTO> riparianFacilitiesReport(RiparianFacilitiesReportDTO riparianFacilitiesReportDTO) {
        ResultDTO resultDTO =null;
        // Same precondition as river rectification: riverId must be present or no request is made.
        if(riparianFacilitiesReportDTO==null||riparianFacilitiesReportDTO.getRiverId()==null){
            resultDTO=new ResultDTO();
            resultDTO.setFlag("false");
            return Result.success(resultDTO);
        }
        log.info("打印上报到市平台的河岸设施数据"+JSONObject.toJSONString(riparianFacilitiesReportDTO));
        // Uses Apache HttpClient directly rather than Hutool. The client is created before the
        // try, so the finally block can close it on every path.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        String entityStr=null;
        CloseableHttpResponse response = null;
        try {
            HttpPost post = new HttpPost(riparianFacilities);
            post.setHeader("Content-Type", "application/json");
            post.setHeader("Authorization", getToken().getData().getToken());
            // The JSON body is encoded as UTF-8; the Content-Type header set above stays plain
            // application/json.
            HttpEntity entity = new StringEntity(JSONObject.toJSONString(riparianFacilitiesReportDTO), "Utf-8");
            post.setEntity(entity);
            // The token is fetched inside the try, so a failure while getting it passes through
            // the same finally that closes the client.
            response = httpClient.execute(post);
            //返回结果
            HttpEntity httpEntity=response.getEntity();
            entityStr= EntityUtils.toString(httpEntity,"UTF-8");
            log.info("POST请求路径："+post);
            log.info("POST请求结果："+entityStr);
        } catch (ClientProtocolException e) {
            throw new UnifiedException("Http协议出现问题");
        } catch (ParseException e) {
            throw new UnifiedException("解析错误");
        } catch (IOException e) {
            throw new UnifiedException("IO异常");
        } finally {
            // closeQuietly accepts a null response, which is the case when execute threw before
            // assigning it, and suppresses errors while closing.
            HttpClientUtils.closeQuietly(response);
            HttpClientUtils.closeQuietly(httpClient);
        }
        log.info("打印河岸设施上报返回的数据"+entityStr);
        // entityStr stays null only when no reply was read, and every failure in that case has
        // already thrown. In practice this check guards only against a null entity string.
        if(entityStr!=null){
            resultDTO= JSONObject.parseObject(entityStr,ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 文物古迹上报
     */
    @PostMapping("siteHistoricalReport")
    public Result<ResultDTO> siteHistoricalReport(SiteHistoricalReportDTO siteHistoricalReportDTO) {
        ResultDTO resultDTO =null;
        // Requires riverId like the other river-related reports; otherwise flag "false" is
        // returned with no remote call.
        if(siteHistoricalReportDTO==null||siteHistoricalReportDTO.getRiverId()==null){
            resultDTO=new ResultDTO();
            resultDTO.setFlag("false");
            return Result.success(resultDTO);
        }
        log.info("打印上报到市平台的文物古迹数据"+JSONObject.toJSONString(siteHistoricalReportDTO));
        String entityStr=null;
        // Same request-and-close pattern as riparianFacilitiesReport, aimed at the historical-site
        // URL.
        CloseableHttpClient httpClient = HttpClients.createDefault();
        CloseableHttpResponse response = null;
        try {
            HttpPost post = new HttpPost(siteHistorical);
            post.setHeader("Content-Type", "application/json");
            post.setHeader("Authorization", getToken().getData().getToken());
            HttpEntity entity = new StringEntity(JSONObject.toJSONString(siteHistoricalReportDTO), "Utf-8");
            post.setEntity(entity);
            response = httpClient.execute(post);
            //返回结果
            HttpEntity httpEntity=response.getEntity();
            entityStr= EntityUtils.toString(httpEntity,"UTF-8");
            log.info("POST请求路径："+post);
            log.info("POST请求结果："+entityStr);
        } catch (ClientProtocolException e) {
            throw new UnifiedException("Http协议出现问题");
        } catch (ParseException e) {
            throw new UnifiedException("解析错误");
        } catch (IOException e) {
            throw new UnifiedException("IO异常");
        } finally {
            HttpClientUtils.closeQuietly(response);
            HttpClientUtils.closeQuietly(httpClient);
        }
        log.info("打印文物古迹上报返回的数据"+entityStr);
        if(entityStr!=null){
            resultDTO= JSONObject.parseObject(entityStr,ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 推送随手拍-休闲风险数据
     */
    @PostMapping("hiddenDanger/addOrUpdate")
    public Result<ResultDTO> hiddenDangerReport(HiddenDangerReportDTO dto) {
        // No input check: a null DTO is serialized as it stands and still sent.
        String body = HttpRequest.post(hiddenDangerReport)
                .header("Content-Type", "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(JSON.toJSONString(dto)).execute().body();
        log.info("打印随手拍-休闲风险推送数据====="+body);
        ResultDTO resultDTO =null;
        if (body!=null) {
            resultDTO = JSONObject.parseObject(body, ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 排口上报接口
     */
    @PostMapping("outfall/add")
    public Result<ResultDTO> outfallReport(OutfallReportDTO dto) {
        // Forwards the outfall DTO as JSON with no field validation. The reply is parsed only when
        // non-null.
        String body = HttpRequest.post(outfallReport)
                .header("Content-Type", "application/json")
                .header("Authorization", getToken().getData().getToken())
                .body(JSON.toJSONString(dto)).execute().body();
        log.info("打印随手拍-排口异常推送数据====="+body);
        ResultDTO resultDTO =null;
        if (body!=null) {
            resultDTO = JSONObject.parseObject(body, ResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * 周边排口查询
     */
    @PostMapping("outfall/aroundSearch")
    public Result<OutfallResultDTO> outfallSearchAround(OutfallAroundDTO dto) {
        // The query string is built by concatenation, so a null field becomes the literal text
        // "null". For example, a missing query gives "&query=null". Values are not URL-encoded.
        // The endpoint accepts POST but calls the remote service with GET.
        String body = HttpRequest.get(outfallSearchAround + "?riverSegmentId=" + dto.getRiverSegmentId() +
                        "&aroundDis=" + dto.getAroundDis() + "&longitude=" + dto.getLongitude()
                        + "&latitude=" + dto.getLatitude() + "&query=" + dto.getQuery())
                .header("Authorization", getToken().getData().getToken())
                .execute().body();
        log.info("打印随手拍-周边排口查询数据====="+body);
        OutfallResultDTO resultDTO =null;
        if (body!=null) {
            resultDTO = JSONObject.parseObject(body, OutfallResultDTO.class);
        }
        return Result.success(resultDTO);
    }

    /**
     * Forwards a special-action report after filling reportMan and orgDept on the caller's DTO.
     * The DTO must be non-null.
     */
    @PostMapping("specialAction")
    public Result<ResultDTO> specialAction(SpecialActionDTO dto) {
        // The token record is read once and reused for both the department lookup and the report,
        // so both calls run under the same token and user.
        UserInfoDTO user = getToken().getData();
        String token = user.getToken();
        String userId = user.getUserId();
        // reportMan is always overwritten with the token's userId, whatever the caller supplied.
        dto.setReportMan(userId);
        List<XihuOrgDeptDTO> xihuOrgs = getXihuOrg(token);
        // Only the first department returned is used. When the lookup yields none, orgDept keeps
        // the caller's value.
        if (!CollectionUtils.isEmpty(xihuOrgs)) {
            dto.setOrgDept(xihuOrgs.get(0).getOrgDept());
        }

        String body = HttpRequest.post(specialActionReportUrl)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(JSON.toJSONString(dto))
                .timeout(5000)
                .execute().body();
        log.info("专项行动"+body);

        ResultDTO resultDTO = JSONObject.parseObject(body,ResultDTO.class);
        return Result.success(resultDTO);
    }

    /**
     * Not mapped to a URL; a helper for specialAction that takes the token as an argument instead
     * of fetching its own.
     */
    public List<XihuOrgDeptDTO> getXihuOrg(String token) {
        String body = HttpRequest.get(specialActionOrgDeptDropUrl)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .timeout(5000)
                .execute().body();
        log.info("获取专项行动部门=====" + body);
        // A null body, or a reply without a "data" array, yields an empty list rather than null. A
        // body that is not valid JSON makes parseObject throw instead.
        return Optional.ofNullable(body).map(JSON::parseObject).map(o -> o.getJSONArray("data")).map(a -> a.toJavaList(XihuOrgDeptDTO.class)).orElse(Lists.newArrayList());
    }

    @PostMapping("search")
    public Result<List<SpecialActionResultDTO>> specialActionSearch(SpecialActionSearchDTO dto) {
        String type = dto.getType();
        String xihuDistrictId = dto.getXihuDistrictId();
        // Formatted with %s, so a null type or district id appears as the text "null" in the
        // query, unencoded.
        String url = String.format("%s?type=%s&xihuDistrictId=%s", specialActionSearchUrl, type, xihuDistrictId);
        String token = getToken().getData().getToken();
        String body = HttpRequest.get(url)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .timeout(5000)
                .execute().body();
        log.info("专项行动查询:{}, body:{}", type, body);

        // Reads the "list" array, not "data" as getXihuOrg does. A missing array or null body
        // gives an empty list.
        List<SpecialActionResultDTO> data = Optional.ofNullable(body).map(JSON::parseObject)
                .map(o -> o.getJSONArray("list")).map(a -> a.toJavaList(SpecialActionResultDTO.class)).orElse(Lists.newArrayList());
        return Result.success(data);
    }

    @PostMapping("rectification")
    public Result<ResultDTO> rectification(SpecialActionRectificationDTO dto) {
        // Sends the rectification DTO as it stands; unlike specialAction, no report or department
        // fields are filled in first.
        String token = getToken().getData().getToken();
        String body = HttpRequest.post(specialActionRectification)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .body(JSON.toJSONString(dto))
                .timeout(5000)
                .execute().body();
        log.info("专项行动-整改" + body);

        ResultDTO resultDTO = JSONObject.parseObject(body, ResultDTO.class);
        return Result.success(resultDTO);
    }

    @GetMapping("specialActionItemSelect")
    public Result<List<SpecialActionItemSelectDTO>> specialActionItemSelect() {
        String token = getToken().getData().getToken();
        String body = HttpRequest.get(specialActionItemSelectUrl)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .timeout(5000)
                .execute().body();
        log.info("专项行动项目名称查询" + body);
        // Takes items from the reply's "data" array. Missing data or a null body gives an empty
        // list.
        List<SpecialActionItemSelectDTO> data = Optional.ofNullable(body).map(JSON::parseObject)
                .map(o -> o.getJSONArray("data")).map(a -> a.toJavaList(SpecialActionItemSelectDTO.class)).orElse(Lists.newArrayList());
        return Result.success(data);
    }

    @GetMapping("getProblemSource")
    public Result<List<ProblemSourceDTO>> getProblemSource(String type) {
        // The single type argument is sent as the query parameter "types", unencoded. A null type
        // is sent as the text "null".
        String url = String.format("%s?types=%s", specialActionSearchTypeUrl, type);
        String token = getToken().getData().getToken();
        String body = HttpRequest.get(url)
                .header(org.apache.http.HttpHeaders.CONTENT_TYPE, "application/json")
                .header("Authorization", token)
                .timeout(5000)
                .execute().body();
        log.info("专项行动项目名称查询类型:{}, body:{}", type, body);
        // Reads the "list" array, like specialActionSearch. An absent array gives an empty list.
        List<ProblemSourceDTO> data = Optional.ofNullable(body).map(JSON::parseObject)
                .map(o -> o.getJSONArray("list")).map(a -> a.toJavaList(ProblemSourceDTO.class)).orElse(Lists.newArrayList());
        return Result.success(data);
    }
}
