package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.waterenv.dao.entity.FractureSurfaceData;
import com.valdanix.xihu.waterenv.dto.SurfaceDataDTO;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 水质报告
 */
public interface WaterQualityReportService {
    /**
     * 断面数据导入
     *
     * @param file    数据
     * @param date    日期,时间戳
     * @return 导入信息
     */
    Result importa(MultipartFile file, Long date);

    /**
     * 导出断面上报
     *
     * @param response response
     * @throws IOException IOException
     */
    void exportTemplate(HttpServletResponse response) throws IOException;

    /**
     * 获取断面上报列表
     *
     * @param page      分页参数
     * @param time      时间
     * @param townId    镇街Id
     * @param riverId   河道Id
     * @param surfaceId 断面Id
     * @return Result
     */
    Result getData(Page page, Long time, Long townId, Long riverId, Long surfaceId);

    /**
     * 修改断面数据
     *
     * @param data 数据
     * @return 修改后结果
     */
    Result updateData(FractureSurfaceData data);

    /**
     * 获取不分页的断面数据
     *
     * @param startTime startTime
     * @param endTime   endTime
     * @param surfaceId surfaceId
     * @return List<SurfaceDataDTO>
     */
    List<SurfaceDataDTO> getSurfaceData(Long startTime, Long endTime, Long surfaceId);
}
