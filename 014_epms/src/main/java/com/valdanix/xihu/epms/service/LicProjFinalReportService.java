package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.response.LicProjFinalReportDTO;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReport;

import java.util.Map;

/**
 * Final acceptance report. It is looked up by project id and returned as a single DTO.
 * saveAndModify returns the DTO so the caller can read back the saved state.
 */
public interface LicProjFinalReportService extends IService<LicProjFinalReport> {

    /**
     * 通过项目id查找最终验收总结
     * @param projectId 建管项目id
     * @return LicProjFinalReportDTO dto
     */
    LicProjFinalReportDTO findOneByProjectId(Long projectId);

    /**
     * 导出word
     * @param projectId 项目id
     * @return map
     */
    Map<String,Object> detailMap(Long projectId);

    /**
     * 保存/修改最终验收总结
     * @param finalReportDTO
     * @return
     */
    LicProjFinalReportDTO saveAndModify(LicProjFinalReportDTO finalReportDTO);
}
