/*
 * Each constant pairs a factor's XIHU_FACTOR number with its display name; Lombok generates
 * getType and getName.
 */
package com.valdanix.xihu.waterenv.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 水质评价因子，type 为因子表 XIHU_FACTOR 的编号（水质等级计算中按 1、4、5、6、8 取 pH、溶解氧、高锰酸盐、氨氮、总磷）
 */
@Getter
@AllArgsConstructor
public enum FactorEnum {
    PH(1L, "pH"),
    RJY(4L, "溶解氧"),
    PER(5L, "高锰酸盐指数"),
    ND(6L, "氨氮"),
    ZL(8L, "总磷");

    private final Long type;

    private final String name;
}
