package com.valdanix.xihu.waterenv.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.waterenv.api.dto.MonitorReportMonthlyDTO;
import com.valdanix.xihu.waterenv.dto.MonitorReportMonthlyExcel;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyDTO;
import com.valdanix.xihu.waterenv.dto.WaterConRepYearlyExcel;
import com.valdanix.xihu.waterenv.dto.req.WaterConRepYearlyRequest;

import java.util.List;

/**
 * Monitoring report queries. Monthly reports are filtered by riverId, either paged or as a full
 * list for Excel export. Yearly dispatch queries use the same request object for the paged and
 * export forms. A monthly report's remark can be edited by id.
 */
public interface MonitorReportService {
    /**
     * 查询月度监测报告（检测点维度）
     *
     * @param time 月份时间
     * @param page        page
     * @return MonitorReportMonthlyDTO
     */
    Page<MonitorReportMonthlyDTO> pageMonth(Page page, Long time);

    /**
     * 查询月度监测报告（检测点维度）导出
     *
     * @param time 月份时间
     * @return 导出数据
     */
    List<MonitorReportMonthlyExcel> listMonthForExcel(Long time);


    /**
     * 查询分页年度调度
     *
     * 根据河道->断面->检测点三级联动查询出年度调度信息
     *
     * @param page page
     * @param req 请求参数
     * @return 年度调度信息
     */
    Page<WaterConRepYearlyDTO>  pageWaterConRepYearly(Page page, WaterConRepYearlyRequest req);

    /**
     * 监测报告-导出列表
     *
     * 查询年度调度列表
     *
     * @param req 请求参数
     * @return 年度调度列表
     */
    List<WaterConRepYearlyExcel> listYearWaterConForExcel(WaterConRepYearlyRequest req);

    /**
     * 列表修改月度监测报告备注
     * @param remark 备注
     * @param id id
     *
     * @return 成功 失败
     * */
    Boolean updateMonthlyMemo(Long id, String remark);
}
