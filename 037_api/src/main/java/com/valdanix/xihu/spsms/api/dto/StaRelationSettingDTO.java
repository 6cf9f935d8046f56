/*
 * Pairs hydStaId and hydStaCode with a station and a manhole, each by id and code; Lombok @Data
 * supplies the accessors.
 */
package com.valdanix.xihu.spsms.api.dto;

import lombok.Data;

@Data
public class StaRelationSettingDTO {
   private Long id;

   private Long hydStaId;

   private String hydStaCode;

   private String name;

   private Long staId;

   private String staName;

   private String staCode;

   private Long manHoleId;

   private String manHoleCode;
}
