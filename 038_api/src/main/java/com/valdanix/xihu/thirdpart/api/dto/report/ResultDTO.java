/*
 * Common reply fields of the city platform submit calls, all text, counts included;
 * ResultGetFileDTO and ResultCaseExamDTO extend it.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

/**
 * 市平台上报接口返回
 */
@Data
public class ResultDTO {

    private String flag;
    private String msg;
    private String returnCnt;
    private String returnFlag;
    private String returnMsg;
}
