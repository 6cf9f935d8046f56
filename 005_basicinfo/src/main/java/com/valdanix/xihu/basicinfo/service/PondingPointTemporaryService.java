/*
 * Declares the service for temporary ponding points on top of MyBatis-Plus IService CRUD for
 * PondingPointTemporary. Paging, detail, modify, counting, status update and template export and
 * import work on the temporary records. submit takes a BatchListRequest and a messRecptId and
 * returns PondingPoint entities, the entity type that PondingPointService manages.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.BatchListRequest;
import com.valdanix.xihu.basicinfo.dto.request.PondingPointTemporarySaveDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointTemporarySearchReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingTemporaryUpdateStatusRequest;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointCountDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.PondingPointTemporaryPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointLineChartResDTO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointTemporaryService extends IService<PondingPointTemporary> {
    Page<PondingPointTemporaryPageDTO> page(PondingPointTemporarySearchReqDTO searchReqDTO);

    /**
     * Returns a Page even though it takes only a code and no page number or size.
     */
    Page<PondingPointTemporaryPageDTO> listByCode(String code);

    PondingPointTemporaryDTO detail(Long pondingPointTemporaryId);

    /**
     * Takes a BatchDeleteRequest, unlike the String array used by
     * PondingPointService.deleteBatches.
     */
    Boolean deleteBatches(BatchDeleteRequest pondingPointTemporaryID);

    /**
     * Takes the same messRecptId string as PondingPointService.save and returns PondingPoint
     * entities rather than PondingPointTemporary ones.
     */
    List<PondingPoint> submit(BatchListRequest request, String messRecptId);

    void exportTemplate(HttpServletResponse response);

    /**
     * Returns a String, whereas PondingPointService.importData returns a list of
     * PondingPointImportDTO.
     */
    String importData(MultipartFile file);

    PondingPointLineChartResDTO listLineChart(Long id);

    PondingPointTemporary modify(PondingPointTemporarySaveDTO pondingPointTemporary);

    PondingPointCountDTO countNum();

    Boolean updateStatus(PondingTemporaryUpdateStatusRequest request);
}
