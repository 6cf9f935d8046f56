package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.response.SupervisoryOrderDTO;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrder;

import java.util.Map;

/**
 * Supervisory orders. The uploadSealDocument argument order is planDocumentId, licProjectId,
 * urlList, and urlList is a single String.
 */
public interface SupervisoryOrderService extends IService<SupervisoryOrder> {


    /**
     * 通过id查询所属监理单
     *
     * @param projectId 建管项目id
     * @return supOirder
     */
    SupervisoryOrderDTO findSupByProjId(Long projectId);

    /**
     * 上传印章文档
     *
     * @param planDocumentId 审批书id
     * @param urlList        文件url
     * @param licProjectId   建管项目id
     * @return
     */
    Boolean uploadSealDocument(Long planDocumentId, Long licProjectId, String urlList);

    /**
     * 删除印章文档
     *
     * @param id
     * @return
     */
    Boolean deleteSealDocument(Long id);

    /**
     * Returns a string-keyed map for the Word export, as the documented word methods do.
     */
    Map<String,Object> word(Long id);
}
