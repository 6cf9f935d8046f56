/*
 * Carries one river's chief roster as a flat data holder: the river's extent, named officials and
 * contacts at city, area, town and village level, police and supervision contacts, the billboard
 * with its pictures, a geometry, and a sort key. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString over every field, so the class holds no logic of its own. Only
 * three fields name a database column explicitly through MyBatis-Plus @TableField.
 */
package com.valdanix.xihu.basicinfo.dto.request.riverchief;

import com.baomidou.mybatisplus.annotation.TableField;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * 河长dto
 */
@Data
public class RiverChiefDTO {

    /**
     * Nullable wrapper; the generated equals and hashCode compare it together with every other
     * field.
     */
    private Long objectid;
    // 河道ID
    private Long riverId;
    // 河道名称
    private String riverName;
    // 河道起点
    private String riverStartPoint;
    // 河道终点
    private String riverEndPoint;
    // 河道长度
    private Double riverLength;
    // 市级河长--姓名
    private String cityChiefName;
    // 市级河长--职务
    private String cityChiefDuty;
    // 市级副河长--姓名
    @TableField("CITY_DEPUTY_CHIEF_NAME")
    private String cityDeputyChiefName;
    // 市级副河长--职务
    @TableField("CITY_DEPUTY_CHIEF_DUTY")
    private String cityDeputyChiefDuty;
    // 区级河长--姓名
    @TableField("AREA_CHIEF_NAME")
    private String areaChiefName;
    // 区级河长--职务
    private String areaChiefDuty;
    // 区级河长--单位
    private String areaDepartment;
    // 区级、其他联系人--姓名
    private String areaPeople;
    // 区级、其他联系人--职务
    private String areaPeopleDuty;
    // 区级、其他联系人--联系电话
    private String areaPeoplePhone;
    // 镇级河长--姓名
    private String townChiefName;
    // 镇级河长--职务
    private String townChiefDuty;
    // 镇级头河长--联系电话
    private String townChiefPhone;
    // 镇级、其他联系人--姓名
    private String townPeople;
    // 镇级、其他联系人--联系电话
    private String townPeoplePhone;
    // 村级河长--姓名
    private String villageChiefName;
    // 村级河长--职务
    private String villageChiefDuty;
    // 村级河长--联系电话
    private String villageChiefPhone;
    // 河道河警--姓名
    private String riverPollicePeople;
    // 河道河警--联系电话
    private String riverPollicePeoplePhone;
    // 河道河长--职务
    private String riverChiefDuty;
    // 监管对象
    private String regulationTarget;
    // 监管电话（区河长办电话）
    private String supervisoryPhone;
    // 告示牌编号
    private String billboardCode;
    // 告示牌等级
    private Integer billboardLevel;
    /**
     * Lombok setters keep the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<String> pics;
    // 告示牌图片详情
    private List<PicSpacePage> picDetails;

    /**
     * Fixing the type argument to GeoSinPoint limits this geometry to that point type.
     */
    private GeoModel<GeoSinPoint> geometry;

    // 附加字段 排序字段
    private Long orderField;
}
