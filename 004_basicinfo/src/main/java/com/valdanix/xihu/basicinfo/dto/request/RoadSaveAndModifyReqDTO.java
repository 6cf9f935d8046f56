/*
 * Carries one road's attributes in a request for saving or modifying, as flat scalar fields plus
 * lists of follow-road ids and picture URLs and four GeoJSON shapes: a solid and a dotted version
 * of both a polygon and a line. The class holds no logic of its own. Callers read and write every
 * field only through the accessors that Lombok generates. Each field is a boxed type or a
 * collection, so any attribute the request leaves out stays null rather than taking a default
 * value.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import java.util.List;

import lombok.Data;

@Data
public class RoadSaveAndModifyReqDTO {

    /**
     * id
     */
    private Long id;

    /**
     * 道路名称
     */
    private String name;

    /**
     * 起终点
     */
    private String startEndPoint;

    /**
     * 道路等级(字典值:dm数据字典库)
     */
    private Integer roadLevel;

    /**
     * 行政管理等级(字典值:dm数据字典库)
     */
    private Integer manageLevel;

    /**
     * 建设年代
     */
    private String buildTime;

    /**
     * 路长(m)
     */
    private Double roadLength;

    /**
     * 平石长(m)
     */
    private Double flatStoneLength;

    /**
     * 侧石长(m)
     */
    private Double sideStoneLength;

    /**
     * 道路宽度
     */
    private String roadWide;

    /**
     * 断面型式
     */
    private String sectionForm;

    /**
     * 水面面积(平米)
     */
    private Double area;

    /**
     * 路面面积(平米)
     */
    private Double roadArea;

    /**
     * 梗顶标高
     */
    private String gradleElevation;

    /**
     * 道路跟随(道路id)
     */
    private List<Long> roadFollows;

    /**
     * 建设单位ID
     */
    private Long buildOrgId;

    /**
     * 建设单位名称
     */
    private String buildOrgName;

    /**
     * 变更内容
     */
    private String changeContent;

    /**
     * 备注
     */
    private String remark;

    /**
     * 车道
     */
    private Double vehicleLane;

    /**
     * 人行道(㎡)
     */
    private Double footLane;

    /**
     * 慢车道(㎡)
     */
    private Double slowLane;

    /**
     * 快车道(㎡)
     */
    private Double fastLane;

    /**
     * 沥青面积(㎡)
     */
    private Double asphatArea;

    /**
     * 砼面积(㎡)
     */
    private Double concreteArea;

    /**
     * 盲道面积(㎡)
     */
    private Double blindArea;

    /**
     * 盲道长(米)
     */
    private Double blindLength;

    /**
     * R.C人行道
     */
    private String rcFootLane;

    /**
     * R.C慢车道
     */
    private String rcSlowLane;

    /**
     * R.C快车道
     */
    private String rcFastLane;

    /**
     * W.C快车道
     */
    private String wcFastLane;

    /**
     * W.C慢车道
     */
    private String wcSlowLane;

    /**
     * 自定义上传图片url
     */
    private List<String> pics;

    /**
     * geoJSON面
     */
    private GeoModel<GeoPolygon> geometryPolygon;

    /**
     * geoJSON线
     */
    private GeoModel<GeoLine> geometryLine;

    /**
     * 虚线geoJSON面
     */
    private GeoModel<GeoPolygon> geometryPolygonDotted;

    /**
     * 虚线geoJSON线
     */
    private GeoModel<GeoLine> geometryLineDotted;

    /**
     * 显示顺序
     */
    private Long orderField;
}
