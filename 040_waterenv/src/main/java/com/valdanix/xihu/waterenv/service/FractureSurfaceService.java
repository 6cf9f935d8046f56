package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.waterenv.api.dto.response.FractureSurfaceDataDTO;
import com.valdanix.xihu.waterenv.api.dto.response.MonitorDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dao.entity.RiverFractureSurface;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 水质报告-年度调度 服务类
 * </p>
 *
 */
public interface FractureSurfaceService extends IService<RiverFractureSurface> {

    /**
     * 删除断面前的验证，1.判断是否已生成月报告; 2.是否有子断面
     *
     * @param ids ids
     * @return result
     */
    Result delete(List<Long> ids);

    /**
     * 获取年度调度列表
     * @param page 分页参数
     * @param townId 镇街Id
     * @param riverId 河道Id
     * @param surfaceId 断面Id
     * @param status 断面状态
     * @param type 断面类型
     * @return Result
     */
    Result getFractureSurface(Page page, Long townId, Long riverId, Long surfaceId, Integer status, Integer type);

    /**
     * 导出表格
     *
     * @param response response
     * @param townId 镇街
     * @param riverId 河道
     * @param surfaceId 断面
     * @param status 断面状态
     * @param type 断面类型
     * @throws IOException IOException
     */
    void export(HttpServletResponse response, Long townId, Long riverId, Long surfaceId, Integer status, Integer type) throws IOException;

    /**
     * 年度调度处，查询断面监测数据信息
     *
     * @param type 1:自动监测 2:人工监测 为空时两者都查
     * @param name 名称
     *
     * @return MonitorDTO 监测信息
     */
    List<MonitorDTO> monitor(String type, String name);


    /**
     * Takes the update time as a zone-less LocalDateTime, unlike the Long times used elsewhere in
     * these services, so callers holding epoch values must convert first.
     */
    List<FractureSurfaceData> listById(Long id, LocalDateTime updateTime);

    /**
     * Unlike FractureSurfaceDataService.lastMonthData, which takes no argument, this variant lets
     * the caller pass a time type.
     */
    List<FractureSurfaceDataDTO> lastData(Integer timeType);
}
