/*
 * Carries one outlet patrol anomaly record as a Lombok @Data bean, so getters, setters, equals,
 * hashCode and toString are generated for all fields. It pairs river, publisher and outlet ids
 * with their names, and holds severity, source and result as Integer codes and coordinates as
 * strings. It implements Serializable, so any FileDTO or VideoFileDTO in its lists must be
 * serializable too, or Java serialization fails.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 排口巡检异常表属性类
 */
@Data
public class DischargePortAbnormalDTO implements Serializable {
    /**
     * On read, Java serialization checks this fixed 1L; while it stays unchanged, older streams
     * still load after fields change, and absent fields come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 所属河道Id
     */
    private Long riverId;

    /**
     * 所属河道名称
     */
    private String riverName;

    /**
     * 发布人员
     */
    private Long publishPersonnelId;

    /**
     * 发布人员名称
     */
    private String publishPersonnelName;

    /**
     * 排口Id
     */
    private Long dischargeId;
    /**
     * 排口名称
     */
    private String dischargeName;

    /**
     * 排口对应的河道的网格的id
     */
    private Long divisionId;

    /**
     * 发现时间
     */
    private LocalDateTime discoverTime;

    /**
     * 上报时间
     */
    private LocalDateTime reportTime;

    /**
     * 持续时长
     */
    private Double duration;

    /**
     * 溢流时间
     */
    private Integer overflowTime;

    /**
     * 是否属于严重异常
     */
    private Integer isSerious;

    /**
     * 水感
     */
    private String waterFeel;

    /**
     * 处理措施
     */
    private String treatment;

    /**
     * 经度
     */
    private String lng;


    /**
     * 纬度
     */
    private String lat;

    /**
     * 图片信息表
     */
    private List<FileDTO> picInfoList;

    /**
     * 视频信息
     */
    private List<VideoFileDTO> videos;

    /**
     * 来源
     */
    private Integer fromType;

    /**
     * 来源表的id
     */
    private String patrolNo;

    /**
     * 巡检的地址
     */
    private String address;
    /**
     * 对应排口城市平台的id
     */
    private String portCityId;

    /**
     * 记录结果
     */
    private Integer recordResult;
}
