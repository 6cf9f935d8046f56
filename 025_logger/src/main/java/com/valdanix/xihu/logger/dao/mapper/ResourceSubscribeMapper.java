/*
 * MyBatis-Plus mapper for ResourceSubscribe rows, adding one custom query to the BaseMapper CRUD
 * methods.
 */
package com.valdanix.xihu.logger.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.logger.dao.entity.ResourceSubscribe;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ResourceSubscribeMapper extends BaseMapper<ResourceSubscribe> {

    /**
     * The staff id is bound under the name staffId in the mapped statement, which yields
     * ResourceSubscribeDTO rows.
     */
    List<ResourceSubscribeDTO> subscribedList(@Param("staffId") Long staffId);
}
