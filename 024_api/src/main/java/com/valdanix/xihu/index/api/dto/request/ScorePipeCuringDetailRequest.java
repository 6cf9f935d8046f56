/*
 * Holds request filters for road name, isRequirement and date, plus whatever fields SearchBase
 * supplies.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ScorePipeCuringDetailRequest extends SearchBase {

    private String roadName;

    private Integer isRequirement;

    private LocalDate date;
}
