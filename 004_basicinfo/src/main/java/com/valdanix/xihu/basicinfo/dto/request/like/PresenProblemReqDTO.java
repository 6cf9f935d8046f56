/*
 * Problem-report payload tying lists of picture and video references to an entity id and type,
 * plus a record id.
 */
package com.valdanix.xihu.basicinfo.dto.request.like;

import java.util.List;

import lombok.Data;

@Data
public class PresenProblemReqDTO {

    private Long id;

    private List<String> picList;

    private List<String> videoList;

    private Long entityId;

    private Integer entityType;

}
