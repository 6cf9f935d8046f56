package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.StaTransformer;
import com.valdanix.xihu.basicinfo.dto.response.station.StaTransformerDTO;

/**
 * <p>
 * 附属设施配套变压器表 服务类
 * </p>
 */
public interface StaTransformerService extends IService<StaTransformer> {

    /**
     * 根据场所Id获取配套变压器信息
     * @param stationId
     * @return
     */
    StaTransformerDTO findOneByStationId(Long stationId);

    /**
     * 保存或者修改
     * @param staTransformerDTO
     * @return
     */
    StaTransformerDTO saveAndModify(StaTransformerDTO staTransformerDTO);
}
