/*
 * MyBatis-Plus mapper for DataResource rows, adding one custom query to the BaseMapper CRUD
 * methods.
 */
package com.valdanix.xihu.logger.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.logger.dao.entity.DataResource;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface DataResourceMapper extends BaseMapper<DataResource> {
    /**
     * The id list is bound under the name ids for the mapped SQL statement.
     */
    List<DataResourceDTO> listDataUpdateTime(@Param("ids") List<Long> ids);
}
