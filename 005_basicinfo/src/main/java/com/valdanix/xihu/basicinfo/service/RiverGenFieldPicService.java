/*
 * Service contract for census field pictures over MyBatis-Plus CRUD, adding a lookup filtered by
 * both an integer type and a river id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenFieldPic;

import java.util.List;

/**
 * <p>
 * 河道普查现场图片 服务类
 * </p>
 */
public interface RiverGenFieldPicService extends IService<RiverGenFieldPic> {


    List<RiverGenFieldPic> listByTypeAndRiverId(Integer type, Long riverId);
}
