/*
 * MyBatis-Plus mapper giving Division entities the inherited BaseMapper CRUD operations, with no
 * custom queries.
 */
package com.valdanix.xihu.mwms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.mwms.dao.entity.Division;

public interface DivisionMapper extends BaseMapper<Division> {
}
