package com.valdanix.xihu.asiangames.application.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.asiangames.application.dao.entity.EnvSanitationOffice;

/**
 * <p>
 * 环卫所档案 Mapper 接口
 * </p>
 *
 */
public interface EnvSanitationOfficeMapper extends BaseMapper<EnvSanitationOffice> {

}
