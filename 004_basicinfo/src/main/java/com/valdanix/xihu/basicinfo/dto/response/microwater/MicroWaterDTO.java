/*
 * Holds one water record both as a response object and as an EasyPOI Excel export row. Fields
 * marked @Excel become columns under the given Chinese header, each 20 wide. Fields marked
 * @ExcelIgnore (numeric ids, remark, pictures) stay in the object but out of the sheet.
 */
package com.valdanix.xihu.basicinfo.dto.response.microwater;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MicroWaterDTO {
    /**
     * The numeric key is kept out of the sheet.
     */
    @ExcelIgnore
    private Long objectid;
    /**
     * The sheet's serial-number column is fed from this String id, not from objectid.
     */
    @Excel(name = "序号", width = 20)
    private String id;
    @Excel(name = "名称", width = 20)
    private String name;
    /**
     * Only the readable division name below is exported.
     */
    @ExcelIgnore
    private Long divisionId;
    @Excel(name = "所属镇街", width = 20)
    private String divisionName;
    @Excel(name = "起点位置", width = 20)
    private String startName;
    @Excel(name = "终点位置", width = 20)
    private String endName;
    @Excel(name = "起点经纬度", width = 20)
    private String startLonLat;
    @Excel(name = "终点经纬度", width = 20)
    private String endLonLat;
    /**
     * One text column holds either a length in metres or an area in square metres, so its unit
     * follows the record.
     */
    @Excel(name = "长度(m)/面积(㎡)", width = 20)
    private String lengthArea;
    @Excel(name = "管理单位", width = 20)
    private String manageUnit;
    @Excel(name = "责任单位", width = 20)
    private String dutyUnit;
    @Excel(name = "养护单位", width = 20)
    private String yanghuUnit;
    /**
     * The only numeric export column, so an empty water level is a null Double rather than zero.
     */
    @Excel(name = "水位", width = 20)
    private Double waterLevel;
    @ExcelIgnore
    private String remark;
    /**
     * Picture pages go only into the response, never into the spreadsheet.
     */
    @ExcelIgnore
    private List<PicSpacePage> pics;
    //排序字段
    private Long orderField;
}
