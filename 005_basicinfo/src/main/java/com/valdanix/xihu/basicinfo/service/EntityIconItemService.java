/*
 * Service contract for EntityIconItem records: MyBatis-Plus CRUD plus one unpaged listing.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EntityIconItem;
import com.valdanix.xihu.basicinfo.dto.request.icon.EntityIconItemListRequest;
import com.valdanix.xihu.basicinfo.dto.response.icon.EntityIconItemListDTO;

import java.util.List;

public interface EntityIconItemService extends IService<EntityIconItem> {

    /**
     * Returns a List, not a Page, so results are not paged through this signature.
     */
    List<EntityIconItemListDTO> listAll(EntityIconItemListRequest request);

}
