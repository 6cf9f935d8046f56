package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfRoadLine;

/**
 * <p>
 * 执法道路 服务类
 * </p>
 */
public interface LawEnfRoadLineService extends IService<LawEnfRoadLine> {

}
