/*
 * Reply envelope of the river collection service with code and msg as status and a list of batches
 * as data.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import lombok.Data;

import java.util.List;

/**
 * 河道采集接口返回：data 为 BatchListDTO 列表
 */
@Data
public class ResultBatchListDTO {

    private Integer code;
    private String msg;
    private List<BatchListDTO> data;
}
