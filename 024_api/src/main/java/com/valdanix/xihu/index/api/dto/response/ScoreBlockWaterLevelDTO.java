/*
 * Holds one block's water-level score for responses: gauge and river ids with their names, the
 * warning upper limit, real and normal levels, the score and the times. Lombok @Data supplies the
 * accessors; no field is validated or computed here.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p> 区块水位得分DTO </p>
 */
@Data
@ApiModel(value = "ScoreBlockWaterLevelDTO",description = "区块水位得分DTO")
public class ScoreBlockWaterLevelDTO {
   /**
    * Unlike every other field, id has no Swagger description, so it shows undocumented in the API
    * model.
    */
   private Long id;
   /**
    * 区块的id
    */
   @ApiModelProperty("区块的id")
   private Long blockId;
   /**
    *区块名称
    */
   @ApiModelProperty("区块名称")
   private String blockName;
   /**
    * 水位计
    */
   @ApiModelProperty("水位计")
   private Long waterLevelId;
   /**
    * 水位计名称
    */
   @ApiModelProperty("水位计名称")
   private String waterLevelName;
   /**
    * 河道
    */
   @ApiModelProperty("河道")
   private Long riverId;
   /**
    * 河道名称
    */
   @ApiModelProperty("河道名称")
   private String riverName;
   /**
    * 预警上限水位
    */
   @ApiModelProperty("预警上限水位")
   private Double maxVal;
   /**
    * 实际水位
    */
   @ApiModelProperty("实际水位")
   private Double waterLevelReal;
   /**
    * 常水位
    */
   @ApiModelProperty("常水位")
   private Double waterLevelCommon;
   /**
    * 得分
    */
   @ApiModelProperty("得分")
   private Double score;
   /**
    * 统计时间
    */
   @ApiModelProperty("统计时间")
   private LocalDateTime stcTime;
   /**
    * 创建时间
    */
   @ApiModelProperty("创建时间")
   private LocalDateTime createTime;
}
