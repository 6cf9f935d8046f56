/*
 * Response data for one public toilet, carrying its own attributes beside the ids and names of its
 * river, district, community and managing organization, plus its pictures and a sort value.
 */
package com.valdanix.xihu.basicinfo.dto.response.publicToilets;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields.
 */
@Data
public class PublicToiletsDTO {
    private Long objectid;
    private String name;
    private Long riverId;
    private String riverName;
    private Long  districtId;
    private String districtName;
    private String code;
    private String address;
    private Long divisionId;
    private Long communityId;
    private Long manageOrgId;
    private Double constructionArea;
    private String divisionIName;
    private String communityName;
    private String manageOrgName;
    private String category;
    /**
     * LocalDateTime holds no time zone or offset.
     */
    private LocalDateTime constructionTime;
    /**图片*/
    private List<PicSpacePage> pics;
    /**排序字段*/
    private Long orderField;
}
