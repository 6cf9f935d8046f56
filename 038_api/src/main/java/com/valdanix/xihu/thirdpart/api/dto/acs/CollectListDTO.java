/*
 * Serializable Lombok data holder for a collection entry's ids, batch, river id, name and
 * year-month, all through generated accessors.
 */
package com.valdanix.xihu.thirdpart.api.dto.acs;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollectListDTO implements Serializable {

    private Long objectId;
    private Long id;
    private String batchId;
    private Long riverId;
    private String name;
    private String yearMonth;

}
