package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicProjectFile;

import java.util.List;

/**
 * Files on project nodes. save returns the new id inside Result, and remove returns an Integer
 * inside Result.
 */
public interface LicProjectFileService extends IService<LicProjectFile> {


    /**
     * 项目节点文件列表
     *
     * @param id id
     * @return Result<List < LicProjectFileDTO>>
     */
    Result<List<LicProjectFileDTO>> list(Long id);

    /**
     * 保存项目节点文件
     *
     * @param file file
     * @return Result<Long>
     */
    Result<Long> save(LicProjectFileDTO file);

    /**
     * 删除项目节点文件
     *
     * @param ids
     * @return
     */
    Result<Integer> remove(List<Long> ids);
}
