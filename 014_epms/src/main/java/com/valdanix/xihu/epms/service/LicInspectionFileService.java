package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicInspectionFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicInspectionFile;

import java.util.List;

/**
 * Files on an inspection record. save takes the inspection id, the lic id and the raw URL strings,
 * and remove takes a list of ids even though the parameter is named id.
 */
public interface LicInspectionFileService extends IService<LicInspectionFile> {


    /**
     * 巡视记录文件列表
     *
     * @param id 巡视记录id
     * @return Result<List < LicInspectionFileDTO>>
     */
    Result<List<LicInspectionFileDTO>> list(Long id);

    /**
     * 保存巡视记录文件
     *
     * @param id       巡视记录id
     * @param licId    建管单元id
     * @param fileUrls 文件url列表
     * @return Result
     */
    Result save(Long id, Long licId, List<String> fileUrls);

    /**
     * 删除巡视记录文件
     *
     * @param id id
     * @return Result<Integer>
     */
    Result<Integer> remove(List<Long> id);
}
