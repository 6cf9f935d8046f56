package com.valdanix.xihu.basicinfo.dto.response.ras;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 断面表
 * </p>
 */
@Data
public class LineListDTO implements Serializable {

    /**
     * ObjectId
     */
    @ExcelIgnore
    private Long objectId;

    /**
     * 断面id
     */
    private Long id;
    /**
     * 所属河流ID
     */
    private Long riversId;
    /**
     * 所属河流名称
     */
    private String riversName;
    /**
     * 数据状态
     */
    private String dataStats;
    /**
     * 断面序号
     */
    @Excel(name = "断面序号", width = 20)
    private Long lineOrder;
    /**
     * 点序号
     */
    private Long pointOrder;

    /**
     * 断面名称
     */
    @Excel(name = "断面名称", width = 30)
    private String lineName;
    /**
     * 起点经度
     */
    @Excel(name = "断面经度", width = 30)
    private String startGpsLng;
    /**
     * 起点纬度
     */
    @Excel(name = "断面纬度", width = 30)
    private String startGpsLat;
    /**
     * 起点X坐标
     */
    private String startX;
    /**
     * 起点Y坐标
     */
    private String startY;
    /**
     * 终点经度
     */
    private String endGpsLng;
    /**
     * 终点纬度
     */
    private String endGpsLat;
    /**
     * 终点X坐标
     */
    private String endX;
    /**
     * 终点Y坐标
     */
    private String endY;


    /**
     * 最深处水深
     */
    private String depthEnd;

    /**
     * 采集日期
     */
    private String createDate;
    /**
     * 所属系统河流ID
     */
    private Long systemRiverId;
    /**
     * 所属系统河流名称
     */
    @Excel(name = "系统河流名称", width = 30)
    private String systemRiverName;
    /**
     * 修改时间
     */
    private LocalDateTime updateTime;
    /**
     * 同步时间
     */
    private LocalDateTime synchronisedTime;
    /**
     * 断面图片数量
     */
    @ExcelIgnore
    private Integer picNum;
    /**
     * 深度区域
     */
    private String depthArea;
    /**
     * 年月
     */
    private String yearMonth;

    /**
     * 平均水深
     */
    private String avgDepth;

}
