/*
 * Service contract for DictionaryType records, adding a save-or-update, a delete by id and a paged
 * search that yields DictionaryTypeDTO items.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DictionaryType;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeDTO;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeSearchDTO;

/**
 * The save declared here takes and returns a DTO, so it overloads rather than overrides the
 * entity-based save inherited from IService.
 */
public interface DictionaryTypeService extends IService<DictionaryType> {

    /**
     * 字典新增或修改
     * @param dictionaryTypeDTO
     * @return
     */
    DictionaryTypeDTO save(DictionaryTypeDTO dictionaryTypeDTO);

    /**
     * 字典删除
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * 分页搜索
     * @param searchDTO
     * @return
     */
    Page<DictionaryTypeDTO> page(DictionaryTypeSearchDTO searchDTO);
}
