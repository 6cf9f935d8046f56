package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

/**
 * 图片分类 服务类
 */
public interface RiverPicCategoryService extends IService<RiverPicCategory> {


    /**
     * 列出所有分类
     * @return
     */
    Result<List<RiverPicCategory>> listCategory();

    /**
     * 按类型列出分类
     * @param type
     * @return
     */
    Result<List<RiverPicCategory>> listCategory(Integer type);
}
