package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistRectifyDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistRectify;

import java.util.List;

/**
 * Rectify records on a contact-list form. Same shape as the problem service: save takes askId and
 * replyId, and list takes a single contactlistId.
 */
public interface LicContactlistRectifyService extends IService<LicContactlistRectify> {


    /**
     * 问询回复单整改列表
     *
     * @param contactlistId id
     * @return Result<List < LicContactlistRectifyDTO>>
     */
    Result<List<LicContactlistRectifyDTO>> list(Long contactlistId);

    /**
     * 保存问询回复单整改记录
     *
     * @param askId          问询单id
     * @param replyId        回复单id
     * @param rectifyDTOList 整改记录
     * @return Result
     */
    Result save(Long askId, Long replyId, List<LicContactlistRectifyDTO> rectifyDTOList);

    /**
     * 删除问询回复单整改记录
     *
     * @param ids ids
     * @return Result<Integer>
     */
    Result<Integer> remove(List<Long> ids);
}
