/*
 * Generic page wrapper: a total count, the page number and size, and the list of items of type T.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import java.util.List;

import lombok.Data;

/**
 * 海康平台分页数据
 */
@Data
public class HikPage<T> {

    private Integer total;

    private Integer pageNo;

    private Integer pageSize;

    private List<T> list;

}
