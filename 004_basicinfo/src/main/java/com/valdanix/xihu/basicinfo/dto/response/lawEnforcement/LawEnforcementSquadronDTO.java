/*
 * Object id and name of a squadron, with its picture details as file DTOs; same shape as
 * EnvSanOfficeDTO.
 */
package com.valdanix.xihu.basicinfo.dto.response.lawEnforcement;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class LawEnforcementSquadronDTO {

    private List<CommonFileDTO> picDetails;

    private Long objectid;

    private String name;

}
