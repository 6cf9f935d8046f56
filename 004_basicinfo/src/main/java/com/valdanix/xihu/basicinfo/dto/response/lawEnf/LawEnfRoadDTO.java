package com.valdanix.xihu.basicinfo.dto.response.lawEnf;

import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class LawEnfRoadDTO {

    private Integer type;

    private String typeName;

    private List<CommonFileDTO> picDetail;

}
