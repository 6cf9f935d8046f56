package com.valdanix.xihu.basicinfo.dto.manhole;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

/**
 * 窨井列表查询请求对象 <br>
 * 扩展分页查询对象 <br>
 */
@Data
public class ManHolePageRequest extends SearchBase {
    /**
     * 编号
     */
    private String mapNo;
    /**
     * 类型 0分流，1雨水，2污水，3合流
     */
    private Integer useType;
    /**
     *   是否是监测井(0否1是)
     */
    private Integer isMonitor;
    /**
     *  窨井名称
     */
    private String manHoleName;

}
