package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 通用关联关系 Mapper 接口
 * </p>
 *
 */
public interface CommonRelationMapper extends BaseMapper<CommonRelation> {

    /**
     * hd
     * @param entityType
     * @param id
     * @return
     */
    List<CommonRelation> findByHyds(@Param("entityType") String entityType, @Param("id") Long id);

    /**
     * 污水关联关系
     * @param id
     * @return
     */
    List<CommonRelation> findByWqs(@Param("id")Long id);
}
