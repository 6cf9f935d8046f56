package com.valdanix.xihu.epms.domain.model;

import java.util.Set;

import lombok.Data;

/**
 *  监管确认单
 */
@Data
public class LicProSupConfirmDoc {

    /**
     *  监管单id
     */
    private Long id;

    /**
     *  项目id
     */
    private Long projectId;

    /**
     *  日常监管人员id
     */
    private Long dailySupervisorId;

    /**
     *  现场情况说明
     */
    private String siteSituation;

    /**
     *  整改前图片
     */
    private Set<String> beforePics;

    /**
     *  整改后图片
     */
    private Set<String> afterPics;

    /**
     *  用户id
     */
    private Long userId;
}
