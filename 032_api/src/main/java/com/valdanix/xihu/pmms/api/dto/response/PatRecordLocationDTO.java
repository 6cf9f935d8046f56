package com.valdanix.xihu.pmms.api.dto.response;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 巡河 - 定位
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PatRecordLocationDTO {

    /**
     * 巡河记录id
     */
    private Long patRecordId;

    /**
     * 是否当前进度
     * 1:当前进度 0:已上报位置
     */
    private Integer state;

    /**
     * 是否有效
     * 1:正常 0:数据异常
     */
    private Integer isValid;

    /**
     * 定位集合
     */
    private List<PatLocationDTO> locations;
}
