/*
 * Holds a multi-file upload response with status flags, messages and the returned DataDTO entries.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import java.util.List;

import lombok.Data;

@Data
public class ResultUploadFileMultDTO {
    private String flag;
    private String msg;
    /**
     * The count is kept as a String, not a number.
     */
    private String returnCnt;
    private String returnFlag;
    private String returnMsg;
    private List<DataDTO> data;
}
