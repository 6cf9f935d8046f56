/*
 * Gives summary figures: operation data chosen by an integer type, and a warning count.
 */
package com.valdanix.xihu.basicinfo.service;

import com.valdanix.xihu.basicinfo.dto.response.OperationDTO;
import com.valdanix.xihu.basicinfo.dto.response.WarningInfoDTO;

public interface PandectService {
    OperationDTO getOperation(Integer type);

    WarningInfoDTO getWarningNum();
}
