package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.request.LicProjFinalReportPicDTO;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReportPic;

import java.util.List;

/**
 * Final-report pictures. The DTO type comes from the request package. removeByIds takes List<Long>
 * and overloads IService.removeByIds(Collection), so a List argument binds here.
 */
public interface LicProjFinalReportPicService extends IService<LicProjFinalReportPic> {

    /**
     * 根据最终验收总结id找图片
     * @param finalReportId
     * @return
     */
    List<LicProjFinalReportPicDTO> list(Long finalReportId);

    /**
     * 通过最终验收总结id和图片id保存图片
     * @param finalReportId 最终验收总结id
     * @param id 图片id
     * @param urls
     * @return
     */
    LicProjFinalReportPicDTO saveAndModify(Long finalReportId, Long id, List<String> urls);

    /**
     * 删除最终验收总结图片
     * @param ids
     * @return
     */
    Boolean removeByIds(List<Long> ids);
}
