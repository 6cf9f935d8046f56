package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformerPic;

/**
 * <p>
 * 附属设施配套变压器照片表 服务类
 * </p>
 */
public interface StaTransformerPicService extends IService<StaTransformerPic> {

}
