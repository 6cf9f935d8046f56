/*
 * Carries a staff member's details, their organization and a token together as one login result.
 */
package com.valdanix.xihu.basicinfo.dto.response.dingtalk;

import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals and toString.
 */
@Data
public class DingTalkStaffLoginResponse {
    private OrgStaffDetail orgStaffDetail;
    private OrgDTO orgDTO;
    private String token;
}
