package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, so both the picture
 * strings and their lists count toward equality.
 */
@Data
public class SiteHistoricalReportDTO {

    //上报部门名称 可空
    private String reportUnit;
    //河道ID
    private String riverId;
    //河道名称
    private String riverName;
    //问题类型 vrs_site_report_problem_type
    private Integer rectifyType;
    //上报人身份
    private String reportMan;
    //上报人姓名
    private String reportManName;
    //上报时间
    private String reportTime;

    //-------------------------------------------------在上述部分可通过传入的信息在后台自行添加-------------------------------------------------

    //设历名称
    private String historicalName;
    //老树等级 vrs_site_report_historical_grade
    private Integer historicalGrade;
    //历史遗留问题处置状态
    private Integer historicalStatus;

    //设历开始时间

    //整治位置描述1
    private String position1;
    //整治位置经度1
    private Double lng1;
    //整治位置纬度1
    private Double lat1;
    //历史遗留问题
    private String pestis1;
    //历史遗留问题是否含其他 不可空
    private Integer isOtherDesc1;
    //其他，若“是否含其他”字段值为是，则必填其他
    private String otherDesc1;
    //整治照片 与老树整治效果照片列表的顺序不可交换 不可空
    private String pictures1;
    /**
     * Kept apart from the pictures1 string. The Lombok setters copy nothing between the two, so a
     * caller that sets one must set the other itself if both are read.
     */
    private List<DataDTO> pictures1Arr;
    //老树类型-将属性id拼接以“,”为分隔符并转换为字符串 对应vrs_site_measure_property vrs_site_measure_type 不可空 若正在上报的设历等级字段值为 三级 则不用填写
    private String oldtreeType;
    //古树编号-若老树属性包含“古树”字段则必填 字符串 若不属于 不用填
    private String oldtreeNo;
    //老树树龄-若老树属性包含“古树”字段则必填 数字 若不属于 不用填
    private Integer oldtreeAge;
    //绿化效果位置描述2
    private String position2;
    //绿化效果经度2
    private Double lng2;
    //绿化效果纬度2
    private Double lat2;
    //自然环境
    private String pestis2;
    //自然环境是否含其他
    private Integer isOtherDesc2;
    //其他
    private String otherDesc2;
    //老树整治效果照片 不可空
    private String pictures2;
    /**
     * Like pictures1Arr, this is set independently of pictures2.
     */
    private List<DataDTO> pictures2Arr;

    //开具合规性证明
    private String humanityFac;
    //工程施工类项目描述 可空
    private String desc;

    //设历结束时间

    //整治位置描述3
    private String position3;
    //整治位置经度3
    private Double lng3;
    //整治位置纬度3
    private Double lat3;
    //整治情况
    private String pestis3;
    //整治情况是否含其他
    private Integer isOtherDesc3;
    //其他
    private String otherDesc3;
    //整治效果照片 不可空
    private String pictures3;
    /**
     * Like pictures1Arr, this is set independently of pictures3.
     */
    private List<DataDTO> pictures3Arr;

}
