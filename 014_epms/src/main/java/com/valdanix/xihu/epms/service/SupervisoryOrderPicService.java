/*
 * Adds nothing to the generic MyBatis-Plus CRUD that IService gives SupervisoryOrderPic.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;

public interface SupervisoryOrderPicService extends IService<SupervisoryOrderPic> {

}
