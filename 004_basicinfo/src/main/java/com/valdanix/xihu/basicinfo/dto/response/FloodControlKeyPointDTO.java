/*
 * Groups flood-control entries under one key-point label, held as a list.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class FloodControlKeyPointDTO {

    /**
     * 防御重点
     */
    private String keyPoint;

    private List<FloodControlKeyDTO> floodControlKeyPoints;
}
