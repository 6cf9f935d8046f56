/*
 * Service contract for staff resource subscriptions, built on top of IService CRUD for
 * ResourceSubscribe. Each operation takes the caller as a LoginInDTO, such as the one StaffHelper
 * resolves from a token. The operations cover listing resources with their subscription state,
 * subscribing to several resources, cancelling one, listing subscriptions and recording a visit.
 */
package com.valdanix.xihu.logger.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.subscribe.ResourceSubscribeVisitRequest;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.logger.dao.entity.ResourceSubscribe;

import java.util.List;

public interface ResourceSubscribeService extends IService<ResourceSubscribe> {

    List<ResourceSubscribeStateDTO>  resourceListWithSubState(LoginInDTO staff);


    /**
     * Subscribing takes a list of resource ids in one call, while cancel takes a single id.
     */
    Boolean subscribe(List<Long> dataResourceList, LoginInDTO staff);


    Boolean cancel(Long dataResourceId, LoginInDTO staff);


    List<ResourceSubscribeDTO> subscribedList(LoginInDTO staff);


    Boolean visitResource(ResourceSubscribeVisitRequest request, LoginInDTO staff);



}
