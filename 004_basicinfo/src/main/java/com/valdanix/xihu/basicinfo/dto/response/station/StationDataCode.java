/*
 * Links a station's id, name and type to its data code.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;

@Data
public class StationDataCode {

    private Long objectid;
    private String name;

    //类型
    private Integer type;

    /**
     * Mapped explicitly to the DATA_CODE column by MyBatis-Plus.
     */
    @TableField(value = "DATA_CODE")
    private String dataCode;
}
