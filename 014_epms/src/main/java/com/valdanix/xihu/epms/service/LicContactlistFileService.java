package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistFileDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistFile;
import com.valdanix.xihu.epms.enums.LicContactlistFileTypeEnum;

import java.util.List;

/**
 * Files on contact-list ask and reply forms. list filters by a LicContactlistFileTypeEnum, so only
 * enum constants are valid types. remove takes a list of ids and returns an Integer count inside
 * Result.
 */
public interface LicContactlistFileService extends IService<LicContactlistFile> {


    /**
     * 问询回复单文件列表
     *
     * @param id   问询回复单id
     * @param type 类型
     * @return Result<List < LicContactlistFileDTO>>
     */
    Result<List<LicContactlistFileDTO>> list(Long id, LicContactlistFileTypeEnum type);

    /**
     * 新增问询回复文件
     *
     * @param contactlistFile contactlistFile
     * @return Result<Long>
     */
    Result<Long> save(LicContactlistFileDTO contactlistFile);

    /**
     * 删除问询回复文件
     *
     * @param ids ids
     * @return Result<Integer>
     */
    Result<Integer> remove(List<Long> ids);
}
