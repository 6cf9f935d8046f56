/*
 * Declares the single comprehensive-display query, which returns its composite index as a
 * BishuiIndexDTO.
 */
package com.valdanix.xihu.waterenv.service;

import com.valdanix.xihu.waterenv.api.dto.response.BishuiIndexDTO;

public interface ComprehensiveDisplayService {
    /**
     *查询综合展示-碧水公式
     *
     * @return 综合指数
     */

    BishuiIndexDTO bishuiIndex();
}
