package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverLine;

/**
 * <p>
 * 河道轮廓线 服务类
 * </p>
 */
public interface RiverLineService extends IService<RiverLine> {

}
