/*
 * Wraps a divisionsNum count together with a list of DivisionOverviewDTO entries.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class DivisionOverviewsDTO {

    private Integer divisionsNum;

    private List<DivisionOverviewDTO> list;

}
