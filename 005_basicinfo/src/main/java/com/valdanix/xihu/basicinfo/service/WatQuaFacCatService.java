package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCat;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.WatQuaFacCatUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.WatQuaFacCatDTO;

import java.util.List;

/**
 * <p>
 * 水质因子类型表 服务类
 * </p>
 *
 */
public interface WatQuaFacCatService extends IService<WatQuaFacCat> {

    /**
     * 新增
     *
     * @param addRequest
     * @return
     */
    Long add(WatQuaFacCatAddRequest addRequest);

    /**
     * 更新
     *
     * @param updateRequest
     * @return
     */
    Long update(WatQuaFacCatUpdateRequest updateRequest);


    /**
     * 因子类型列表
     *
     * @return
     */
    List<WatQuaFacCatDTO> listAll();

    /**
     * 因子类型名称列表
     *
     * @return
     */
    List<WatQuaFacCatDTO> listNames();

    /**
     * 批量删除（禁用）
     *
     * @param request
     */
    Boolean batchDelete(BatchDeleteRequest request);

}
