package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceCollection;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceCollectionRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceCollectionDTO;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ResourceCollectionService extends IService<ResourceCollection> {
    /**
     * 添加
     *
     * @param request
     * @param loginUser
     * @return
     */
    public Boolean add(ResourceCollectionAddRequest request, LoginInDTO loginUser);

    /**
     * 取消
     *
     * @param request
     * @param loginUser
     * @return
     */
    public Boolean cancel(ResourceCollectionRequest request, LoginInDTO loginUser);

    /**
     * 个人收藏列表
     *
     * @param loginUser
     * @return
     */
    public List<ResourceCollectionDTO> list(LoginInDTO loginUser);

    /**
     * 根据资源ID，TabIndex查询
     *
     * @param resourceId
     * @param tabIndex
     * @param loginUser
     * @return
     */
    public List<String> listByResourceIdAndTabIndex(String resourceId, String tabIndex, LoginInDTO loginUser);
}
