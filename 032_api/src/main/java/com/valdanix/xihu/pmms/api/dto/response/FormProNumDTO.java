/*
 * Lombok data holder pairing a form code and name with proNum.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

@Data
public class FormProNumDTO {
    private Integer proNum;
    private String formCode;
    private String formName;
}
