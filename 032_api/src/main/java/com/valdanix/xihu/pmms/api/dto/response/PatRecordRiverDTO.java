package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 巡河 - 河道
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PatRecordRiverDTO {

    /**
     * 河道编号
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 巡河定位记录
     */
    private List<PatRecordLocationDTO> records;
}
