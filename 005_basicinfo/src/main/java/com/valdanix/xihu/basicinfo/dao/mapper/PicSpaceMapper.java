/*
 * Data access for PicSpace rows: the inherited MyBatis-Plus CRUD methods plus a list and a paged
 * query that return plain strings instead of entities. Both take the column to search as
 * fieldName; list also takes an Integer allocated flag.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.PicSpace;
import com.valdanix.xihu.basicinfo.dto.request.PicSpacePageRequest;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 图片库表 Mapper 接口
 * </p>
 */
public interface PicSpaceMapper extends BaseMapper<PicSpace> {

    /**
     * 模糊查询关联字段逗号分割只大于目录id，小于目录的code的值
     *
     * @param path code*空格+目录id+空格*code
     * @param fieldName 关联字段
     * @return ids 查询出的数据
     */
    List<String> list(@Param("path") String path, @Param("fieldName") String fieldName, @Param("allocated") Integer allocated);


    /**
     * Paged counterpart of list: the IPage comes first and unnamed, and the same IPage<String>
     * type is returned.
     */
    IPage<String> page(IPage<String> page, @Param("fieldName") String fieldName, @Param("request") PicSpacePageRequest request);

}
