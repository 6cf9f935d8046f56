/*
 * Adds to MyBatis-Plus CRUD for PondingPointRepFile one method that records file info from a
 * single PondingPointRepDTO and a batch form that takes a list of them.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRepFile;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDTO;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointRepFileService extends IService<PondingPointRepFile> {

    void addRepFileInfo(PondingPointRepDTO repDTO);

    void addRepFileInfos(List<PondingPointRepDTO> repDTOS);
}
