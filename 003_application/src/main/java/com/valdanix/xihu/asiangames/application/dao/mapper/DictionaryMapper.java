package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.Dictionary;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 数据字典表 Mapper 接口
 * </p>
 *
 */
public interface DictionaryMapper extends BaseMapper<Dictionary> {

    /**
     * 根据字典字典类型标识转换为相应的字典项
     *
     * @param dicTypeCodes 数据字典类型标识数组
     * @return 字典
     */
    List<Map<String, Object>> selectByDicTypeCode(String[] dicTypeCodes);


    /**
     * 根据数据字典类型标识查询数据字典表，返回List集合（List中元素为Dictionary实体）
     *
     * @param code 数据字典类型标识
     * @return List<Dictionary>
     */
    List<Dictionary> listByDicTypeCode(@Param("code") String code);
}
