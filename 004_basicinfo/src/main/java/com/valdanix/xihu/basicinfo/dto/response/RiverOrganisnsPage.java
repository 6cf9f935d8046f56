package com.valdanix.xihu.basicinfo.dto.response;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelIgnore;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * <p>
 * 河道-生物分页对象
 * </p>
 *
 */
@Data
public class RiverOrganisnsPage {

    /**
     * 序号（Id）
     */
    @Excel(name = "序号", width = 20)
    private Long id;

    /**
     * 生物名称
     */
    @Excel(name = "生物名称", width = 20)
    private String name;

    /**
     * 片区
     */
    @Excel(name = "片区", width = 20)
    private String districtName;

    /**
     * 所属河道
     */
    @Excel(name = "所属河道", width = 20)
    private String riverName;

    /**
     * 关联视频点
     */
    @Excel(name = "关联视频点", width = 20)
    private String videoName;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 20)
    private String remark;

    /**
     * 片区ID
     */
    @ExcelIgnore
    private Long districtId;

    /**
     * 河道id
     */
    @ExcelIgnore
    private Long riverId;

    /**
     * 上传时间
     */
    @Excel(name = "上传时间", width = 20)
    private LocalDateTime uploadTime;

    /**
     * 视频点id
     */
    @ExcelIgnore
    private Long videoId;

    /**
     * 创建人id
     */
    @ExcelIgnore
    private Long createId;

    /**
     * 文件id集合
     */
    @ExcelIgnore
    private String pictureId;
}
