/*
 * Integer constants: 1 marks SHANTAN records and 2 marks RESERVOIR records.
 */
package com.valdanix.xihu.basicinfo.enums;

public class ShantanReservoirConsts {

    public static final Integer SHANTAN = 1;

    public static final Integer RESERVOIR = 2;

}
