/*
 * Serializable Lombok @Data carrier that links an event id to a system key, a model key and a
 * business id.
 */
package com.valdanix.xihu.ed.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class NewEventAddOtherSysDTO implements Serializable {

    private Long eventId;

    private String sysKey;

    private String modelKey;

    private Long businessId;
}
