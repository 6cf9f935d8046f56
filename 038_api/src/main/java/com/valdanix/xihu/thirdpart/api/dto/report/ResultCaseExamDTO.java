package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 案件抄告审核上报返回
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ResultCaseExamDTO extends ResultDTO {

}
