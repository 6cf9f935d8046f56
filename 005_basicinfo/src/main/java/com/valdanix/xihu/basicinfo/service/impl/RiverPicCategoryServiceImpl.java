/*
 * Reads picture categories as a two-level tree: the no-argument listCategory returns the rows
 * whose parentId is 0, and listCategory(categoryId) returns the direct children of the given
 * category, each list wrapped in a success Result.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicCategoryMapper;
import com.valdanix.xihu.basicinfo.service.RiverPicCategoryService;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
* <p>
    * 服务实现类
    * </p>
*/
@Service
public class RiverPicCategoryServiceImpl extends ServiceImpl<RiverPicCategoryMapper, RiverPicCategory> implements RiverPicCategoryService {
    @Resource
    private RiverPicCategoryMapper riverPicCategoryMapper;

    @Override
    public Result<List<RiverPicCategory>> listCategory() {
        // Top-level categories are the ones stored with parentId 0, so this query returns only the
        // roots and none of their children.
        List<RiverPicCategory> list = riverPicCategoryMapper.selectList(new LambdaQueryWrapper<RiverPicCategory>()
                .eq(RiverPicCategory::getParentId, 0));
        return Result.success(list);
    }

    @Override
    public Result<List<RiverPicCategory>> listCategory(Integer categoryId) {
        // The same query as the root listing, with the caller's id as the parent, so it returns
        // one level of children and not the whole subtree.
        List<RiverPicCategory> list = riverPicCategoryMapper.selectList(new LambdaQueryWrapper<RiverPicCategory>()
                .eq(RiverPicCategory::getParentId, categoryId));
        return Result.success(list);
    }
}
