package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 城管事件数量
 */
@Data
public class UrbanManagementEventsDTO {

    private Integer riversNum;//河道数量

    private Double todayPatrolMileage;// 巡河里程

    private Integer todaySelf;//巡河自发事件

    private Integer todayCoordination;//巡河联动事件

    private Integer todayPatrolRiverNum;//巡河河道数量

    private Integer todayPatrolPeopleNum;//巡河上报人数

    private Integer totalPeopleNum;//巡河人员数量

    private Double todayCleanMileage;//保洁里程

    private Integer todayCleanSelf;//保洁自发事件

    private Integer todayCleanProRecordNum;//保洁事件问题数量

    private Integer todayCleanCoordination;//保洁联动事件

    private Integer todayCleanRoadNum;//道路清扫面积

    private Integer todayCleanRoadTotalNum;//道路总面积

    private Integer todayCleanPeopleNum ;//保洁上报人数

    private Integer cleanTotalPeopleNum ;//保洁人员数量

    private Double todayLawMileage;//执法里程

    private Integer todayLawSelf;//执法自发事件

    private Integer todayLawProRecordNum;//执法事件问题数量

    private Integer todayLawCoordination;//执法联动事件

    private Integer todayLawRoadNum;//执法道路清扫面积

    private Integer todayLawRoadTotalNum;//执法道路总面积

    private Integer todayLawPeopleNum ;//执法上报人数

    private Integer lawTotalPeopleNum ;//执法人员数量
}
