/*
 * Keeps per-staff follow records, each keyed by staff id, resource id and tab index, with the
 * staff id always taken from the logged-in user in LoginInDTO. Adding rejects a key that already
 * exists, and cancelling deletes the matching record or returns false. Listing builds a display
 * label from the resource name and the tab label. The per-resource query returns only the tab
 * indexes the user follows, so a caller can mark which tabs are followed.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceAttention;
import com.valdanix.xihu.basicinfo.dao.mapper.ResourceAttentionMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceAttentionDTO;
import com.valdanix.xihu.basicinfo.service.ResourceAttentionService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 用户关注表 服务实现类
 * </p>
 *
 */
@Service
public class ResourceAttentionServiceImpl extends ServiceImpl<ResourceAttentionMapper, ResourceAttention> implements ResourceAttentionService {
    /**
     * A row that already matches this staff, resource and tab makes the add throw instead of
     * inserting again; otherwise it returns true when one row is inserted.
     */
    @Override
    public Boolean add(ResourceAttentionAddRequest req, LoginInDTO loginInDTO) {
        ResourceAttention exist = baseMapper.selectOne(new LambdaQueryWrapper<ResourceAttention>()
                .eq(ResourceAttention::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceAttention::getResourceId, req.getResourceId())
                .eq(ResourceAttention::getTabIndex, req.getTabIndex()));
        if (exist != null) {
            throw new UnifiedException("该模块已被关注");
        }
        ResourceAttention resourceAttention = new ResourceAttention();
        resourceAttention.setResourceId(req.getResourceId());
        resourceAttention.setStaffId(loginInDTO.getStaffInfo().getId());
        resourceAttention.setTabIndex(req.getTabIndex());
        // tabIndexShow is stored only as a display label and is not part of the duplicate check.
        resourceAttention.setTabIndexShow(req.getTabIndexShow());

        int f = baseMapper.insert(resourceAttention);
        return f > 0;
    }

    @Override
    public Boolean cancel(ResourceAttentionRequest req, LoginInDTO loginInDTO) {
        ResourceAttention exist = baseMapper.selectOne(new LambdaQueryWrapper<ResourceAttention>()
                .eq(ResourceAttention::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceAttention::getResourceId, req.getResourceId())
                .eq(ResourceAttention::getTabIndex, req.getTabIndex()));
        // When nothing matches, the method returns false rather than throwing as add does.
        if (exist == null) {
            return false;
        }
        int f = baseMapper.deleteById(exist.getId());
        return f > 0;
    }

    @Override
    public List<ResourceAttentionDTO> list(LoginInDTO loginInDTO) {
        List<ResourceAttentionDTO> dtos = baseMapper.listByStaffId(loginInDTO.getStaffInfo().getId());
        if(!CollectionUtils.isEmpty(dtos)){
            // The label is resourceName alone when tabIndexShow is null or empty; otherwise the
            // two are joined with a hyphen, so River A and Tab B give River A-Tab B.
            dtos.forEach(t-> t.setFullShow(t.getResourceName() + (!StringUtils.isEmpty(t.getTabIndexShow()) ? "-" + t.getTabIndexShow() : "")) );
        }
        return dtos;
    }

    /**
     * Returns the tab indexes the user follows for one resource, or an empty list when there are
     * none, never null.
     */
    @Override
    public List<String> listByResourceId(String resourceId, LoginInDTO loginInDTO) {
        List<String> rs = new ArrayList<>();
        List<ResourceAttention> resourceAttentions = baseMapper.selectList(new LambdaQueryWrapper<ResourceAttention>()
                .eq(ResourceAttention::getStaffId, loginInDTO.getStaffInfo().getId())
                .eq(ResourceAttention::getResourceId, resourceId));
        if (!CollectionUtils.isEmpty(resourceAttentions)) {
            rs.addAll(resourceAttentions.stream().map(t -> t.getTabIndex()).collect(Collectors.toList()));
        }
        return rs;
    }
}
