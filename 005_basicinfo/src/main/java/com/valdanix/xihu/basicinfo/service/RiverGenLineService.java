package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenLine;

/**
 * <p>
 * 河道普查轮廓线 服务类
 * </p>
 */
public interface RiverGenLineService extends IService<RiverGenLine> {

}
