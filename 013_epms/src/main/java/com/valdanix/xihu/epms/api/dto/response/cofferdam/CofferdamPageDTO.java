/*
 * Carries one cofferdam ledger row as a Lombok @Data bean, so getters, setters, equals, hashCode
 * and toString are generated from every field below. Coded values such as form, state and the
 * related licence project sit beside their display text, and the row ends with its pictures.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
* desc: 围堰台账
*/
@Data
public class CofferdamPageDTO implements Serializable {
    /**
     * Fixed at 1L so that Java serialization still accepts instances written before compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    private Long objectid;
    /**
     * 围堰名称
     */
    private String name;

    /**
     * 河道Id
     */
    private Long riverId;

    /**
     * 定位点
     */
    private String location;

    /**
     * 河道
     */
    private String riverName;

    /**
     * 养护单位
     */
    private String curingOrgName;

    /**
     * 许可企业
     */
    private String licOrgName;

    /**
     * 紧急联系电话
     */
    private String contractPhone;

    /**
     * 施工许可有效期起始
     */
    private LocalDateTime licenceStartDate;

    /**
     * 施工许可有效期终止
     */
    private LocalDateTime licenceEndDate;

    /**
     * 建设形式
     */
    private String form;

    /**
     * Display text for the form code, set on its own; nothing in this class keeps the two in step.
     */
    private String formName;

    /**
     * 面积
     */
    private Double area;

    /**
     * 长
     */
    private Double length;

    /**
     * 宽
     */
    private Double width;

    /**
     * 关联工程许可
     */
    private Long licProjectId;

    /**
     * Name shown for the licence project referenced by licProjectId.
     */
    private String licProjectName;

    /**
     * 状态
     */
    private Integer state;

    /**
     * Label for the numeric state code above.
     */
    private String stateName;

    /**
     * 拆除状态
     */
    private Integer demolitionStatus;

    /**
     * 是否报拆
     */
    private Integer isRegistDemolition;

    /**
     * 拆除状态
     */
    private String demolitionStatusName;

    /**
     * 围堰图片是否更新
     */
    private Integer picUpdated;

    /**
     * 围堰图片最近更新时间
     */
    private LocalDateTime picUpdatedTime;

    /**
     * 围堰图片最近更新人
     */
    private String picUpdatedName;

    /**
     * 周边城区
     */
    private Integer aroundCity;

    /**
     * 拆除时间
     */
    private LocalDateTime demolitionTime;

    /**
     * 创建时间
     */
    private LocalDateTime createTime;

    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

    /**
     * Null until set, since no initializer exists; its contents take part in the generated equals
     * and hashCode.
     */
    private List<CofferdamPicDTO> pics;

    /**
     * 是否破除
     */
    private Integer isBreak;
}
