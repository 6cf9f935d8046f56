/*
 * Holds a name and a boxed id that stays null when not sent.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class ManufacturerSaveRequest {

    private String name;

    private Long id;

}
