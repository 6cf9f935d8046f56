package com.valdanix.xihu.basicinfo.dto.request.publicity;

import java.util.List;

import lombok.Data;

/**
 * @description: 公示更新请求模型
 */
@Data
public class PublicityReqDTO {
    /**
     * 主键
     */
    private Long id;

    /**
     * 实体id
     */
    private Long entityId;

    /**
     * 实体名称
     */
    private String entityName;

    /**
     * 实体类别id
     */
    private Integer entityType;

    /**
     * 地址
     */
    private String address;

    /**
     * 功能
     */
    private String functionName;

    /**
     * 管理单位
     */
    private String manageOrgName;

    /**
     * 养护单位
     */
    private String curingOrgName;

    /**
     * 管理单位联系方式
     */
    private String manageOrgContact;

    /**
     * 养护单位联系方式
     */
    private String curingOrgContact;

    /**
     * 描述
     */
    private String description;

    /**
     * 是否回复
     */
    private Integer isReply;

    /**
     * 图片id列表
     */
    private List<String> picList;

    /**
     * 全景id
     */
    private String panorama;
}
