package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeVisitRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;

import java.util.List;

/**
 *
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ResourceSubscribeService extends IService<ResourceSubscribe> {
    /**
     * 获取渠道列表（带订阅状态）
     *
     * @param loginUser
     * @return
     */
    public List<ResourceSubscribeStateDTO> resourceListWithSubState(LoginInDTO loginUser);

    /**
     * 订阅列表
     *
     * @param resourceIdList
     * @param loginUser
     * @return
     */
    public Boolean subscribe(List<Long> resourceIdList, LoginInDTO loginUser);

    /**
     * 取消订阅
     *
     * @param resourceId 答疑渠道id
     * @param loginUser
     * @return
     */
    public Boolean cancel(Long resourceId, LoginInDTO loginUser);

    /**
     * 查询用户已订阅的渠道列表
     *
     * @param loginUser
     * @return
     */
    public List<ResourceSubscribeDTO> subscribedList(LoginInDTO loginUser);

    /**
     * 记录用户对资源的最新访问时间
     *
     * @param request
     * @param loginUser
     * @return
     */
    public Boolean visitResource(ResourceSubscribeVisitRequest request, LoginInDTO loginUser);
}
