/*
 * River entry with createId and createName, division and district, listing its pictures both as
 * pics strings and as RiverOrganismsPicDTO details.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

@Data
public class RiverOrganisnsDTO {

    private Long createId;

    private String createName;

    private String divisionId;

    private String districtName;

    private Long riverId;

    private Long id;

    private List<RiverOrganismsPicDTO> list;

    private List<String> pics;

}
