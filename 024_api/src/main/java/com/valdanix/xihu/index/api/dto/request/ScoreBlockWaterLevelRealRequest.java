/*
 * Names the block whose real-time water-level score is requested; blockId carries no validation.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 实时区块水位得分服务请求
 *
 */
@Data
@ApiModel("实时区块水位得分请求")
public class ScoreBlockWaterLevelRealRequest {

    private Long blockId;
}
