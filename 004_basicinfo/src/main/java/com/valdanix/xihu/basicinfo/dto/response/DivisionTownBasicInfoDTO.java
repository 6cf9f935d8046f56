package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

/**
 * @Description: 街镇基础信息对象 街镇基础信息
 */
@Data
public class DivisionTownBasicInfoDTO {

  /** 街镇id */
  private Long townId;

  /** 街镇名称 */
  private String townName;

  /** 办公地点 办公地点 */
  private String officeLocation;

  /** 办公纬度 办公纬度 */
  private String officeLatitude;

  /** 办公经度 办公经度 */
  private String officeLongitude;

  /** 办公地点图片 办公地点图片 */
  private String officePic;

  /** 人口 */
  private Double population;

  /** 测量面积 */
  private Double measureArea;

  /** 社区数量 社区数量个 */
  private Integer communitiesNum;

  /** 河道数量 河道数量条 */
  private Integer riversNum;

  /** 山塘水库数量 山塘、水库数量 */
  private Long shantangReservoirsNum;

  /** 水闸数量 水闸数量个 */
  private Long sluicesNum;

  /** 泵站数量 泵站数量个 */
  private Long pumpsNum;

  /** 补水泵数量 补水泵数量个 */
  private Long feedWaterPumpsNum;

  /** 联系人 联系人 */
  private String contact;

  /** 联系人电话 联系人电话 */
  private String contactPhone;
}
