/*
 * Search criteria for inventory checks that filter by name, by material name and by a check-time
 * range, while paging and sorting come from SearchBase.
 */
package com.valdanix.xihu.mwms.api.dto.request;

import com.valdanix.xihu.mwms.api.SearchBase;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class InventoryRequestDTO extends SearchBase {
//   * 名称
    private String name;
//   * 盘点开始时间
    private LocalDateTime checkTimeStart;
//    * 盘点结束时间
    private LocalDateTime checkTimeEnd;
//    * 耗材名称
   private  String materialName;


}
