package com.valdanix.xihu.pmms.api.dto.request.specialaction;

import javax.validation.constraints.Size;

import java.util.List;

import lombok.Data;

/**
 * 河道四乱新增请求
 */
@Data
public class OccupationIllegalAddReq {

    /**
     * 填报单位
     */
    Long reportOrgId;

    /**
     * 河道id
     */
    Long riverId;

    /**
     * 项目名称
     */
    @Size(max = 50, message = "项目名称长度要求不超过50")
    String itemName;

    /**
     * 管理单位
     */
    String manageUnit;

    /**
     * 整改单位
     */
    String mendUnit;

    /**
     * 整改责任人
     */
    String mendMember;

    /**
     * 问题类型
     */
    List<String> problemTypes;

    /**
     * 问题地址
     */
    String problemAddress;

    /**
     * 问题描述
     */
    @Size(max = 200, message = "问题描述长度要求不超过200")
    String problemDescription;

    /**
     * 是否有审批手续
     */
    Integer hasApproval;

    /**
     * 是否有问题
     */
    Integer hasProblem;

    /**
     * 整改措施
     */
    String renovationMeasures;

    /**
     * 整改时间
     */
    String renovationTime;

    /**
     * 其他说明
     */
    @Size(max = 200, message = "其它说明长度要求不超过200")
    String othersProblem;

    /**
     * 图片列表
     */
    String imgList;

    /**
     * 问题地址
     */
    String problemLocation;
}
