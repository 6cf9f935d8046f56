package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFunCat;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFunCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFunCatDTO;

import java.util.List;

/**
 * <p>
 * 水质功能类型表// WatQuaFunCat
 * </p>
 *
 */
public interface WatQuaFunCatService extends IService<WatQuaFunCat> {

    /**
     * 新增
     *
     * @param addRequest
     * @return
     */
    Long add(WatQuaFunCatAddRequest addRequest);

    /**
     * 更新
     *
     * @param updateRequest
     * @return
     */
    Long update(WatQuaFunCatUpdateRequest updateRequest);


    /**
     * 功能列表
     *
     * @return
     */
    List<WatQuaFunCatDTO> listAll();

    /**
     * 功能名称列表
     *
     * @return
     */
    List<WatQuaFunCatDTO> listNames();

    /**
     * 批量删除（禁用）
     *
     * @param request
     */
    Boolean batchDelete(BatchDeleteRequest request);
}
