/*
 * Like request naming an entity by id and Integer type, with a record id and a likeNum count.
 */
package com.valdanix.xihu.basicinfo.dto.request.like;

import lombok.Data;

@Data
public class LikeReqDTO {

    private Long entityId;

    private Integer entityType;

    private Long id;

    private Long likeNum;

}
