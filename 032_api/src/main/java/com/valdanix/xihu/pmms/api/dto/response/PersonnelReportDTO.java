package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.geo.GeoModel;
import com.valdanix.xihu.pmms.api.dto.geo.GeoSinPoint;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Description 巡查人员上报结果
 */
@Data
public class PersonnelReportDTO {

    /**
     * id
     */
    private Long objectid;

    /**
     * 上报人员id
     */
    private Long publishPersonnelId;

    /**
     * 上报人员名称
     */
    private String publishPersonnelName;

    /**
     * 上报河道id
     */
    private Long riverId;

    /**
     * 上报河道名称
     */
    private String riverName;

    /**
     * 上报类型
     */
    private Integer reportType;

    /**
     * 上报类型名称
     */
    private String reportTypeName;

    /**
     * 上报数量
     */
    private Integer num;

    /**
     * 上报描述
     */
    private String description;

    /**
     * 上报时间
     */
    private LocalDateTime publishTime;

    /**
     * 上报图片id
     */
    private List<String> picIds;

    /**
     * 上报图片信息列表
     */
    private List<FileDTO> picInfoList;

    /**
     * 上报点位
     */
    private GeoModel<GeoSinPoint> geometry;
}
