/*
 * Holds a value and a multiValue, both Doubles.
 */
package com.valdanix.xihu.basicinfo.dto.response.urbanBrain;

import lombok.Data;

@Data
public class DataWarningDTO {

    private Double value;

    private Double multiValue;

}
