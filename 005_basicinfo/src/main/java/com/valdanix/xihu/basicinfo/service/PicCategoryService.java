/*
 * Service contract for picture categories kept as PicCategory entities, and every method here
 * wraps its answer in Result. It offers two tree views: a pure tree by entity type, and a business
 * tree by keyword and space id. It also provides filtered listing, paging, lookup by id, a
 * save-or-modify that returns the Long id, and removal.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PicCategory;
import com.valdanix.xihu.basicinfo.dto.pic.BusinessTreeNode;
import com.valdanix.xihu.basicinfo.dto.pic.PureTreeNode;
import com.valdanix.xihu.basicinfo.dto.request.PicCategoryPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicCategoryDTO;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * <p>
 *  图片目录服务类
 * </p>
 *
 */
public interface PicCategoryService extends IService<PicCategory> {

    Result<List<PureTreeNode>> puretree(String entityType);

    Result<List<BusinessTreeNode>> businesstree(String keyword, Long space);

    /**
     * Filters by parent id, parent ids string, keyword, numPic and a category type enum.
     */
    Result<List<PicCategoryDTO>> list(Long parentId, String parentIds, String keyword, Integer numPic, PicCategoryTypeEnum typeEnum);

    Result<IPage<PicCategoryDTO>> page(PicCategoryPageRequest pageRequest);

    Result<PicCategory> findOneById(Long id);

    Result<Long> saveAndModify(PicCategoryDTO picCategoryDTO);

    Result remove(Long id);
}
