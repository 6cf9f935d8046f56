/*
 * Service contract for river-linked files over MyBatis-Plus CRUD: save attaches string file ids to
 * a river, lookups go by river or by file id, and delete takes numeric record ids.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFile;
import com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 河道文件 服务类
 * </p>
 */
public interface RiverFileService extends IService<RiverFile> {

    Result save(Long riverId, List<String > fileIds);

    List<RiverFileDTO> list(Long riverId);

    Result delete(List<Long> ids);

    Result<List<RiverFileDTO>> listByFileId(String fileId);
}
