/*
 * Contract for three lookup lists, each returned wrapped in a Result.
 */
package com.valdanix.xihu.waterenv.service.impl;

import com.valdanix.xihu.common.api.Result;

public interface PullDownService {
    Result getTown();
    Result getRiver();
    Result getSurface();
}
