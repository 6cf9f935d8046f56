package com.valdanix.xihu.basicinfo.dto.request.lawEnf;

import java.util.List;

import lombok.Data;

@Data
public class LawEnfRoadAddRequest {

    private String code;

    private List<String> pics;

}
