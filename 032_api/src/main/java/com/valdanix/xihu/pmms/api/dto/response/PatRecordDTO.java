/*
 * Holds one patrol record as flat fields: its river, organisation and staff, date, times,
 * distance, duration, event counts, validity, state, end coordinates and type codes, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 巡查记录DTO
 **/
@NoArgsConstructor
@Data
public class PatRecordDTO {

    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;
    private Long riverId;
    private String riverName;
    private Long orgId;
    private String orgName;
    private Long staffId;
    private String staffName;
    /**
     * Date, times, mileage and duration are plain strings, so nothing here checks their format.
     */
    private String pDate;
    private String startTime;
    private String endTime;
    private String mileage;
    private String timeTotal;
    private Integer eventNum;
    private Integer isValid;
    private Integer state;
    private String endLongitude;
    private String endLatitude;
    private List<Integer> types;

    /**
     * 自定义字段,上报事件数量
     */
    private Integer selfEventNum;
    private Integer commonEventNum;


}
