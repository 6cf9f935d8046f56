package com.valdanix.xihu.pmms.api.dto.request.specialaction;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import java.util.List;

import lombok.Data;

/**
 * 国际化标识新增请求
 */
@Data
public class InternationalSignageAddReq {

    /**
     * 填报单位
     */
    @NotNull(message = "填报单位要求非空")
    Long reportOrgId;

    /**
     * 河道id
     */
    @NotNull(message = "所属河道要求非空")
    Long riverId;

    /**
     * 项目名称
     */
    @Size(max = 50, message = "项目名称长度要求不超过50")
    @NotNull(message = "项目名称要求非空")
    String itemName;

    /**
     * 管理单位
     */
    String manageUnit;

    /**
     * 问题类型
     */
    @NotEmpty(message = "问题类型要求非空")
    List<String> problemTypes;

    /**
     * 问题地址
     */
    @NotNull(message = "问题地址要求非空")
    String problemAddress;

    /**
     * 问题描述
     */
    @Size(max = 200, message = "问题描述长度要求不超过200")
    String problemDescription;

    /**
     * 整改措施
     */
    @NotNull(message = "整改措施要求非空")
    String renovationMeasures;

    /**
     * 整改时间
     */
    @NotNull(message = "整改时间要求非空")
    String renovationTime;

    /**
     * 其他说明
     */
    @Size(max = 200, message = "其他说明长度要求不超过200")
    String othersProblem;

    /**
     * 图片列表
     */
    String imgList;

    /**
     * 问题地址
     */
    @NotNull(message = "问题地址要求非空")
    String problemLocation;
}
