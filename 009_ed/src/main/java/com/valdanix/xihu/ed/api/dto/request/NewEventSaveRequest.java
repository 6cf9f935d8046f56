package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.dto.GeoModel;
import com.valdanix.xihu.ed.api.dto.GeoSinPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Description 暂存数据请求对象
 */
@Data
public class NewEventSaveRequest {
    /**
     * 事件id
     */
    private Long objectid;
    /**
     * 名称
     */
    @NotEmpty(message = "名称不能为空！")
    private String name;
    /**
     * 来源
     */
    @NotNull(message = "来源不能为空！")
    private Integer source;
    /**
     * 分类
     */
    @NotNull(message = "分类不能为空！")
    private Integer category;
    /**
     * 小分类
     */
    private Long smallCategory;
    /**
     * 实体类型id
     */
    private Long entityTypeId;
    /**
     * 实体id
     */
    private Long entityId;
    /**
     * 发生时间
     */
    @NotNull(message = "发生时间不能为空！")
    private LocalDateTime happenTime;
    /**
     * 发生地点
     */
    @NotEmpty(message = "发生地点不能为空！")
    private String happenAddress;
    /**
     * 事件等级
     */
    @NotNull(message = "事件等级不能为空！")
    private Integer levelSize;
    /**
     * 事件描述
     */
    @NotEmpty(message = "事件描述不能为空！")
    private String description;
    /**
     * 流程id
     */
    private Long processId;
    /**
     * 是否提交
     */
    @NotNull(message = "是否提交不能为空！")
    private Integer isSubmit;
    /**
     * 系统标识
     */
    private String sysKey;
    /**
     * 模型key
     */
    private String modelKey;
    /**
     * 业务id
     */
    private Long businessId;
    /**
     * 上传附件记录
     */
    private List<EventFileRequest> files;
    /**
     * 点位信息
     */
    @NotNull(message = "点位信息不能为空！")
    private GeoModel<GeoSinPoint> geometry;
    /**
     * 预警信息id
     */
    private Long warningInfoId;
}
