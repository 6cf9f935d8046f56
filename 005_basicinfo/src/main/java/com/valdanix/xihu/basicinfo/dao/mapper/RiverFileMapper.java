/*
 * Gives RiverFile the inherited MyBatis-Plus CRUD methods plus a DTO lookup by file id and a batch
 * insert.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFile;
import com.valdanix.xihu.basicinfo.dto.response.RiverFileDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 */
public interface RiverFileMapper extends BaseMapper<RiverFile> {

    /**
     * The file id is a String here, unlike the Long ids in the other mappers, and may match
     * several rows.
     */
    List<RiverFileDTO> selectListByFileId(@Param("fileId") String fileId);

    /**
     * Returns the affected-row count MyBatis reports for the batch.
     */
    int batchInsert(@Param("list") List<RiverFile> list);
}
