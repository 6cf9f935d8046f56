package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicRectifyFile;

import java.util.List;

/**
 * Rectify files. save has the same parameter shape as LicProblemFileService.save, and its third
 * argument is named problemId.
 */
public interface LicRectifyFileService extends IService<LicRectifyFile> {


    /**
     * 整改管理文件列表
     *
     * @param projectId    项目id
     * @param inspectionId 巡视记录id
     * @param rectifyId    整改管理id
     * @return Result<List < LicRectifyFileDTO>>
     */
    Result<List<LicRectifyFileDTO>> list(Long projectId,Long inspectionId,Long rectifyId);

    /**
     * 保存整改管理文件
     *
     * @param licId        建管单元id
     * @param inspectionId 巡视记录id
     * @param problemId    问题id
     * @param fileUrls     文件url列表
     * @return Result
     */
    Result save(Long licId, Long inspectionId, Long problemId, List<String> fileUrls);

    /**
     * 删除文件
     *
     * @param id id
     * @return Result<Integer>
     */
    Result<Integer> remove(List<Long> id);
}
