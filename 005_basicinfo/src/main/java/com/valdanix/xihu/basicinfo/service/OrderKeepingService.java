/*
 * Service contract for cleaning and maintenance dispatch orders kept as OrderKeeping entities. It
 * offers listing by object id, detail, save-or-modify and batch delete.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.OrderKeeping;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrderKeepingReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrderKeepingDTO;

import java.util.List;

/**
 * <p>
 * 保洁维护调度
 * </p>
 *
 */
public interface OrderKeepingService extends IService<OrderKeeping> {

    /**
     * Lists orders for one object id only. Unlike NoticeService.listObjects, it takes no object
     * type argument.
     */
    List<OrderKeepingDTO> listObjects(Long objectId);

    OrderKeepingDTO detail(Long id);

    OrderKeepingReqDTO saveAndModify(OrderKeepingReqDTO reqDTO);

    Boolean batchDelete(BatchDeleteRequest request);

    List<OrderKeepingDTO> listCurrentByStaffId(Long objectId);
}
