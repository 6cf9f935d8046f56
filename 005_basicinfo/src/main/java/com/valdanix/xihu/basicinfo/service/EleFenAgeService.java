package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenAge;

/**
 * <p>
 * EleFenAge 服务类
 * </p>
 *
 */
public interface EleFenAgeService extends IService<EleFenAge> {

}
