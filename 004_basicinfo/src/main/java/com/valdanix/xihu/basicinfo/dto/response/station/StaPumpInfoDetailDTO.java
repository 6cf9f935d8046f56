package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

/**
 * @Description 泵站信息详情
 */
@Data
public class StaPumpInfoDetailDTO {

    /**
     * 主键id
     */
    private Long objectid;

    /**
     * 泵站名称
     */
    private String name;
    /**
     * 水系id
     */
    private Long riverId;
    /**
     * 水系名称
     */
    private String riverName;
    /**
     * 泵站编码
     */
    private String code;
    /**
     * 泵站类别
     */
    private Integer pumpCategory;
    /**
     * 泵站类别名称
     */
    private String pumpCategoryName;
    /**
     * 泵站位置
     */
    private String pumpLocation;
    /**
     * 管理形式
     */
    private String operationForm;

    /**
     * 供电电源
     */
    private Integer powerSupply;
    /**
     * 供电电源名称
     */
    private String powerSupplyName;

    /**
     * 泵站功能
     */
    private Integer pumpFunction;
    /**
     * 泵站功能名称
     */
    private String pumpFunctionName;

    /**
     * 泵站级别
     */
    private Integer pumpLevel ;
    /**
     * 泵站级别名称
     */
    private String pumpLevelName ;

    /**
     * 电气设备接地情况
     */
    private Integer eqpGrounding;

    /**
     * 备注
     */
    private String remark;
    /**
     * 图片信息
     */
    private List<PicSpacePage> pics;
    /**
     * 行政区
     */
    private String zone;

    /**
     * 泵站代码
     */

    private String dataCode;

    /**
     * 泵站等级标准
     */

    private String standard;

    /**
     * 全景相机网址
     */
    private String  panoramaUrl;
    /**
     * 天地一体网址
     */
    private String  tdUrl;

    /**
     * 排序字段
     */
    private Long orderField;
}
