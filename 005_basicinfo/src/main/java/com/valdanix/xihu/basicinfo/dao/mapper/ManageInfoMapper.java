/*
 * Gives ManageInfo the inherited MyBatis-Plus CRUD methods and adds one lookup that returns a
 * ManageInfoDTO.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 运营维护信息 Mapper 接口
 * </p>
 */
public interface ManageInfoMapper extends BaseMapper<ManageInfo> {

    /**
     * The SQL sees the Java argument id under the name entityId, next to the enum bound as type.
     */
    ManageInfoDTO findByEntityId(@Param("type") BusinessTypeEnum type, @Param("entityId") Long id);
}
