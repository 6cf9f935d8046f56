/*
 * Service contract for DataResource entities, adding to IService CRUD a lookup of DataResourceDTO
 * update times for the given resource ids.
 */
package com.valdanix.xihu.logger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.DataResourceDTO;
import com.valdanix.xihu.logger.dao.entity.DataResource;

import java.util.List;

public interface DataResourceService extends IService<DataResource> {

    List<DataResourceDTO> listDataUpdateTime(List<Long> resourceIdList);
}
