/*
 * Export selection, either by an explicit list of ids or by type, code and name.
 */
package com.valdanix.xihu.basicinfo.dto.request.publicToilets;

import java.util.List;

import lombok.Data;

@Data
public class PublicToiletsExportRequest {

    private Integer type;

    private List<Long> ids;

    private String code;

    private String name;

}
