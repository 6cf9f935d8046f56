/*
 * Service for LineDepth records: generic MyBatis-Plus CRUD plus one bulk synchronize taking a
 * list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;

import java.util.List;

/**
 * (LineDepth)表服务接口
 */
public interface LineDepthService extends IService<LineDepth> {

    void lineDepthSynchronize(List<LineDepth> depthList);

}
