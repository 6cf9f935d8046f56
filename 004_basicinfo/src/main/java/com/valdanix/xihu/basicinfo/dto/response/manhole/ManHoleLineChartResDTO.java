/*
 * Response for one manhole's line chart, pairing the manhole's id, name and position with the list
 * of data points drawn as its curve.
 */
package com.valdanix.xihu.basicinfo.dto.response.manhole;

import com.valdanix.xihu.basicinfo.dto.response.DataInfoDTO;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ManHoleLineChartResDTO {
    /**
     * 井id
     */
    private Long manHoleId;
    /**
     * 位置
     */
    private String position;
    /**
     * 井名称
     */
    private String manHoleName;
    /**
     * 当前井位置的数据曲线
     */
    private List<DataInfoDTO> dataInfoList;
}
