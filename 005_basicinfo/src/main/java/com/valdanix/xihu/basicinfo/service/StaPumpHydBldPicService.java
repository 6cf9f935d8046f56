/*
 * Pump station building picture records, with only the inherited MyBatis-Plus CRUD.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpHydBldPic;

public interface StaPumpHydBldPicService extends IService<StaPumpHydBldPic> {
}
