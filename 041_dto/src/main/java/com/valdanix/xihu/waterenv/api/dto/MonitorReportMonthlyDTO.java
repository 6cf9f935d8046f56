package com.valdanix.xihu.waterenv.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc   月监测报告—自动站
 */

@Data
public  class MonitorReportMonthlyDTO  implements Serializable{

  /**
   * 主键id
   */
  private Long id ;

  /**
   *所属行政区
   */
  private String region;

  /**
   * 采样时间
   */
  private String samplingTime;

  /**
   * 河道名称
   */
  private String riverName;

  /**
   * 断面名称
   */
  private String fractureSurfaceName;

  /**
   * 纬度
   */
  private String latitude;

  /**
   * 经度
   */
  private String longitude;

  /**
   * 水质类别
   */
  private String waterQualityCategory;

  /**
   * PH(无量纲)
   */
  private Double ph;

  /**
   * 透明度
   */
  private Double transparency;

  /**
   * 溶解氧 溶解氧(mg/L)，水库湖泊选填
   */
  private Double rjy;

  /**
   * 水温(℃    ) 水温(℃)
   */
  private Double waterTem;

  /**
   *氧化还原电位(mv)氧化还原电位(mv)
   */
  private Double orp;
  /**
   * 氨氮(mg/L)氨氮
   */
  private Double nh3;

  /**
   * 高猛酸盐指数(mg/L) 高猛(mg/L)，水库湖泊选填
   */
  private Double permanganateIndex;

  /**
   * 总磷(mg/L)总磷，水库湖泊选填
   */
  private Double zl;

  /**
   * 特征污染物
   */
  private String featurePollution;

  /**
   * 管控级别
   */
  private String controlLevel;

  /**
   * 数据来源
   */
  private String dataSource;

  /**
   * 河流型类
   */
  private String riverType;

  /**
   * 备注
   */
  private String memo;
}
