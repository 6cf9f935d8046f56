/*
 * Carries only an integer status.
 */
package com.valdanix.xihu.basicinfo.dto.response.rivernet;

import lombok.Data;

@Data
public class SluicePumpListDTO {

    private Integer status;

}
