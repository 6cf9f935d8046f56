package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Form;

/**
 * <p>
 * 表单 Mapper 接口
 * </p>
 *
 */
public interface FormMapper extends BaseMapper<Form> {

}
