/*
 * Like count for one entity, identified by its entity id and integer entity type.
 */
package com.valdanix.xihu.basicinfo.dto.response.like;

import lombok.Data;

@Data
public class LikeResDTO {
    private Long id;

    private Long entityId;

    private Integer entityType;

    private Long likeNum;

}
