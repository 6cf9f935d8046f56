/*
 * Service contract for the picture space over MyBatis-Plus CRUD for RiverPicSpace. Paging takes a
 * request object, while add, update and delete all work in batches: add and update on entity
 * lists, delete on an id list.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dto.request.RiverPicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverPicSpacePage;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 * 图片空间 服务类
 * </p>
 */
public interface RiverPicSpaceService extends IService<RiverPicSpace> {

    Result<IPage<RiverPicSpacePage>> page(RiverPicSpacePageRequest request);

    Result batchAdd(List<RiverPicSpace> picSpaceList);

    Result batchUpdate(List<RiverPicSpace> picSpaceList);

    Result batchDelete(List<Long> ids);
}
