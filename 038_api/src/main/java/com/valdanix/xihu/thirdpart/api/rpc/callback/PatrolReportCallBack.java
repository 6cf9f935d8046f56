/*
 * Acts as the fallback bean for PatrolReportApi. Each method returns the callbackResult field
 * inherited from AbstractClientCallback, cast to that method's result type, and none looks at its
 * arguments. A failed report, file operation or token request therefore yields the same object,
 * and nothing sent is kept or retried here. Because the casts are unchecked, a caller finds a type
 * mismatch only when it reads the data.
 */
package com.valdanix.xihu.thirdpart.api.rpc.callback;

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
import com.valdanix.xihu.thirdpart.api.rpc.PatrolReportApi;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class PatrolReportCallBack extends AbstractClientCallback implements PatrolReportApi {

    /**
     * A failed token request gets no user data of its own, only the shared fallback object, so
     * callers that go on to use the token should check the result first.
     */
    @Override
    public Result<UserInfoDTO> getToken() {
        return (Result<UserInfoDTO>) callbackResult;
    }

    /**
     * The json report is dropped; the caller must send it again after a failure.
     */
    @Override
    public Result<ResultDTO> reportPatrol(String json) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> reportSesc(String json) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> deleteFile(String id, String dir) {
        return (Result<ResultDTO>) callbackResult;
    }


    /**
     * The upload is neither stored nor queued here: the file string and id are discarded along
     * with the failed request.
     */
    @Override
    public Result<ResultUploadFileMultDTO> uploadFileMult(String file, String id) {
        return (Result<ResultUploadFileMultDTO>) callbackResult;
    }

    @Override
    public Result<byte[]> downLoadFile(String dir, String isDown) {
        // The cast is unchecked because Result's type argument is erased. It cannot fail here,
        // only where the caller reads the data as a byte array.
        return (Result<byte[]>) callbackResult;
    }

    /**
     * Returns the shared object rather than any file information for id.
     */
    @Override
    public Result<ResultGetFileDTO> getFile(String id) {
        return (Result<ResultGetFileDTO>) callbackResult;
    }

    @Override
    public Result<ResultCaseExamDTO> caseExam(String json) {
        return (Result<ResultCaseExamDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> curingReport(@RequestBody CuringReportDTO curingReport) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> riverwayReport(String json) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> waterDistributionReport(@RequestBody ResultWaterDistributionReportDTO waterDistributionReportDTO) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> riverRectificationReport(@RequestBody RiverRectificationReportDTO riverRectificationReportDTO) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> riparianFacilitiesReport(@RequestBody RiparianFacilitiesReportDTO riparianFacilitiesReportDTO) {
        return (Result<ResultDTO>) callbackResult;
    }

    @Override
    public Result<ResultDTO> siteHistoricalReport(@RequestBody SiteHistoricalReportDTO siteHistoricalReportDTO) {
        return (Result<ResultDTO>) callbackResult;
    }

    /**
     * The hidden-danger DTO is dropped, so an add-or-update that fails leaves nothing pending
     * here.
     */
    @Override
    public Result<ResultDTO> hiddenDangerReport(HiddenDangerReportDTO dto) {
        return (Result<ResultDTO>) callbackResult;
    }

    /**
     * A failed outfall report and a failed around search below return the same object, even though
     * they promise different result types.
     */
    @Override
    public Result<ResultDTO> outfallReport(OutfallReportDTO dto) {
        return (Result<ResultDTO>) callbackResult;
    }

    /**
     * The search position in dto is not read; no nearby results are produced on failure.
     */
    @Override
    public Result<OutfallResultDTO> outfallSearchAround(OutfallAroundDTO dto) {
        return (Result<OutfallResultDTO>) callbackResult;
    }
}
