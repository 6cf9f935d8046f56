package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaSluiceGate;
import com.valdanix.xihu.basicinfo.dto.request.station.StaSluiceGateReq;
import com.valdanix.xihu.basicinfo.dto.response.station.StaSluiceGateDTO;

import java.util.List;

/**
 * <p>
 * 泵闸门信息表 服务类
 * </p>
 */
public interface StaSluiceGateService extends IService<StaSluiceGate> {
    /**
     * 涵闸信息ID，查询所有泵闸门
     * @param staSluiceId
     * @return
     */
    List<StaSluiceGateDTO> findAllByList(Long staSluiceId);

    /**
     * 泵闸门信息ID，查询泵闸门信息
     * @param id
     * @return
     */
    StaSluiceGateDTO findOneById(Long id);


    /**
     * 新增或修改泵闸门信息
     * @param staSluiceGateRequest
     * @param staSluiceId
     * @return
     */
    List<StaSluiceGateDTO> saveAndModifyALl(List<StaSluiceGateReq> staSluiceGateRequest, Long staSluiceId);

    /**
     * 保存或者修改泵闸门信息
     * @param watGateRequest
     * @return
     */
    StaSluiceGateDTO saveAndModifyOne(StaSluiceGateReq watGateRequest);

    /**
     * Implementations override this exact method name, so renaming it changes the contract for
     * every implementing class and every caller at once.
     */
    Boolean rmoveById(Long id);
}
