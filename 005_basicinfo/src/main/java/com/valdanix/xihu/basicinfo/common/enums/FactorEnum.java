package com.valdanix.xihu.basicinfo.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 水质评价因子，type 为水环境服务中因子的编号
 */
@Getter
@AllArgsConstructor
public enum FactorEnum {
    PH(1L, "pH"),
    RJY(2L, "溶解氧"),
    COD(3L, "高锰酸盐指数"),
    ND(4L, "氨氮"),
    ZL(5L, "总磷");

    private final Long type;

    private final String name;
}
