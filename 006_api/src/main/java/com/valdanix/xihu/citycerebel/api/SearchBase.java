/*
 * Holds paging and sort input: size defaults to 10 and current to 1, with Lombok-generated
 * accessors.
 */
package com.valdanix.xihu.citycerebel.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchBase implements Serializable {

    private  long  size=10;

    private long current=1;

    private String[] ascs;

    private String[] descs;
}
