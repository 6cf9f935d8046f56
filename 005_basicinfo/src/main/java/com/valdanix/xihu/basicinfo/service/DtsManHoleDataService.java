package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DtsManHoleData;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData;

import java.util.List;

/**
 * <p>
 * dts井盖管理数据表 服务类
 * </p>
 *
 */
public interface DtsManHoleDataService extends IService<DtsManHoleData> {

    /**
     * 获取所有井盖
     *
     * @return
     */
    List<ManHoleData> listAll();

}
