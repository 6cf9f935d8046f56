/*
 * Carries one river record from a source table as a serializable response object; Lombok @Data
 * generates its getters, setters, equals, hashCode and toString, and the trailing fields record
 * how the record maps to a system river.
 */
package com.valdanix.xihu.basicinfo.dto.response.ras;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class RiverListDTO implements Serializable {
    private Long objectId;              //原表主键，唯一标识
    private Long id;
    private String addProvince;         //所在省
    private String addCity;             //所在市
    private String addArea;             //所在县
    private String name;                //名称
    private String type;
    private String startEndAddress;     //起止地址
    /**
     * Length, width and most other measures are held as Strings, so any arithmetic needs parsing
     * first.
     */
    private String longs;               //长度
    private String width;               //宽度
    private String area;
    private String remark;
    private String matchCode;           //匹配代码
    private String depthBase;
    private String createDate;          //创建时间
    private String startLng;            //起点经度
    private String startLat;            //起点纬度
    private String dateArr;
    private String index;
    private String rank;
    private String exchangeFlag;
    private Boolean state;              //是否同步，同步过为true
    /**
     * Holds the system river's source-table key, paired with systemRiverName below.
     */
    private Long systemRiverId;         //系统河道原表主键
    private String systemRiverName;     //系统河道名称
    private LocalDateTime updateTime;
    /**
     * Stored separately from updateTime, so change time and sync time are independent values.
     */
    private LocalDateTime synchronisedTime;

}
