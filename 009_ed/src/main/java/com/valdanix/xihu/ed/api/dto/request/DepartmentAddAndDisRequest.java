/*
 * Request body that creates an event and distributes it to departments in one call. Its fields
 * fall into five groups: basic event data, extra notes, distribution contents, expected handling
 * duration and a disposal plan. Bean validation rejects the request when name, categoryId or
 * createId is null, or when contentInfos is null or empty. @Valid carries the checks into each
 * content entry, and all other fields are optional.
 */
package com.valdanix.xihu.ed.api.dto.request;

import com.valdanix.xihu.ed.api.dto.DepartmentDistributeContentDTO;
import com.valdanix.xihu.ed.api.dto.GeoModel;
import com.valdanix.xihu.ed.api.dto.GeoSinPoint;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class DepartmentAddAndDisRequest {

    //region 事件基本信息
    @NotNull(message = "事件名称不能为空！")
    private String name;

    /**
     * 预警类别，事件类别， 应急类别
     */
    @NotNull(message = "事件类别不能为空！")
    private Long categoryId;

    /**
     * 发生位置说明
     */
    private String position;

    /**
     * 事件发生时间
     */
    private LocalDateTime eventTime;

    /**
     * 事件具体描述
     */
    private String discription;

    /**
     * 是否紧急 0表示否，1表示是
     */
    private Integer isUrgent;

    /**
     * 是否影响供水安全 0表示否，1表示是
     */
    private Integer isEffectWatQuality;

    /**
     * 预警设施类型 1 表示闸站 2表示泵站
     */
    private Integer facilityType;

    /**
     * 预警关联设施id
     * 事件关联设施id，可能关联闸站可能关联泵站
     */
    private Long facilityId;

    //预警说明
    private String warningContent;

    /**
     * 事件或预警的流程发起人
     */
    @NotNull(message = "发起人不能为空！")
    private Long createId;

    /**
     * 所属河道
     */
    private Long belongToRiver;

    /**
     * 所上传文件
     */
    private List<EventFileRequest> addFiles;

    /**
     * 事件对象
     */
    private GeoModel<GeoSinPoint> geometry;

    /**
     * 预警记录id
     */
    private Long warningRecordId;

    //endregion

    //region 事件其他补充信息
    private String addAnother;
    //endregion

    //region 下派信息
    /**
     * 下派内容信息
     */
    @Valid
    @NotEmpty(message = "下派内容信息不能为空！")
    private List<DepartmentDistributeContentDTO> contentInfos;
    //endregion

    //region 预计处置时长
    /**
     * 预计处置时长
     */
    private Double prospectDuring;

    /**
     * Unit for prospectDuring; the two fields are read together to give the expected duration.
     */
    private Integer prospectDuringUnit;
    //endregion

    //region 处置方案
    /**
     * 预计处置方案
     */
    private String prospectContent;

    /**
     * Files for the disposal plan, kept apart from addFiles, which belong to the event's basic
     * information.
     */
    private List<EventFileRequest> disFiles;

    /**
     * Free-text supplement to the disposal plan, the counterpart of addAnother for the event
     * details.
     */
    private String disAnother;
    //endregion
}
