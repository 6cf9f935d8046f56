/*
 * Pairs an Integer id and name with a BigDecimal value, which avoids binary rounding.
 */
package com.valdanix.xihu.basicinfo.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class NameValueDTO {

    private Integer id;

    private String name;

    private BigDecimal value;

}
