/*
 * Request data linking one patrol content item to a patrol record, with the option chosen for that
 * item.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import lombok.Data;

@Data
public class PatContentRecordReqDTO {

    /**
     * 主键id
     */
    private Long      id;

    /**
     * 巡查内容id
     */
    private Long      contentId ;

    /**
     * 巡查记录id
     */
    private Long      patrolRecordId ;

     /**
      * 巡查选择项- 正常->异常
      */
    private Integer      recordOption  ;

}
