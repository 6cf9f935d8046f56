/*
 * Gives Division rows the generic MyBatis-Plus CRUD methods from BaseMapper and adds none of its
 * own.
 */
package com.valdanix.xihu.hms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.hms.dao.entity.Division;

public interface DivisionMapper extends BaseMapper<Division> {

}
