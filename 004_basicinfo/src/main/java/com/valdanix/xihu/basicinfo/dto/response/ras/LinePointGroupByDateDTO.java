/*
 * Serializable holder pairing a year-month string with two separate lists of point records; Lombok
 * supplies the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 *组装数据
 */
@Data
public class LinePointGroupByDateDTO implements Serializable {
    private String yearMonth;
    private List<PointListDTO> pointListHighDTOList;
    private List<PointListDTO> pointListBedDTOList;
}
