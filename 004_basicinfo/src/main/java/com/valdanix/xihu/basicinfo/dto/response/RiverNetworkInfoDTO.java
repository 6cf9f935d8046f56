/*
 * Holds nine counts of water-network items as a response object, with Lombok generating the
 * getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * The fields are boxed Integer, so any count that is never set stays null instead of defaulting to
 * zero.
 */
@Data
public class RiverNetworkInfoDTO   {

    /**
     * 河道数量
     */
    private Integer   riverNum ;

    /**
     * 泵站数量
     */
    private Integer   staPumpNum ;

    /**
     * 取水点数量
     */
    private Integer   waterPointNum ;
    /**
     * 湖库数量
     */
    private Integer   lakeNum ;
    /**
     * 山塘水库数量
     */
    private Integer   shanTangReservoirNum ;
    /**
     * 微小水体数量
     */
    private Integer   microNum ;

    /**
     * 排口数量
     */
    private Integer   riverDischargePortNum ;

    /**
     * 闸口数量
     */
    private Integer   riverFraSurNum ;

    /**
     * 工程数
     */
    private Integer   licProjectNum ;
}
