/*
 * Wraps a list of daily report entries so several are sent together.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * @Description 提交
 */
@Data
public class PatDailyListDTO {

    private List<PatDailyReqDTO> patDailyReqDTOList;
}
