/*
 * Object id and name of an office, with its picture details as a list of file DTOs.
 */
package com.valdanix.xihu.basicinfo.dto.response.envSanOffice;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class EnvSanOfficeDTO {

    private List<CommonFileDTO> picDetails;

    private Long objectid;

    private String name;

}
