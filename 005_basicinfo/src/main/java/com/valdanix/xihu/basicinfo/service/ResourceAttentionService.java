package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceAttention;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceAttentionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceAttentionDTO;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ResourceAttentionService extends IService<ResourceAttention> {
    /**
     * 添加
     *
     * @param request
     * @param loginUser
     * @return
     */
    public Boolean add(ResourceAttentionAddRequest request, LoginInDTO loginUser);

    /**
     * 取消
     *
     * @param request
     * @param loginUser
     * @return
     */
    public Boolean cancel(ResourceAttentionRequest request, LoginInDTO loginUser);

    /**
     * 我的话题列表
     *
     * @param loginUser
     * @return
     */
    public List<ResourceAttentionDTO> list(LoginInDTO loginUser);

    /**
     * 根据资源id列表话题
     *
     * @param resourceId
     * @param loginUser
     * @return
     */
    public List<String> listByResourceId(String resourceId, LoginInDTO loginUser);
}
