/*
 * Declares operations on pictures tied to a surface id, on top of the generic CRUD inherited from
 * MyBatis-Plus IService.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSedFraSurPic;
import com.valdanix.xihu.basicinfo.dto.response.RiverSedFraSurPicDto;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * @ClassName RiverSedFraSurPicService
 * @Description 河道表面悬沙图片信息表 服务类
 */
public interface RiverSedFraSurPicService extends IService<RiverSedFraSurPic>  {

    Result<List<RiverSedFraSurPicDto>> list(Long surfaceId);

    /**
     * Overloads the inherited save(entity) by parameter list, so one call can carry a surface id,
     * a user id and any number of picture URLs.
     */
    Result save(Long surfaceId, Long userId, List<String> picUrls);

    Result delete(List<Long> list);
}
