package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.DictionaryType;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeDTO;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeSearchDTO;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 字典类型 Mapper 接口
 * </p>
 *
 */
public interface DictionaryTypeMapper extends BaseMapper<DictionaryType> {

    /**
     * 分页
     *
     * @param page
     * @param req
     * @return
     */
    Page<DictionaryTypeDTO> page(Page page, @Param("req") DictionaryTypeSearchDTO req);
}
