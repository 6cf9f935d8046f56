/*
 * Data access for PicCategory rows: the inherited MyBatis-Plus CRUD methods, a paged and a
 * filtered query returning PicCategoryDTO, two code-keyed lookups returning entities, a
 * table-existence count and an id lookup against a table named at run time. Each custom method
 * binds its arguments by @Param name, and findIds renames some of them: fieldName reaches the SQL
 * as associatedFieldName and catalogId as associatedId.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.dao.entity.PicCategory;
import com.valdanix.xihu.basicinfo.dto.request.PicCategoryPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicCategoryDTO;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 图片库目录表 Mapper 接口
 * </p>
 */
public interface PicCategoryMapper extends BaseMapper<PicCategory> {

    /**
     * The page object comes first and unnamed, as MyBatis-Plus paging expects, and the same IPage
     * type is returned; the filters reach the SQL as request.
     */
    IPage<PicCategoryDTO> page(IPage<PicCategoryDTO> page, @Param("request") PicCategoryPageRequest request);

    /**
     * Each filter is its own argument rather than a request object; the level is bound as mylevel.
     */
    List<PicCategoryDTO> list(@Param("parentId") Long parentId, @Param("code") String code, @Param("name") String name, @Param("mylevel") Integer mylevel, @Param("type") PicCategoryTypeEnum type);

    /**
     * Returns an Integer count rather than a boolean, so the caller must interpret the number
     * itself.
     */
    Integer hasTable(@Param("tableName") String tableName);

    /**
     * Takes a category code rather than an id and returns PicCategory entities, not DTOs.
     */
    List<PicCategory> findAllSubs(@Param("code") String code);

    /**
     * Same input and output shape as findAllSubs; only the SQL behind the name differs.
     */
    List<PicCategory> findAllParents(@Param("code") String code);

    /**
     * 根据目录关联的表名、字段、目录id、查询id字段、排序字段、是否升序以及查询条件获取最大/小的记录表中的记录id
     *
     * @param tableName 表名
     * @param fieldName 字段名
     * @param catalogId 字段所关联的目录id
     * @param idFieldName id字段名
     * @param orderFieldName 排序字段
     * @param orderAsc 是否升序
     * @param queryCondition 查询条件
     * @return ids
     */
    List<Long> findIds(@Param("tableName") String tableName,
                       @Param("associatedFieldName") String fieldName,
                       @Param("associatedId") Long catalogId,
                       @Param("idFieldName") String idFieldName,
                       @Param("orderFieldName") String orderFieldName,
                       @Param("orderAsc") Boolean orderAsc,
                       @Param("queryCondition") String queryCondition);

}
