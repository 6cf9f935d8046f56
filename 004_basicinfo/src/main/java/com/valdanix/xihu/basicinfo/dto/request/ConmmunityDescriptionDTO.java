/*
 * Pairs a community ID with its description text.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * ConmmunityDescriptionDTO: 社区描述请求类
 *
 */


@Data
public class ConmmunityDescriptionDTO {

    @NotNull
    private String description;

    @NotNull
    private Long communityId;

}
