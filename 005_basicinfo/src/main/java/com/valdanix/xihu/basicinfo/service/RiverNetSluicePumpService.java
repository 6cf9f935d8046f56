package com.valdanix.xihu.basicinfo.service;

import com.valdanix.xihu.common.api.Result;

/**
 * <p>
 * 河网闸泵 服务类
 * </p>
 */
public interface RiverNetSluicePumpService {

    /**
     * Returns an untyped Result; unlike most services here, this interface does not extend
     * IService.
     */
    Result getRightList();

    /**
     * 详情
     * @param id
     * @param type
     * @return
     */
    Result getDetail(Long id, Integer type);

    /**
     * 图片列表
     * @param id
     * @param type
     * @return
     */
    Result getPic(Long id, Integer type);
}
