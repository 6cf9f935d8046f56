package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProblemFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicProblemFile;

import java.util.List;

/**
 * Files on an inspection problem. list narrows by project, inspection and problem ids together;
 * save takes licId, inspectionId, problemId and the file URL strings.
 */
public interface LicProblemFileService extends IService<LicProblemFile> {


    /**
     * 问题文件列表
     *
     * @param projectId   项目id
     * @param inspectionId 巡视记录id
     * @param problemId   问题id
     * @return Result<List < LicProblemFileDTO>>
     */
    Result<List<LicProblemFileDTO>> list(Long projectId,Long inspectionId, Long problemId);

    /**
     * 保存问题文件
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
