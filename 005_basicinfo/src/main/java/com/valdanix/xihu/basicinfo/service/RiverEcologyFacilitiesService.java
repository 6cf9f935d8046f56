package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcologyFacilities;

/**
 * <p>
 * 生态设施 服务类
 * </p>
 */
public interface RiverEcologyFacilitiesService extends IService<RiverEcologyFacilities> {

}
