/*
 * Integer station type constants: 1 marks sluices and 2 marks pumps.
 */
package com.valdanix.xihu.basicinfo.enums;

public class StationConsts {

    public static final Integer SLUICE = 1;

    public static final Integer PUMP = 2;

}
