package com.valdanix.xihu.basicinfo.dto.response.shantangreservoir;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * @Description 山塘水库 详情responseDTO
 */
@Data
public class ShantangReservoirDetailDTO {

    /**
     * ObjectId
     */
    private Long objectid;

    /**
     * 工程编号
     */
    private String projectCode;

    /**
     * 工程名称
     */
    private String projectName;

    /**
     * 经纬度
     */
    private String lonLat;

    /**
     * 所在区域
     */
    private String locationArea;

    /**
     * 所在村
     */
    private String locationVillage;

    /**
     * 河段id
     */
    private Long riverId;

    /**
     * 河段名称
     */
    private String riverName;

    /**
     * 类别字典id
     */
    private Integer categoryId;

    /**
     * 类别名称
     */
    private String categoryName;

    /**
     * 类型字典id
     */
    private Integer typeId;

    /**
     * 类型名称
     */
    private String typeName;

    /**
     * 工程等级字典id
     */
    private Integer projectLevelId;

    /**
     * 工程等级名称
     */
    private String projectLevelName;

    /**
     * 建成时间
     */
    private LocalDateTime overTime;

    /**
     * 是否竣工验收
     */
    private Integer isAccept;

    /**
     * 验收时间
     */
    private LocalDateTime acceptTime;

    /**
     * 是否带闸
     */
    private Integer isGate;

    /**
     * 是否有备用电源
     */
    private Integer isBackupPower;

    /**
     * 影响范围 集镇
     */
    private String influenceTown;

    /**
     * 建设信息
     */
    private String buildInfo;

    /**
     * 说明
     */
    private String remark;

    /**
     * 大类别
     */
    private Integer bigType;

    /**
     * 图片
     */
    private List<PicSpacePage> pics;

    /**
     * 创建人
     */
    private Long userCreateId;

    /**
     * 更新人
     */
    private Long userUpdateId;

    /**
     * 720全景链接
     */
    private String panoramaUrl;

    /**
     * 三维链接
     */
    private String tdUrl;

    /**
     * 行政区划id
     */
    private Long divisionId;

    /**
     * 行政区划名称
     */
    private String divisionName;

    /**
     * 排序
     */
    private Long orderField;
}
