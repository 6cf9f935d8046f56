/*
 * Count entry per type; it is built either empty and filled through setters, or through the
 * four-value constructor, which leaves imgInfoList null.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分类计数：type 为排序用类型，totalNum 为总数，cityTotalNum 为其中市级数（仅河道条目有）
 */
@Data
@NoArgsConstructor
public class TypeCountDTO {

    private Integer type;

    private String name;

    private Long totalNum;

    private Long cityTotalNum;

    private List<InnerPic> imgInfoList;

    /**
     * Counts arrive as primitive longs and are boxed into the Long fields, so passing a null Long
     * argument here throws NullPointerException on unboxing.
     */
    public TypeCountDTO(Integer type, String name, long totalNum, long cityTotalNum) {
        this.type = type;
        this.name = name;
        this.totalNum = totalNum;
        this.cityTotalNum = cityTotalNum;
    }

    /**
     * 一组图片及其名称
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class InnerPic {

        private String name;

        private List<PicSpacePage> pics;

    }
}
