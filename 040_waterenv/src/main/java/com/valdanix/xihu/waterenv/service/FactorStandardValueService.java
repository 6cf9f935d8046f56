package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.api.dto.response.FactorStandardDTO;
import com.valdanix.xihu.waterenv.dao.entity.FactorStandardValue;

import java.util.List;

/**
 * <p>
 * 各大因子检测标准服务类
 * </p>
 */
public interface FactorStandardValueService extends IService<FactorStandardValue> {

    /**
     * 查询因子评级及断面数据
     * @return List<FactorStandardDTO>
     */
    List<FactorStandardDTO> getStandardList();
}
