package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

/**
 *
 * 巡查事件 附件
 *
 */
@Data
public class PatEventFileDTO {
}
