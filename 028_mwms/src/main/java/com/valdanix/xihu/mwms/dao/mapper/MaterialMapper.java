/*
 * MyBatis-Plus mapper for Material with a filtered page query and a single-row lookup by id.
 */
package com.valdanix.xihu.mwms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.mwms.api.dto.request.MaterialRequestDTO;
import com.valdanix.xihu.mwms.api.dto.response.MaterialDTO;
import com.valdanix.xihu.mwms.dao.entity.Material;

import org.apache.ibatis.annotations.Param;

public interface MaterialMapper extends BaseMapper<Material> {

    /**
     * The mapped SQL refers to the filter fields through the "req" name.
     */
    Page<MaterialDTO> page(Page page, @Param("req") MaterialRequestDTO requestDTO);

    /**
     * Bound as "id". MyBatis returns null for a single-row select that matches no row.
     */
    Material findOneById(@Param("id") Long id);
}
