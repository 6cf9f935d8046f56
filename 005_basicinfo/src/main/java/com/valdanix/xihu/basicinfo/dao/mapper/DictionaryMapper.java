package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;

import java.util.List;

/**
 * <p>
 * 字典表 Mapper 接口
 * </p>
 */
public interface DictionaryMapper extends BaseMapper<Dictionary> {

    /**
     * 根据字典类型唯一编码查询
     * @param dicTypeCode
     * @return
     */
    List<Dictionary> selectByDicTypeCode(String dicTypeCode);
}
