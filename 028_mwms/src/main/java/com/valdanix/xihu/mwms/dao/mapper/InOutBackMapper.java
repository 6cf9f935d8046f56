/*
 * MyBatis-Plus mapper exposing only the inherited BaseMapper CRUD operations for InOutBack
 * entities.
 */
package com.valdanix.xihu.mwms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.mwms.dao.entity.InOutBack;

public interface InOutBackMapper extends BaseMapper<InOutBack> {
}
