package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * @Description 河道基础信息
 */
@Data
public class RiverCountInfoDTO {

    /**
     * 河道数量
     */
    private Integer totalNum;

    /**
     * 河道长度
     */
    private Integer totalLength;

    /**
     * 河道面积
     */
    private String totalArea;

    /**
     *  钱塘江市级河长数量
     */
    private Integer CityTotalNum;
}
