/*
 * Describes one transformer linked to its station by stationId, with its specifications,
 * manufacturer and pictures. Lombok @Data supplies accessors and value methods.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 变压器
 */
@Data
public class StaTransformerDTO {

    private Long id;

    /**
     * 闸泵站 id
     */
    private Long stationId;

    /**
     * 型号
     */
    private String model;

    /**
     * 容量
     */
    private String capacity;

    private Integer electricity;

    /**
     * 生产厂家
     */
    private String manufactor;

    /**
     * 安装容量
     */
    private String installationCapacity;

    /**
     * 生产厂家 名称
     */
    private String manufactorName;

    /**
     *  变压器 图片
     */
    private List<String> transformerPics;

    /**
     * A separate list from transformerPics, and nothing here keeps the two lists the same length.
     */
    private List<PicSpacePage> transformerPicsDetails;

}
