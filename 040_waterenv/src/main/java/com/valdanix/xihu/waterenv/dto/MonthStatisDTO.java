package com.valdanix.xihu.waterenv.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MonthStatisDTO {
    /**
     * Unlike the other fields, objectid has no ApiModelProperty, so it gets no description in
     * Swagger docs.
     */
    private Long objectid;
    @ApiModelProperty("时间")
    private Long time;
    @ApiModelProperty("总数")
    private Integer surfaceTotal;
    @ApiModelProperty("一类数量")
    private Integer oneCount;
    /**
     * Shares and comparisons are Strings, so they arrive already formatted; this class computes
     * none of them.
     */
    @ApiModelProperty("一类比例")
    private String oneRate;
    @ApiModelProperty("一类较上月比例")
    private String oneThanLastMonthRate;
    @ApiModelProperty("一类较上年同月比例")
    private String oneThanLastYearRate;
    @ApiModelProperty("二类数量")
    private Integer twoCount;
    @ApiModelProperty("二类比例")
    private String twoRate;
    @ApiModelProperty("二类较上月比例")
    private String twoThanLastMonthRate;
    @ApiModelProperty("二类较上年同月比例")
    private String twoThanLastYearRate;
    @ApiModelProperty("三类数量")
    private Integer threeCount;
    @ApiModelProperty("三类比例")
    private String threeRate;
    @ApiModelProperty("三类较上月比例")
    private String threeThanLastMonthRate;
    @ApiModelProperty("三类较上年同月比例")
    private String threeThanLastYearRate;
    @ApiModelProperty("四类数量")
    private Integer fourCount;
    @ApiModelProperty("四类比例")
    private String fourRate;
    @ApiModelProperty("四类较上月比例")
    private String fourThanLastMonthRate;
    @ApiModelProperty("四类较上年同月比例")
    private String fourThanLastYearRate;
    @ApiModelProperty("五类数量")
    private Integer fiveCount;
    @ApiModelProperty("五类比例")
    private String fiveRate;
    @ApiModelProperty("五类较上月比例")
    private String fiveThanLastMonthRate;
    @ApiModelProperty("五类较上年同月比例")
    private String fiveThanLastYearRate;
    /**
     * Per their annotations, the "six" fields hold the worse-than-Class-V category.
     */
    @ApiModelProperty("劣五类数量")
    private Integer sixCount;
    @ApiModelProperty("劣五类比例")
    private String sixRate;
    @ApiModelProperty("劣五类较上月比例")
    private String sixThanLastMonthRate;
    @ApiModelProperty("劣五类较上年同月比例")
    private String sixThanLastYearRate;
    /**
     * Averages and counts use wrapper types, so an unset value stays null instead of becoming 0.
     */
    @ApiModelProperty("氨氮均值")
    private Double avgNh3;
    @ApiModelProperty("氨氮均值较上月比例")
    private String avgNh3ThanLastMonth;
    @ApiModelProperty("氨氮均值较上年同月比例")
    private String avgNh3ThanLastYear;
    @ApiModelProperty("总磷均值")
    private Double avgZl;
    @ApiModelProperty("总磷均值较上月比例")
    private String avgZlThanLastMonth;
    @ApiModelProperty("总磷均值较上年同月比例")
    private String avgZlThanLastYear;
    @ApiModelProperty("高锰酸盐平均值")
    private Double avgPermanganate;
    /**
     * The avgPer prefix pairs these two comparisons with avgPermanganate.
     */
    @ApiModelProperty("高锰酸盐均值较上月比例")
    private String avgPerThanLastMonth;
    @ApiModelProperty("高锰酸盐均值较上年同月比例")
    private String avgPerThanLastYear;
}
