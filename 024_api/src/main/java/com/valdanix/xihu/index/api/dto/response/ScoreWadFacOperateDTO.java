/*
 * Carries one water-related facility operation score for an API response: the station count split
 * into normal and abnormal stations, the total score, its collection and creation times, and a
 * page of detail rows. Lombok @Data generates the accessors, and the Swagger annotations document
 * each field.
 */
package com.valdanix.xihu.index.api.dto.response;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @Description 涉水设施运营情况得分DTO
 */
@ApiModel("涉水设施运营情况得分DTO")
@Data
public class ScoreWadFacOperateDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("闸泵站数量")
    private Integer staNum;

    @ApiModelProperty("正常闸泵站数量")
    private Integer normalStaNum;

    /**
     * Nothing here ties normalStaNum and abnormalStaNum to staNum, so their sum is only as
     * consistent as the code that fills them.
     */
    @ApiModelProperty("异常闸泵站数量")
    private Integer abnormalStaNum;

    @ApiModelProperty("总得分")
    private Double scoreTotal;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * A MyBatis-Plus Page, so paging data such as current page, size and total travels with the
     * detail records.
     */
    @ApiModelProperty("详情信息")
    private Page<ScoreWadFacOpeDetailDTO> details;


}
