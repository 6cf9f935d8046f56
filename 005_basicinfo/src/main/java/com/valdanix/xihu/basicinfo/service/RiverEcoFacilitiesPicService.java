/*
 * Service contract for eco-facility pictures over MyBatis-Plus CRUD, adding a lookup of all
 * pictures attached to one facility record id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverEcoFacilitiesPic;

import java.util.List;

/**
 * <p>
 * 河道生态设施图片 服务类
 * </p>
 */
public interface RiverEcoFacilitiesPicService extends IService<RiverEcoFacilitiesPic> {

    List<RiverEcoFacilitiesPic> listByRecId(Long recId);
}
