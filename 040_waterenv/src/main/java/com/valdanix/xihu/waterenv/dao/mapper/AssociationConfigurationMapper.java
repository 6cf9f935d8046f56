/*
 * Declares association configuration queries on top of the inherited BaseMapper CRUD. Both return
 * AssociationConfigurationDTO rows built by mapped statements bound by method name.
 */
package com.valdanix.xihu.waterenv.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.request.AssociationConfiguraionRequestDTO;
import com.valdanix.xihu.waterenv.api.dto.response.AssociationConfigurationDTO;
import com.valdanix.xihu.waterenv.dao.entity.AssociationConfiguration;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * AssociationConfigurationMapper接口
 *
 */
public interface AssociationConfigurationMapper extends BaseMapper<AssociationConfiguration> {
    /**
     * The mapped SQL reaches the request as req. The Page argument carries the page number and
     * size and receives the total.
     */
    Page<AssociationConfigurationDTO> page(Page page, @Param(value = "req") AssociationConfiguraionRequestDTO req);

    List<AssociationConfigurationDTO> list();
}
