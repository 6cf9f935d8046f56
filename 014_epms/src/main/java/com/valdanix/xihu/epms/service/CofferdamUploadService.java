/*
 * Declares the cofferdam upload service over MyBatis-Plus IService<CofferdamUpload>: new uploads
 * and demolition uploads are saved from their own request types and return a Long, while detail,
 * paging and audit read or act on stored upload records.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadAddRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadDemolitionRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadPageRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadPageDTO;
import com.valdanix.xihu.epms.dao.entity.CofferdamUpload;

/**
 * audit receives a whole CofferdamUpload record under the parameter named id, not a numeric key,
 * so callers pass a record rather than a key; its Boolean type argument is boxed.
 */
public interface CofferdamUploadService extends IService<CofferdamUpload> {

    /**
     * 新增上传一体化
     *
     * @param addRequest
     * @return
     */
    Long addSave(CofferdamUploadAddRequest addRequest);

    /**
     * 围堰拆除上传
     *
     * @param demolitionRequest
     * @return
     */
    Long demolitionSave(CofferdamUploadDemolitionRequest demolitionRequest);

    /**
     * 围堰上传详情
     *
     * @param id 主键id
     * @return
     */
    CofferdamUploadDTO detail(Long id);

    /**
     * 分页查询
     *
     * @param request
     * @return
     */
    Page<CofferdamUploadPageDTO> page(CofferdamUploadPageRequest request);

    /** 审核围堰上传
     * @param type 类型
     * @param id 围堰上传记录
     * @return
     */
    Long audit(Boolean type, CofferdamUpload id);
}
