package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.DataResource;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;

import java.util.List;

/**
 * <p>
 * 数据源表 服务类
 * </p>
 */
public interface DataResourceService extends IService<DataResource> {

    /**
     * 查询数据集最新更新时间
     *
     * @param ids List<Long>
     * @return List<DataResourceDTO>
     */
    List<DataResourceDTO> listDataUpdateTime(List<Long> ids);

}
