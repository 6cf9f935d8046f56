/*
 * Serializable Lombok data holder for one line's ids, batch, order and two list-valued fields,
 * exposed through generated accessors, equals and hashCode.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollectHighDTO implements Serializable {

    private Long objectId;
    private Long id;
    private Long riversId;
    private String batchId;
    private Long collectId;
    private Long lineOrder;
    private String lineLong;
    /**
     * Both list fields are single strings.
     */
    private String pointLongList;
    private String depthEndList;
    private String createDate;

}
