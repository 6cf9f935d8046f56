/*
 * Declares the PointList service on top of MyBatis-Plus IService CRUD, adding a batch synchronize
 * that takes a list of points and a lookup returning LinePointGroupByDateDTO results for a
 * LineBindRequestDTO.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ras.PointList;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LinePointGroupByDateDTO;

import java.util.List;

public interface PointListService extends IService<PointList> {

    void pointSynchronize(List<PointList> pointLists);

    List<LinePointGroupByDateDTO> findPointList(LineBindRequestDTO lineRequest);
}
