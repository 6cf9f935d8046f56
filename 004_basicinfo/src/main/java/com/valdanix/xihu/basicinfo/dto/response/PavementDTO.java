/*
 * Carries one road's pavement areas as a response object: an id, the owning roadId, and an area
 * for each surface material, with the fs and ss figures kept apart.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class PavementDTO {

    /**
     * 主键
     */
    private Long id;
    /**
     * 普通沥青面积
     */
    private Double commonAsphalt;
    /**
     * 改性沥青面积
     */
    private Double changeAsphalt;
    /**
     * 水工沥青面积
     */
    private Double waterAsphalt;
    /**
     * 水泥混凝土面积
     */
    private Double concreteArea;
    /**
     * 六角普通盒子面积
     */
    private Double generalBoard;
    /**
     * 六角渗水砖面积
     */
    private Double waterBrick;

    /**
     * 彩砖面积
     */
    private Double colorBoard;

    /**
     * 花岗岩面积
     */
    private Double granite;

    /**
     * fs车行道水泥混凝土面积
     */
    private Double fsCementConcrete;

    /**
     * fs车行道花岗岩面积
     */
    private Double fsGranite;

    /**
     * ss水泥混凝土面积
     */
    private Double ssCementConcrete;

    /**
     * ss花岗岩面积
     */
    private Double ssGranite;

    /**
     * 公路id
     */
    private Long roadId;
}
