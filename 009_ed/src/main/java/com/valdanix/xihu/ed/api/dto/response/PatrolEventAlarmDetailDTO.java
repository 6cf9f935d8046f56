package com.valdanix.xihu.ed.api.dto.response;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 巡查预警事件详情信息
 */
@Data
public class PatrolEventAlarmDetailDTO {
    /**
     * 编码
     **/
    private  Long objectid;
    /**
     * 名称
     **/
    private String name;
    /**
     * 事件类型
     **/
    private Long categoryId;
    /**
     * 地址
     **/
    private String position;
    /**
     * 事件发现时间
     **/
    private LocalDateTime eventTime;

    /**
     * 问题描述
     **/
    private String discription;


    /**
     * 是否紧急 0:否，1:是
     **/
    private Integer isUrgent;

    /**
     * 是否外部影响水质 0:否，1:是
     **/
    private Integer isEffectWatQuality;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 状态中文名称
     */
    private String statusName;
    /**
     * 登记人ID
     **/
    private Long createId;
    /**
     * 登记人名称
     **/
    private String createName;

    /**
     * 联系人电话
     **/
    private String contactPhone;

    /**
     * 登记单位ID
     **/
    private Long orgId;
    /**
     * 登记单位名称
     **/
    private String orgName;

    /**
     * 处理单位ID
     **/
    private Long  disposalId;
    /**
     * 处理单位名称
     **/
    private String disposalName;

    /**
     * 创建时间
     **/
    private LocalDateTime createTime;
    /**
     * 所属河流（primaryid）
     */
    private Long belongToRiver;
    /**
     * 所属河流（name）
     */
    private String belongToRiverName;

    /**
     * 来源（上报方式）名称
     */
    private String sourceName;

    /**
     * 大类名称
     */
    private String mainTypeName;

    /**
     * 分类名称
     */
    private String categoryName;

    /**
     * 分配时长/天
     */
    private Double distributeDuring;

    /**
     * 确认时长/天
     */
    private Double confirmDuring;

    /**
     *处理时长/天
     */
    private Double finishDuring;

    /**
     * 时长状态（超时，未超时）
     */
    private Integer timeStatus;

    /**
     * 所属对象类型
     **/
    private  String belongObjType;

    /**
     * 所属对象ID
     **/
    private  Long relateObjId;

    /**
     * 所属对象名称
     **/
    private  String belongToName;

}
