/*
 * Response body holding one central inspection record's detail: the station, curing organization
 * and checker involved, a submission flag, a score and a nested list of content entries. Lombok
 * @Data generates its accessors, equals/hashCode and toString, while the Swagger annotations label
 * each field in the API docs.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import com.valdanix.xihu.pmms.api.dto.request.CenInpRecConDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel("中心检查记录详情dto")
@Data
public class CenInpectionRecDTO {
    @ApiModelProperty("主键")
    private Long id;
    /**
     * Holds the check's date and time as a LocalDateTime, which carries no time zone.
     */
    @ApiModelProperty("检查表")
    private LocalDateTime checkDate;
    @ApiModelProperty("站点id")
    private Long stationId;
    @ApiModelProperty("站点名称")
    private String stationName;
    @ApiModelProperty("养护单位id")
    private Long curingOrgId;
    @ApiModelProperty("养护单位名称")
    private String curingOrgName;
    @ApiModelProperty("养护单位责任人名")
    private String curingOrgDutyName;
    @ApiModelProperty("检查人名称")
    private String checkStaffName;
    /**
     * The checker id is a String, unlike the Long station and curing organization ids.
     */
    @ApiModelProperty("检查人id")
    private String checkStaffId;
    /**
     * Boxed Integer, so it stays null until set.
     */
    @ApiModelProperty("是否提交")
    private Integer isSubmit;
    @ApiModelProperty("得分")
    private Double score;
    /**
     * Nested content rows reuse the request-side CenInpRecConDTO type.
     */
    @ApiModelProperty("中间检查内容")
    private List<CenInpRecConDTO> contents;
}
