package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicContactlistProblemDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlistProblem;

import java.util.List;

/**
 * Problems on a contact-list form. save needs both the ask id and the reply id with the problem
 * list, so a problem is tied to both forms. Results are wrapped in Result.
 */
public interface LicContactlistProblemService extends IService<LicContactlistProblem> {


    /**
     * 问询回复单问题列表
     *
     * @param id id
     * @return Result<List < LicContactlistProblemDTO>>
     */
    Result<List<LicContactlistProblemDTO>> list(Long id);

    /**
     * 保存问询回复单问题
     *
     * @param askId        问询单id
     * @param replyId      回复单id
     * @param problemDTOS problemDTO
     * @return Result
     */
    Result save(Long askId, Long replyId, List<LicContactlistProblemDTO> problemDTOS);

    /**
     * 删除问询回复单问题
     *
     * @param ids ids
     * @return Result<Integer>
     */
    Result<Integer> remove(List<Long> ids);
}
