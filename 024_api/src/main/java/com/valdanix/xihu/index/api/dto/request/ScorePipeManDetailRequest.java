/*
 * Request carrying a man code and a date, plus the search fields inherited from SearchBase.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok-generated equals and hashCode compare only manCode and date, ignoring inherited
 * SearchBase fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ScorePipeManDetailRequest extends SearchBase {

    private String manCode;

    private LocalDate date;
}
