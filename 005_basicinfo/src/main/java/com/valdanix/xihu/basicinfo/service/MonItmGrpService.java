package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.MonItmGrp;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpBatchUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpListRequest;
import com.valdanix.xihu.basicinfo.dto.request.monitor.MonItmGrpSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.monitor.MonItmGrpDTO;

import java.util.List;

/**
 * <p>
 * 监测项目组 服务类
 * </p>
 *
 */
public interface MonItmGrpService extends IService<MonItmGrp> {

    /** 创建或更新 */
    Boolean save(MonItmGrpSaveRequest saveRequest);

    /** 批量更新 */
    Boolean batchUpdate(MonItmGrpBatchUpdateRequest batchUpdateRequest);

    /** 删除 */
    Boolean delete(Long id);

    /** 批量删除 */
    Boolean batchDelete(BatchDeleteRequest batchDeleteRequest);

    /** 列表 */
    List<MonItmGrpDTO> listAll(MonItmGrpListRequest monItmGrpListRequest);

}
