/*
 * Response payload for a rectification reply: feedback text, responsible people and contact
 * details as plain strings, one attached-file holder and a list of rectification entries, with
 * Lombok supplying accessors and equality.
 */
package com.valdanix.xihu.epms.api.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class LicContactlistReplyDTO {
    private Long id;
    /**整改反馈*/
    private String rectifyFeedback;
    /**整改责任人*/
    private String rectifyIssuer;
    /**整改经办人*/
    private String rectifyOperator;
    /**整改经办人联系方式*/
    private String rectifyContactInfo;
    /**水治理专班、项目业务部门情况汇总表*/
    private String report;
    /**备注/情况说明*/
    private String remark;
    /**质询相关文件（照片、材料）*/
    private LicContactlistFileDTO rectifyFileDto;
    /**治理台账*/
    private List<LicContactlistRectifyDTO> rectifys;


}
