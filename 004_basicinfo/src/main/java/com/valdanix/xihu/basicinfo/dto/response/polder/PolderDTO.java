package com.valdanix.xihu.basicinfo.dto.response.polder;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import lombok.Data;

/**
 * @description: 圩区DTO
 */
@Data
public class PolderDTO {
    /**
     * id
     */
    private Long objectid;
    /**
     * 名称
     */
    private String name;

    /**
     * 责任主体（机构id）
     */
    private Long chargeOrgId;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 联系人电话
     */
    private String contactPhone;

    /**
     * 规划文件id
     */
    private String planFileId;

    /**
     * 视频文件id
     */
    private String videoFileId;

    /**
     * 机构组织名称
     */
    private String chargeOrgName;

    /**
     * 规划文件
     */
    private CommonFileDTO planFile;

    /**
     * 视频文件
     */
    private CommonFileDTO videoFile;

    /**
     * 所属水利区划id
     */
    private Long divisionId;
    /**
     * 水利区划
     */
    private String divisionName;

}
