/*
 * Carries the fields of a ponding-point request: an objectid, name and road, division, community
 * and polder ids, a single-point geometry, report time, area, depth, description, county, status,
 * lists of uploaded picture and video entries, and a nested dispatch-order request.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.DistOrderReqDTO;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class PondingPointReqDTO {
    private Long objectid;

    /**
     * 积涝点名称
     */
    private String name;

    /**
     * 积涝点所在道路
     */
    private String belongRoad;

    /**
     * 所属镇街ID
     */
    private Long divisionId;

    /**
     * 所属社区ID
     */
    private Long communityId;

    /**
     * 地理位置信息
     */
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 上报时间
     */
    private LocalDateTime reportTime;

    /**
     * 面积
     */
    private Double area;

    /**
     * 水深
     */
    private Double depth;

    /**
     * 现场信息描述
     */
    private String description;

    /**
     * 所属区县
     */
    private String county;

    /**
     * 积涝点状态
     */
    private Integer status;

    /**
     * 上传的图片集合
     */
    private List<String> pictureFiles;

    /**
     * 上传的视频集合
     */
    private List<String> videoFiles;

    /**
     * 派单的请求DTO
     */
    private DistOrderReqDTO orderReqDTO;

    /**
     * 所属圩区id
     */
    private Long polderId;

}
