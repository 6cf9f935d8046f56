package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.dao.entity.Division;

/**
 * <p>
 * 分类 服务类
 * </p>
 *
 */
public interface DivisionService extends IService<Division> {

}
