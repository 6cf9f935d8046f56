/*
 * Holds one flood-control licence project record, used both as an API response and as one
 * spreadsheet row through EasyPoi annotations. Fields marked @Excel become columns with the given
 * header and a width of 20, and the two licence dates are written with the pattern yyyy-MM-dd
 * HH:mm:ss. Fields marked @ExcelIgnore still travel in the response but are left out of the
 * export. Lombok @Data generates the accessors, equals, hashCode and toString, so the class itself
 * holds no logic.
 */
package com.valdanix.xihu.epms.api.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;
import com.valdanix.xihu.epms.enums.FinishStatusEnum;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * 防洪许可管理表 (LicProject)实体类
 *
 */
@Data
public class LicProjectDTO{
       /**
    * ID
    */
    @ExcelIgnore
    private Long objectid;
           /**
    * 名称
    */
    @Excel(name = "项目名称", width = 20)
    private String name;
           /**
    * 编号
    */
    @Excel(name = "编号", width = 20)
    private String code;
           /**
    * 城区编号
    */
    @Excel(name = "所属城区", width = 20)
    private String urban;
           /**
    * 所在河道编号
    */
    @ExcelIgnore
    private String riverId;
           /**
    * 所在河道名称
    */
    @Excel(name = "涉及河道", width = 20)
    private String riverName;
           /**
    * 具体地点
    */
    @Excel(name = "具体地点", width = 20)
    private String location;
           /**
    * 行政相对人
    */
    @Excel(name = "行政相对人", width = 20)
    private String counterpart;
           /**
    * 管辖单位ID
    */
    @ExcelIgnore
    private Long manageOrgId;
           /**
    * 管辖单位名称
    */
    @Excel(name = "管辖单位", width = 20)
    private String manageOrgName;
           /**
    * 许可证有效期开始
    */
    @Excel(name = "许可限起", width = 20,exportFormat = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime licenseStartTime;
           /**
    * 许可证有效期结束
    */
    @Excel(name = "许可限终", width = 20,exportFormat = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime licenseEndTime;
           /**
    * 超期状态：0-未超期，1-超期
    */
    @ExcelIgnore
    private Integer overdueStatus;
    /**
     * Exported text column for the overdue state, paired with the integer overdueStatus, which
     * stays out of the sheet. The class never derives this value from overdueStatus, so it must be
     * set separately before export, or the column is blank.
     */
    @Excel(name = "超期状态", width = 20)
    private String overdueStatusName;
           /**
    * 结案状态
    */
    @ExcelIgnore
    private FinishStatusEnum finishStatus;
    /**
     * Exported text column for the closing state, paired with the enum finishStatus, which stays
     * out of the sheet. Nothing here converts the enum to text, so this field must be filled
     * separately before export, or the column is blank.
     */
    @Excel(name = "结案状态", width = 20)
    private String finishStatusName;
           /**
    * 结案时间
    */
    @ExcelIgnore
    private LocalDateTime closingTime;
           /**
    * 联系人
    */
    @Excel(name = "联系人", width = 20)
    private String contacts;
           /**
    * 联系方式
    */
    @Excel(name = "联系方式", width = 20)
    private String contactInfo;
           /**
    * 性质：0-新建，1-改建、扩建
    */
    @ExcelIgnore
    private Integer nature;
           /**
    * 许可证办理状态：0-未提交，1-已提交，2-已反馈到区河道处，3-已回证
    */
    @ExcelIgnore
    private Integer licenceStatus;
           /**
    * 申请时间
    */
    @ExcelIgnore
    private LocalDateTime applicationTime;
           /**
    * 完成时间
    */
    @ExcelIgnore
    private LocalDateTime completeTime;
           /**
    * 许可证书编码
    */
    @ExcelIgnore
    private String licenceCode;
           /**
    * 所在河道岸段
    */
    @ExcelIgnore
    private String riverSection;
           /**
    * 许可主要内容描述
    */
    @ExcelIgnore
    private String licenseSummary;
           /**
    * 经纬度（格式为 经度,纬度）
    */
    @ExcelIgnore
    private String lonLat;
           /**
    * 经度
    */
    @ExcelIgnore
    private String longitude;
           /**
    * 纬度
    */
    @ExcelIgnore
    private String latitude;
           /**
    * 法定代表人
    */
    @ExcelIgnore
    private String legalPerson;
           /**
    * 法定代表人联系方式
    */
    @ExcelIgnore
    private String legalContactInfo;
           /**
    * 结案时间
    */
    @ExcelIgnore
    private LocalDateTime licenseFinishTime;
           /**
    * 评价结果： 0-通过 ；1-不通过
    */
    @ExcelIgnore
    private String licenseEvaluate;
           /**
    * Gis是否展示：0-展示 ；1-不展示
    */
    @ExcelIgnore
    private Integer gisVisible;
           /**
    * 审批清单状态
    */
    @ExcelIgnore
    private ChecklistStatusEnum checklistStatus;
           /**
    * 项目状态
    */
    @ExcelIgnore
    private ProjectStatusEnum projectStatus;

            /**
     * 图片路径
     */
    private List<String> picList;

           /**
    * 创建人ID
    */
    @ExcelIgnore
    private Long createId;
           /**
    * 创建时间
    */
    @ExcelIgnore
    private LocalDateTime createTime;
           /**
    * 更新人ID
    */
    @ExcelIgnore
    private Long updateId;
           /**
    * 更新时间
    */
    @ExcelIgnore
    private LocalDateTime updateTime;
}
