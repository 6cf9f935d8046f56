/*
 * Response object describing one river's greening facilities: its greenway length, width and area
 * as decimals in the units the field comments state, plus a Long value for each facility type
 * listed. Lombok generates the accessors, so the class holds no logic of its own.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverGreeningDetail {

    /**
     * Fields use boxed types, so any of them may be null when unset.
     */
    private Long id;
    /**
     * 水系id
     */
    private Long riverId;
    /**
     * 园道长度(千米)
     */
    private Double gardenRoadLength;
    /**
     * 园道宽度（米）
     */
    private Double gardenRoadWidth;
    /**
     * 园道面积(平方米)
     */
    private Double gardenRoadArea;
    /**
     * 管理房
     */
    private Long manageHouse;
    /**
     * 公共卫生间
     */
    private Long jointToilets;
    /**
     * 河道码头
     */
    private Long riverPort;
    /**
     * 亲水平台
     */
    private Long hydrophilicPlatform;
    /**
     *景观小品（雕塑、特色建筑物）
     */
    private Long sculpture;
    /**
     * 粥凉亭
     */
    private Long porridge;
    /**
     * 座椅/码头
     */
    private Long chair;
    /**
     * 健身及休闲器械
     */
    private Long leisureApparatus;
    /**
     * 指标碑/区域界桩码头
     */
    private Long shellCase;
    /**
     * 船只泊靠码头
     */
    private Long shipDocking;

}
