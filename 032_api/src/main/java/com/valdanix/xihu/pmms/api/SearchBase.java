package com.valdanix.xihu.pmms.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 公用的查询分页参数
 */
@Data
public class SearchBase implements Serializable {

    /**
     * 数量
     */
    private long size = 10;
    /**
     * 分页页数
     */
    private long current = 1;
    /* 升序排序列 */
    private String[] ascs;
    /* 降序排序列 */
    private String[] descs;

}
