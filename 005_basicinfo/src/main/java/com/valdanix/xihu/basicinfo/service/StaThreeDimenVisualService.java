/*
 * Declares station visual entries: save returns a Long, batch delete takes a request object, and
 * list returns entities for one station id.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaThreeDimenVisual;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.station.StaThreeDimenVisualSaveRequest;

import java.util.List;

/**
 * <p>
 * 站点三维可视化 服务类
 * </p>
 */
public interface StaThreeDimenVisualService extends IService<StaThreeDimenVisual> {

    /**
     * 保存或修改
     *
     * @param request
     * @return
     */
    Long save(StaThreeDimenVisualSaveRequest request);

    /**
     * Takes a BatchDeleteRequest object, unlike the other batch deletes in these services, which
     * take id collections.
     */
    Boolean batchDelete(BatchDeleteRequest request);

    /**
     * 根据站点id查询实体库列表
     */
    List<StaThreeDimenVisual> list(Long stationId);

}
