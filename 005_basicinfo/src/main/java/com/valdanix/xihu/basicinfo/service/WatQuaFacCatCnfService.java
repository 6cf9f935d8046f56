package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.WatQuaFacCatCnf;

/**
 * <p>
 * 初步水质因子自定义表
 * </p>
 *
 */
public interface WatQuaFacCatCnfService extends IService<WatQuaFacCatCnf> {

}
