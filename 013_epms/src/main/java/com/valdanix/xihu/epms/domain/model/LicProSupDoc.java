package com.valdanix.xihu.epms.domain.model;

import lombok.Data;

/**
 *  项目辅助文件
 */
@Data
public class LicProSupDoc {

    /**
     *  养护单位id
     */
    private Long curingOrgId;

    /**
     *  审查意见
     */
    private String reviewOpinions;

    /**
     *  补充文件id
     */
    private Long supDocId;

    /**
     *  用户id
     */
    private Long userId;
}
