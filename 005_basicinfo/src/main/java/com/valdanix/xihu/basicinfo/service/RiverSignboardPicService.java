/*
 * Signboard picture access: the CRUD inherited from MyBatis-Plus on RiverSignboardPic, plus
 * listBySignboardId to fetch the pictures of one signboard.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardPic;

import java.util.List;

public interface RiverSignboardPicService extends IService<RiverSignboardPic> {

    /***
     * 获取路牌图片
     */
    List<RiverSignboardPic> listBySignboardId(Long signboardId);
}
