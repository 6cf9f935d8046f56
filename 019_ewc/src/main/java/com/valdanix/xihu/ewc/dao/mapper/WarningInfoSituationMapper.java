/*
 * Stock MyBatis-Plus CRUD on WarningInfoSituation rows, with no extra queries defined here.
 */
package com.valdanix.xihu.ewc.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.ewc.dao.entity.WarningInfoSituation;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WarningInfoSituationMapper extends BaseMapper<WarningInfoSituation> {
}
