/*
 * MyBatis-Plus entity for one row of the DTS_RIVER_LIST river-management register. Lombok
 * generates the accessors, builder and constructors. The IS_DELETED flag gives logical deletion,
 * and the fill attributes let a registered MyBatis-Plus fill handler set the audit timestamps.
 */
package com.valdanix.xihu.basicinfo.dao.entity.ras;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 河道管护名录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("DTS_RIVER_LIST")
public class RiverList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO leaves the key to the database's auto-increment, so objectId is null on a new instance
     * until the insert runs. The separate id field is a plain ID column, not the primary key.
     */
    @TableId(value = "OBJECT_ID", type = IdType.AUTO)
    private Long objectId;//OBJECT_ID

    @TableField("ID")
    private Long id;//ID

    @TableField("ADD_PROVINCE")
    private String addProvince;//行政区：省

    @TableField("ADD_CITY")
    private String addCity;//行政区：市

    @TableField("ADD_AREA")
    private String addArea;//行政区：区

    @TableField("NAME")
    private String name;//名称

    /**
     * The columns TYPE_ and INDEX_ end in underscores while the Java fields do not, so these
     * explicit mappings are needed.
     */
    @TableField("TYPE_")
    private String type;//类型

    @TableField("START_END_ADDRESS")
    private String startEndAddress;//起止地址

    /**
     * Length, width and area are held as strings, so callers must parse them before doing
     * arithmetic.
     */
    @TableField("LONGS")
    private String longs;//长度

    @TableField("WIDTH")
    private String width;//宽度

    @TableField("AREA")
    private String area;//面积

    @TableField("REMARK")
    private String remark;//备注

    @TableField("MATCH_CODE")
    private String matchCode;//区域番号

    @TableField("DEPTH_BASE")
    private String depthBase;//水深基础

    @TableField("CREATE_DATE")
    private String createDate;//管河时间

    @TableField("START_LNG")
    private String startLng;//开始点经度

    @TableField("START_LAT")
    private String startLat;//开始点纬度

    @TableField("DATE_ARR")
    private String dateArr;//数据归属地或入库时间

    @TableField("INDEX_")
    private String index;//序号

    @TableField("RANK")
    private String rank;//地图上显示样式

    @TableField("EXCHANGE_FLAG")
    private String exchangeFlag;

    @TableField(value = "IS_DELETED", fill = FieldFill.INSERT)
    @TableLogic
    private Integer isDeleted;//删除标志 1删除 0未删除

    @TableField(value = "CREATE_TIME", fill = FieldFill.INSERT)
    private LocalDateTime createTime;//创建时间

    /**
     * INSERT_UPDATE fill refreshes this on both insert and update, unlike createTime.
     */
    @TableField(value = "UPDATE_TIME", fill =  FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;//更新时间
}
