/*
 * Serializable daily record for one river and one organization. It holds workload counts as Long,
 * cleanup amounts as Double, the tabulator and auditor names, a remark, a submit flag, and date
 * and create/update timestamps. Lombok @Data supplies the accessors, equals, hashCode and
 * toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * PatCuringDailyDTO
 *
 */
@Data
public class PatCuringDailyDTO implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field uses a boxed or object type, so an unset value stays null rather than defaulting
     * to zero.
     */
    private Long id;
    /**
     * 河湖Id
     */
    private Long riverId;
    /**
     * 河湖名称
     */
    private String riverName;
    /**
     * 组织机构Id
     */
    private Long orgId;
    /**
     * 组织机构名称
     */
    private String orgName;
    /**
     * 清扫保洁工作量
     */
    private Long cleaningWorkload;
    /**
     * 机械打捞船只次数
     */
    private Long boat;
    /**
     * 漂浮物清理
     */
    private Double floating;
    /**
     * 岸边垃圾清理
     */
    private Double garbage;
    /**
     * 岸边维修情况
     */
    private Double repair;
    /**
     * 制表人
     */
    private String tabulator;
    /**
     * 审核人
     */
    private String auditor;
    /**
     * 备注
     */
    private String remark;
    /**
     * 日期
     */
    private LocalDateTime dDate;
    /**
     * 是否提交
     */
    private Integer isSubmit;
    /**
     * 创建时间
     */
    private LocalDateTime createTime;
    /**
     * 更新时间
     */
    private LocalDateTime updateTime;

}
