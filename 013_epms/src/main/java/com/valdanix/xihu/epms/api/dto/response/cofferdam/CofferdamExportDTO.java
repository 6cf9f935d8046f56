/*
 * Describes one row of the cofferdam Excel export, built on EasyPOI annotations, with Lombok
 * supplying getters, setters, equals, hashCode and toString. Fields marked @Excel become sheet
 * columns, each titled by its name attribute and sized by its width. Fields marked @ExcelIgnore
 * stay on the object for other uses but are kept out of the sheet. The picPath column is declared
 * as an image column with a fixed cell height and width, so it holds a picture rather than text.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 基础-围堰信息 导出查询返回
 * </p>
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class CofferdamExportDTO implements Serializable {

    /**
     * Fixed version for serialized forms of this class; changing it stops data serialized under
     * the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** ObjectId */
    @ExcelIgnore
    private Long objectid;

    //序号
    @Excel(name = "序号", width = 20)
    private Integer index;
    //河道名称

    @Excel(name = "河道名称", width = 20)
    private String riverName;
    //围堰位置
    @Excel(name = "围堰位置", width = 20)
    private String location;
    //围堰名称
    @ExcelIgnore
    private String name;
    //河道ID
    @ExcelIgnore
    private Long riverId;

    //养护单位名称
    @ExcelIgnore
    private String curingOrgName;

    //涉河单位名称
    @Excel(name = "涉河单位", width = 20)
    private String licOrgName;

    //涉河工程名称
    @Excel(name = "工程名称", width = 20)
    private String licProjectName;
    //联系电话
    @Excel(name = "联系电话", width = 20)
    private String contractPhone;
    /**
     * Start of the licence period stays on the object but is not exported; only the end date
     * reaches the sheet.
     */
    @ExcelIgnore
    private LocalDateTime licenceStartDate;
    /**
     * Exported as the approval time limit column, so the sheet shows only the end of the licence
     * period.
     */
    @Excel(name = "审批时限", width = 20)
    private LocalDateTime licenceEndDate;

    //图片路径
    @Excel(name = "围堰图片", type = 2, height = 50D, width = 50D, imageType = 1)
    private String picPath;
    //围堰形式
    @ExcelIgnore
    private String form;
    //围堰形式名称
    @ExcelIgnore
    private String formName;
    /** 面积 */
    @ExcelIgnore
    private Double area;
    /** 长度 */
    @ExcelIgnore
    private Double length;
    /** 宽度 */
    @ExcelIgnore
    private Double width;
    /** 涉河项目ID */
    private Long licProjectId;
    /** 状态 */
    @ExcelIgnore
    private Integer state;
    /** 状态名称 */
    @Excel(name = "审批(备案)情况", width = 20)
    private String stateName;
    /** 拆除状态 */
    @ExcelIgnore
    private Integer demolitionStatus;
    /** 拆除状态名称 */
    @ExcelIgnore
    private String demolitionStatusName;
    /** 图片是否更新 */
    @ExcelIgnore
    private Integer picUpdated;
    /** 图片更新时间 */
    @ExcelIgnore
    private LocalDateTime picUpdatedTime;
    /** 图片是否更新名称 */
    @ExcelIgnore
    private String picUpdatedName;

    /** 围堰坐落：绕城内/绕城外 */
    @ExcelIgnore
    private Integer aroundCity;
    /** 围堰坐落名称 */
    @Excel(name = "绕城内外情况", width = 20)
    private String aroundCityName;
    /** 拆除时间 */
    @ExcelIgnore
    private LocalDateTime demolitionTime;
    /** 是否关联工程 */
    private Integer isRegistDemolition;

    /** 创建时间 */
    @ExcelIgnore
    private LocalDateTime createTime;
    /** 修改时间 */
    @ExcelIgnore
    private LocalDateTime updateTime;
    /** 附件信息 */
    @ExcelIgnore
    private CofferdamPicDTO pic;

    /**
     * Free-text remark exported under its own column with the same width as the other text
     * columns.
     */
    @Excel(name = "备注", width = 20)
    private String remark;

}
