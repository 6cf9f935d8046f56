/*
 * Declares three parameterless queries for the comprehensive display: Changshui index data, a
 * random ChangshuiIndexDTO, and Bishui index data.
 */
package com.valdanix.xihu.hms.service;

import com.valdanix.xihu.hms.api.dto.response.BishuiIndexDTO;
import com.valdanix.xihu.hms.api.dto.response.ChangshuiIndexDTO;

/**
 * @desc:  综合展示
 */
public interface ComprehensiveDisplayService {
    /**
     * 长水首页数据查询
     *
     * @return ChangshuiIndexDTO
     */
    ChangshuiIndexDTO changshuiIndex();

    /**
     * 获取随机数据
     *
     * @return ChangshuiIndexDTO
     */
    ChangshuiIndexDTO getRandom();


    /**
     * Returns BishuiIndexDTO, while both other methods return ChangshuiIndexDTO.
     */
    BishuiIndexDTO bishuiIndex();
}
