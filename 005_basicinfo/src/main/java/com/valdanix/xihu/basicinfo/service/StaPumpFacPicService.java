/*
 * Pump equipment picture records, with only the inherited MyBatis-Plus CRUD.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpFacPic;

public interface StaPumpFacPicService extends IService<StaPumpFacPic> {
}
