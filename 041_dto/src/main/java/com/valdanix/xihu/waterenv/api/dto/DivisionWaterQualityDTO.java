package com.valdanix.xihu.waterenv.api.dto;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates the accessors; nothing here holds numList to five grades or makes its entries
 * sum to totalNum.
 */
@Data
public class DivisionWaterQualityDTO {
    /**
     *  三级分区 Id
     */
    private Long divisionId;

    /**
     *  三级分区名称
     */
    private String divisionName;

    /**
     * 各类水质断面数
     * 包含五类
     *      优: 检测结果为I/II类，可用Ⅰ表示
     *      良: 检测结果为III类
     *      中: 检测结果为IV类
     *      差: 检测结果为V类
     *     劣 :检测结果为劣V类
     */
    private List<Integer> numList;

    /**
     * 三级分区 断面数
     */
    private Integer totalNum;
}
