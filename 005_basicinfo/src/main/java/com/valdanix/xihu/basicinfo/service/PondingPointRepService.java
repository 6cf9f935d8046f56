package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRep;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDetailDTO;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PondingPointRepService extends IService<PondingPointRep> {
    /**
     * 保存
     * @param request
     * @param loginInfo
     * @return
     */
    Boolean save(PondingPointRepSaveRequest request, LoginInDTO loginInfo);

    /**
     * 提交
     * @param request
     * @param loginInfo
     * @return
     */
    Boolean submit(PondingPointRepSaveRequest request, LoginInDTO loginInfo);

    /**
     * 根据积水点id查询
     * @param pondingPointId
     * @return
     */
    PondingPointRepDetailDTO queryByPondingPointId(Long pondingPointId, LoginInDTO loginInfo);
}
