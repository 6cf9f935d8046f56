/*
 * Service contract for public notices (公示分析) kept as Notice entities. It lists notices by an
 * object type and object id pair, fetches detail, saves or modifies, and deletes in batch through
 * a BatchDeleteRequest.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Notice;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.NoticeReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.NoticeDTO;

import java.util.List;

/**
 * <p>
 * 公示分析
 * </p>
 *
 */
public interface NoticeService extends IService<Notice> {

    List<NoticeDTO> listObjects(Integer objectType, Long objectId);

    NoticeDTO detail(Long id);

    NoticeReqDTO saveAndModify(NoticeReqDTO reqDTO);

    Boolean deleteBatches(BatchDeleteRequest ids);
}
