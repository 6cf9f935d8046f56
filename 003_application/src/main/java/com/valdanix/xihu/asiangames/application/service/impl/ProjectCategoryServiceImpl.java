/*
 * Builds the project category hierarchy from one unfiltered query. Every row with a null or zero
 * parent id becomes a root at level 1. getRecursion then attaches children depth-first by scanning
 * the full row list for matching parent ids at each node.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectCategory;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectCategoryMapper;
import com.valdanix.xihu.asiangames.application.service.ProjectCategoryService;
import com.valdanix.xihu.asiangames.dto.response.ProjectCategoryTreeDTO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ProjectCategoryServiceImpl extends ServiceImpl<ProjectCategoryMapper, ProjectCategory>
    implements ProjectCategoryService {

    @Resource
    private ProjectCategoryMapper projectCategoryMapper;

    @Override
    public List<ProjectCategoryTreeDTO> tree() {
        List<ProjectCategoryTreeDTO> dto = new ArrayList<>();
        // Every category is loaded once, and the recursion works on this in-memory list with no
        // further queries.
        List<ProjectCategory> list = projectCategoryMapper.selectList(new LambdaQueryWrapper<>());
        if(!CollectionUtils.isEmpty(list)){
            list.forEach(t -> {
                // A row whose parent id names a category that is not in the list is never reached,
                // as it is neither a root nor a child of a reached node.
                if(t.getParentId() == null || t.getParentId() == 0){
                    ProjectCategoryTreeDTO d = new ProjectCategoryTreeDTO();
                    BeanUtils.copyProperties(t,d);
                    d.setLevel(1);
                    d.setChild(new ArrayList<>());
                    getRecursion(d,list);
                    dto.add(d);
                }
            });
        }
        return dto;
    }

    // 递归挂载 d 的子节点，层级逐级加一
    private void getRecursion(ProjectCategoryTreeDTO d, List<ProjectCategory> l){
        List<ProjectCategoryTreeDTO> child = d.getChild();
        // Each call scans the whole list, so the cost is about one pass per node, and children
        // keep the query's row order.
        l.forEach(t -> {
            if(t.getParentId() != null && t.getParentId().equals(d.getId())){
                ProjectCategoryTreeDTO dt = new ProjectCategoryTreeDTO();
                BeanUtils.copyProperties(t,dt);
                // E.g. root 1, child 2 with parent 1, and grandchild 3 with parent 2 get levels 1,
                // 2 and 3.
                dt.setLevel(d.getLevel() + 1);
                dt.setChild(new ArrayList<>());
                // The child's own subtree is filled before it is added, so every subtree is
                // complete when attached.
                getRecursion(dt,l);
                child.add(dt);
            }
        });
    }
}
