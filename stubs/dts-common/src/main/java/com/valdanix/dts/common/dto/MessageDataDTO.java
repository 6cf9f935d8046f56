/*
 * Stand-in for the data-transfer service's message envelope (the record travels as JSON text) (com.valdanix.dts.common.dto.MessageDataDTO), which no registry serves:
 * only the members this tree calls.
 */
package com.valdanix.dts.common.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class MessageDataDTO implements Serializable {

    private String jsonData;
}
