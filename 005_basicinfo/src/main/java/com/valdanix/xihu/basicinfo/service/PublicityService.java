package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Publicity;
import com.valdanix.xihu.basicinfo.dto.request.publicity.PublicityReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicity.PublicityResDTO;

/**
 * 宣传
 *
 */
public interface PublicityService extends IService<Publicity> {
    /**
     * 详情列表
     *
     * @param entityId
     * @param entityType
     * @return
     */
    public PublicityResDTO detail(Long entityId, Integer entityType);

    /**
     * 保存修改
     *
     * @param request
     * @return
     */
    PublicityReqDTO saveAndModify(PublicityReqDTO request);

    /**
     * 根据资源id和类型查询宣传信息
     *
     * @param resourceId
     * @param pictureType
     * @return
     */
    PublicityResDTO detailByEntityId(Long resourceId, Integer pictureType);
}
