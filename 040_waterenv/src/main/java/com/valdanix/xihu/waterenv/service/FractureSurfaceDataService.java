package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;

import java.util.List;

/**
 * <p>
 * 断面反馈数据服务类
 * </p>
 *
 */
public interface FractureSurfaceDataService extends IService<FractureSurfaceData> {

    /**
     * 查询所有子类的最新时间
     *
     * @return 最新时间
     */
    Long selectLatestTime();

    /**
     * 每个断面上月最后一份报告数据
     *
     * @return 报告数据
     * */
    List<FractureSurfaceDataDTO> lastMonthData();
}
