/*
 * Stand-in for the data-transfer service's case-notice record (com.valdanix.dts.common.dto.CaseNoticesDataResDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CaseNoticesDataResDTO implements Serializable {
}
