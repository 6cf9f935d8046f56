/*
 * Carries one road's pavement figures, one nullable Double per surface material, for query
 * responses; Lombok @Data generates the accessors, equals, hashCode and toString, so a missing
 * figure stays null rather than zero.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * 道路铺装查询实体
 */
@Data
public class PavementResDTO {

    /**
     * Has no comment of its own and is kept apart from roadId, which links these figures to a
     * road.
     */
    private Long id;

    /**
     * 普通沥青
     */
    private Double commonAsphalt;

    /**
     * 改性沥青
     */
    private Double changeAsphalt;

    /**
     * 透水沥青
     */
    private Double waterAsphalt;

    /**
     * 混凝土面积
     */
    private Double concreteArea;

    /**
     * 通用板
     */
    private Double generalBoard;

    /**
     * 透水砖
     */
    private Double waterBrick;

    /**
     * 彩色板
     */
    private Double colorBoard;

    /**
     * 花岗岩
     */
    private Double granite;

    /**
     * 路面块料-水泥砼路面
     */
    private Double fsCementConcrete;

    /**
     * 路面块料-花岗岩路面
     */
    private Double fsGranite;

    /**
     * 人行块料-水泥砼路面
     */
    private Double ssCementConcrete;

    /**
     * 人行块料-花岗岩路面
     */
    private Double ssGranite;

    /**
     * 道路id
     */
    private Long roadId;
}
