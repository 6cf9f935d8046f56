/*
 * Carries one riparian-facility report for a river, with Lombok's @Data generating the accessors,
 * equals, hashCode and toString. Besides the shared header fields, it repeats one field group five
 * times under suffixes 1 to 5: a position text, a longitude and latitude, an Integer flag with its
 * paired other-description text, a picture String and a list of DataDTO pictures.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

@Data
public class RiparianFacilitiesReportDTO {

    /**
     * 上报单位名称
     */
    private String reportUnit;
    /**
     * 河道id
     */
    private String riverId;
    /**
     * 河道名称
     */
    private String riverName;
    /**
     * 整治类型
     */
    private Integer rectifyType;
    /**
     * 上报人
     */
    private String reportMan;
    /**
     * 上报时间
     */
    private String reportTime;

    /**
     * 设施名
     */
    private String facName;
    /**
     * 基础高程
     */
    private String baseHigh;
    /**
     * 占用滨河位置
     */
    private String position1;
    /**
     * 占用滨河位置经纬度
     */
    private Double lng1;
    /**
     * Latitude paired with lng1; both are boxed Doubles, so either one can be null on its own.
     */
    private Double lat1;
    private Integer isOtherDesc1;
    private String otherDesc1;
    /**
     * 占用滨河位置图片
     */
    private String pictures1;
    /**
     * 占用滨河位置图片
     */
    private List<DataDTO> pictures1Arr;
    /**
     * Second numbered group, which also holds problemType; it uses the same layout as group 1.
     */
    private String position2;
    private Double lng2;
    private Double lat2;
    private Integer isOtherDesc2;
    private String otherDesc2;
    /**
     * 问题类型(冲刷护坡下滑/其他)
     */
    private String problemType;
    /**
     * 图片
     */
    private String pictures2;
    /**
     * 图片
     */
    private List<DataDTO> pictures2Arr;
    private String examStatus;
    /**
     * 堤岸标识牌损坏或丢失
     */
    private String position3;
    private Double lng3;
    private Double lat3;
    private Integer isOtherDesc3;
    private String otherDesc3;
    private String pictures3;
    private List<DataDTO> pictures3Arr;
    /**
     * area sits outside the numbered groups and is declared just before group 4.
     */
    private String area;
    private String position4;
    private Double lng4;
    private Double lat4;
    private Integer isOtherDesc4;
    private String otherDesc4;
    private String pictures4;
    private List<DataDTO> pictures4Arr;
    /**
     * blindArea also sits outside the groups and is declared just before group 5.
     */
    private String blindArea;
    /**
     * 人行跨墙梯弯折
     */
    private String position5;
    /**
     * Coordinates for position5, paired the same way as in the earlier groups.
     */
    private Double lng5;
    private Double lat5;
    private Integer isOtherDesc5;
    private String otherDesc5;
    private String pictures5;
    private List<DataDTO> pictures5Arr;


}
