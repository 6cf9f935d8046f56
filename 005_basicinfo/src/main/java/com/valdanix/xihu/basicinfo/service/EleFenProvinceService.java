package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EleFenProvince;

/**
 * <p>
 * EleFenProvince 服务类
 * </p>
 *
 */
public interface EleFenProvinceService extends IService<EleFenProvince> {

}
