/*
 * Save payload for a river ecological facility record. When Bean Validation runs, it rejects a
 * null riverId, facilitiesId or amount, or a null or empty unit, with the attached messages.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class RiverEcoFacRecSaveRequest {

    /**
     * Unlike riverId, facilitiesId, unit and amount, objectid has no constraint and may be null.
     */
    private Long objectid;

    /**
     * 河道id
     */
    @NotNull(message = "河道id不能为空！")
    private Long riverId;

    /**
     * 生态设施id
     */
    @NotNull(message = "生态设施id不能为空！")
    private Long facilitiesId;

    /**
     * 单位
     */
    @NotEmpty(message = "设施单位不能为空！")
    private String unit;

    /**
     * 数量
     */
    @NotNull(message = "设施数量不能为空！")
    private Long amount;

    /**
     * 规格
     */
    private String specifications;

    /**
     * 照片服务key列表
     */
    private List<String> pics;

    /**
     * 空间图层
     */
    private GeoModel<GeoMulPoint> geometry;

    /**
     * 排序
     */
    private Long orderField;

}
