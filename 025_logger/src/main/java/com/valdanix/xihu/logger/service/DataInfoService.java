/*
 * Service contract for DataInfo entities: MyBatis-Plus IService CRUD, plus updating a data time
 * keyed by trigger id and time.
 */
package com.valdanix.xihu.logger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.logger.dao.entity.DataInfo;

import java.time.LocalDateTime;

public interface DataInfoService extends IService<DataInfo> {
    Boolean updateDataTime(String triggerId, LocalDateTime triggeredTime);

}
