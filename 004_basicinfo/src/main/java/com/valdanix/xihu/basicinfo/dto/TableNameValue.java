/*
 * Pairs a name with a Double count; both are boxed and may be null.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class TableNameValue {

    private String name;

    private Double doubleCount;

}
