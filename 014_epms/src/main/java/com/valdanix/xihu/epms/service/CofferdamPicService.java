/*
 * Declares the service contract for cofferdam pictures: MyBatis-Plus IService supplies generic
 * CRUD on CofferdamPic, and the added methods update pictures from a request, list them as DTOs
 * for one cofferdam id or grouped by many ids, and return per-key upload counts for the current
 * cycle.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPicUpdateRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPicDTO;
import com.valdanix.xihu.epms.dao.entity.CofferdamPic;

import java.util.List;
import java.util.Map;

public interface CofferdamPicService extends IService<CofferdamPic> {

    /**
     * 更新月度改造-围堰图片信息
     *
     * @param request
     * @return
     */
    Boolean update(CofferdamPicUpdateRequest request);

    /**
     * 根据围堰id查询图片
     *
     * @param cofferdamId
     * @return
     */
    List<CofferdamPicDTO> listByCofferdamId(Long cofferdamId);

    /**
     * 根据围堰id查询图片
     *
     * @param cofferdamIds
     * @return
     */
    Map<Long, List<CofferdamPicDTO>> mapByCofferdamIds(List<Long> cofferdamIds);

    /**
     * 计算当前周期上传数量
     *
     * @return
     */
    Map<Long, Long> countCurrentWeekUpload();
}
