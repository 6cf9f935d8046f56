package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

/**
 * 河道自查上报
 */
@Data
public class RiverRectificationReportDTO {

    /**
     * 上报单位
     */
    private String reportUnit;

    /**
     * 对应河道ID(可为空)
     */
    private String riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 整改类型
     */
    private Integer rectifyType;

    /**
     * 上报人
     */
    private String reportMan;

    /**
     * 上报时间
     */
    private String reportTime;

    /**
     * 问题类型
     */
    private Integer problemType;

    /**
     * 问题描述
     */
    private String problemDesc;

    /**
     * 问题具体地址
     */
    private String problemAddreas;

    /**
     * 经度
     */
    private Double lng;

    /**
     * 纬度
     */
    private Double lat;

    /**
     * 整改措施
     */
    private Integer rectifyMeasures;

    /**
     * 整改期限
     */
    private String rectifyTime;

    /**
     * 是否有其他描述
     */
    private Integer isOtherDesc;

    /**
     * 其他描述
     */
    private String otherDesc;

    /**
     * 图片
     */
    private String pictures;

    /**
     * 图片列表
     */
    private List<DataDTO> picturesArr;

    /**
     * 是否检查
     */
    private Integer isExam;

    /**
     * 是否发现问题
     */
    private Integer isProblem;

    /**
     * 是否堤防涉及岸带线
     */
    private Integer isInfBankSafe;

    /**
     * 项目名称
     */
    private String proName;

    /**
     * 上报部门
     */
    private String orgDept;
}
