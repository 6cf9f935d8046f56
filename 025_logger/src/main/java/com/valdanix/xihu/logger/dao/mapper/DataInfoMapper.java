/*
 * MyBatis-Plus mapper giving generic CRUD access to DataInfo entities through BaseMapper, with no
 * custom queries.
 */
package com.valdanix.xihu.logger.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.logger.dao.entity.DataInfo;

public interface DataInfoMapper extends BaseMapper<DataInfo> {
}
