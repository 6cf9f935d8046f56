/*
 * Factor ids are sparse Longs, so a lookup must compare getType, never the ordinal; e.g. ZL has
 * type 8 but ordinal 4.
 */
package com.valdanix.xihu.basicinfo.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 水质评价因子，type 为水环境服务中因子的编号（XIHU_FACTOR：1、4、5、6、8）
 */
@Getter
@AllArgsConstructor
public enum FactorEnum {
    PH(1L, "pH"),
    RJY(4L, "溶解氧"),
    COD(5L, "高锰酸盐指数"),
    ND(6L, "氨氮"),
    ZL(8L, "总磷");

    private final Long type;

    private final String name;
}
