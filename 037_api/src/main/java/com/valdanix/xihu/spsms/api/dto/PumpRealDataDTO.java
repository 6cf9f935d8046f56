/*
 * Holds one pump's status as three flags; Lombok generates all accessors.
 */
package com.valdanix.xihu.spsms.api.dto;

import lombok.Data;

@Data
public class PumpRealDataDTO {
    private String dataCode;
    private String name;
    private boolean isOpen;
    private boolean isBroken;
    private boolean isOnline;
}
