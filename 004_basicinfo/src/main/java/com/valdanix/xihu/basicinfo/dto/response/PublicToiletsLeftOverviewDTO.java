package com.valdanix.xihu.basicinfo.dto.response;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 公共厕所一览
 */
@Data
public class PublicToiletsLeftOverviewDTO {
    private Long objectid;
    // 名称
    private String name;
    // 所属河湖id
    private Long riverId;
    // 所属河湖
    private String riverName;
    // 所属区划id
    private Long districtId;
    // 所属区划
    private String districtName;
    // 编码
    private String code;
    // 具体位置
    private String address;
    // 所属管段id
    private Long divisionId;
    // 所属社区id
    private Long communityId;
    // 占地面积
    private Double constructionArea;
    // 所属管段
    private String divisionIName;
    // 所属社区
    private String communityName;
    // 建设时间
    private LocalDateTime constructionTime;
    // 附件
    private List<PicSpacePage> pics;

    // 管养组织id
    private Long manageOrgId;
    // 管养主体
    private String manageOrgName;
    // 主责单位
    private String mainOrgName;
    // 责任单位
    private String dutyOrgName;
    // 保洁单位id
    private Long curingOrgId;
    // 保洁单位
    private String curingOrgName;
}
