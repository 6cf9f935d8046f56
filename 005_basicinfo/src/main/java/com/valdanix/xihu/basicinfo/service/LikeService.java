package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Like;
import com.valdanix.xihu.basicinfo.dto.request.like.LikeReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.LikeResDTO;

/**
* <p>
    * 点赞表 服务类
    * </p>
*
*/
public interface LikeService extends IService<Like> {

    /**
     * 点赞查询
     *
     * @param entityId 点赞主体id、
     * @param type 类型 1、河长主页
     * @return 数据实体
     *
     **/
    LikeResDTO getOneByEntityId(Long entityId, Integer type);

    /**
     * 点赞表插入
     *
     * @param request 对象实体
     * @return 是否成功
     **/
    Boolean insert(LikeReqDTO request);

    /**
     * 删除点赞
     *
     * @param request 对象实体
     * @return 是否成功
     **/
    Boolean delete(LikeReqDTO request);

}
