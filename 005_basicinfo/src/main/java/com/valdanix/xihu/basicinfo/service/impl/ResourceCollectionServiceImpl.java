/*
 * Keeps per-staff bookmark records keyed by staff id, resource id, tab index and search criteria,
 * so the same tab can be saved several times with different criteria. Add and cancel find the key
 * through a query built from an entity: add refuses a key that already exists, and cancel deletes
 * it or returns false. Listing builds display labels the same way as the follow records do. A
 * lookup returns the tab indexes the user saved for one resource and tab.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceCollection;
import com.valdanix.xihu.basicinfo.dao.mapper.ResourceCollectionMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceCollectionDTO;
import com.valdanix.xihu.basicinfo.service.ResourceCollectionService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 用户收藏表 服务实现类
 * </p>
 *
 */
@Service
public class ResourceCollectionServiceImpl extends ServiceImpl<ResourceCollectionMapper, ResourceCollection> implements ResourceCollectionService {
    @Override
    public Boolean add(ResourceCollectionAddRequest req, LoginInDTO loginInDTO) {
        ResourceCollection query = new ResourceCollection();
        query.setStaffId(loginInDTO.getStaffInfo().getId());
        query.setResourceId(req.getResourceId());
        query.setTabIndex(req.getTabIndex());
        query.setSearchCriteria(req.getSearchCriteria());
        // The conditions come from the fields set on the query entity above rather than from
        // explicit eq calls, so the duplicate key includes searchCriteria.
        ResourceCollection exist = baseMapper.selectOne(new LambdaQueryWrapper<>(query));
        if (exist != null) {
            throw new UnifiedException("该模块已被收藏");
        }
        ResourceCollection resourceCollection = new ResourceCollection();
        resourceCollection.setResourceId(req.getResourceId());
        resourceCollection.setStaffId(loginInDTO.getStaffInfo().getId());
        resourceCollection.setTabIndex(req.getTabIndex());
        resourceCollection.setTabIndexShow(req.getTabIndexShow());
        resourceCollection.setSearchCriteria(req.getSearchCriteria());
        // searchCriteriaShow holds the display text of the criteria; only searchCriteria itself
        // takes part in the duplicate check.
        resourceCollection.setSearchCriteriaShow(req.getSearchCriteriaShow());

        int f = baseMapper.insert(resourceCollection);
        return f > 0;
    }

    @Override
    public Boolean cancel(ResourceCollectionRequest req, LoginInDTO loginInDTO) {
        ResourceCollection query = new ResourceCollection();
        query.setStaffId(loginInDTO.getStaffInfo().getId());
        query.setResourceId(req.getResourceId());
        query.setTabIndex(req.getTabIndex());
        query.setSearchCriteria(req.getSearchCriteria());

        ResourceCollection exist = baseMapper.selectOne(new LambdaQueryWrapper<>(query));
        // When no bookmark matches, the method returns false rather than throwing as add does.
        if (exist == null) {
            return false;
        }
        int f = baseMapper.deleteById(exist.getId());
        return f > 0;
    }

    @Override
    public List<ResourceCollectionDTO> list(LoginInDTO loginInDTO) {
        List<ResourceCollectionDTO> dtos = baseMapper.listByStaffId(loginInDTO.getStaffInfo().getId());
        if(!CollectionUtils.isEmpty(dtos)){
            // The label is resourceName alone when tabIndexShow is null or empty; otherwise the
            // two are joined with a hyphen, so River A and Tab B give River A-Tab B.
            dtos.forEach(t-> t.setFullShow(t.getResourceName() + (!StringUtils.isEmpty(t.getTabIndexShow()) ? "-" + t.getTabIndexShow() : "")) );
        }
        return dtos;
    }

    /**
     * Every returned string equals tabIndex, one for each saved set of criteria, so the list size
     * shows how many bookmarks exist for this resource and tab; two criteria sets give [tab, tab].
     */
    @Override
    public List<String> listByResourceIdAndTabIndex(String resourceId, String tabIndex, LoginInDTO loginInDTO) {
        List<String> rs = new ArrayList<>();
        List<ResourceCollection> resourceAttentions = baseMapper.selectList(new LambdaQueryWrapper<ResourceCollection>()
                .eq(ResourceCollection::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceCollection::getResourceId, resourceId)
                .eq(ResourceCollection::getTabIndex, tabIndex));
        if(!CollectionUtils.isEmpty(resourceAttentions)){
            rs.addAll(resourceAttentions.stream().map(t->t.getTabIndex()).collect(Collectors.toList())) ;
        }
        return rs;
    }
}
