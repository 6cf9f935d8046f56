/*
 * Holds one water-distribution metering record returned by the API, and doubles as the row model
 * for an EasyPOI Excel export. Fields marked @ExcelIgnore appear only in the JSON response. Each
 * @Excel field is a sheet column headed by its name and 20 wide. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 配水计量新建响应DTO
 */
@Data
public class WaterDisNewResDTO {
    /**
     * The fields from id through eleNum are kept out of the sheet, so raw codes such as status
     * reach the export only through text fields such as statusName.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "id")
    private Long id;
    @ExcelIgnore
    @ApiModelProperty(value = "站点id")
    private Long stationId;
    @ExcelIgnore
    @ApiModelProperty(value = "站点类型(1.闸门;2.水泵)")
    private Integer sluicePumpType;
    @ExcelIgnore
    @ApiModelProperty(value = "站点类型(1.闸站;2.闸泵站)")
    private Integer stationType;
    /**
     * The codes are 1 pending review, 2 rejected and 3 completed.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "状态(1.待审核 2.已驳回 3.已完成)")
    private Integer status;
    @ExcelIgnore
    @ApiModelProperty(value = "闸门/水泵id")
    private Long sluicePumpId;
    /**
     * Uses 0 for not allowed and 1 for allowed, rather than a Boolean.
     */
    @ExcelIgnore
    @ApiModelProperty(value = "是否可以审批 0不可以 1可以")
    private Integer isVerify;
    @ExcelIgnore
    @ApiModelProperty(value = "报送人名称")
    private String submitUserName;
    @ExcelIgnore
    @ApiModelProperty(value = "上游(闸前水位)")
    private Double upper;
    @ExcelIgnore
    @ApiModelProperty(value = "下游(闸后水位)")
    private Double lower;
    @ExcelIgnore
    @ApiModelProperty(value = "电表数")
    private Double eleNum;
    @Excel(name = "序号", width = 20)
    @ApiModelProperty(value = "序号")
    private Integer no;
    @Excel(name = "状态", width = 20)
    @ApiModelProperty(value = "状态名称")
    private String statusName;
    /**
     * Dates and times are held as ready-made strings, so the sheet shows them as text in whatever
     * format the producer wrote.
     */
    @Excel(name = "报送日期", width = 20)
    @ApiModelProperty(value = "报送日期String")
    private String submitTimeString;
    @Excel(name = "抄表日期", width = 20)
    @ApiModelProperty(value = "抄表日期String")
    private String copyTimeString;
    @Excel(name = "站点名称", width = 20)
    @ApiModelProperty(value = "站点名称")
    private String stationName;
    @Excel(name = "闸泵类型", width = 20)
    @ApiModelProperty(value = "闸泵类型名称(闸门/水泵)")
    private String stationTypeName;
    @Excel(name = "闸门/水泵", width = 20)
    @ApiModelProperty(value = "闸门/水泵名称")
    private String sluicePumpName;
    @Excel(name = "开闸/开泵时间", width = 20)
    @ApiModelProperty(value = "开闸/起泵时间String")
    private String startTimeString;
    @Excel(name = "关闸/闭泵时间", width = 20)
    @ApiModelProperty(value = "关闸/闭泵时间")
    private String stopTimeString;
    @Excel(name = "运行时间(h)", width = 20)
    @ApiModelProperty(value = "运行时间(h)")
    private Double runningTime;
    @Excel(name = "引配量(m³)", width = 20)
    @ApiModelProperty(value = "引配量(m³)")
    private Double waterDisNum;
    @ApiModelProperty(value = "泵闸站对接唯一标识")
    private String relationStation;
    @ApiModelProperty(value = "报送结果 1 成功 0.失败 3.未配置")
    private Integer recordResult;
}
