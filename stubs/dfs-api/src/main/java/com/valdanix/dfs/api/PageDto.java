/*
 * Stand-in for the dfs service's page of records (com.valdanix.dfs.api.PageDto), which no registry serves.
 */
package com.valdanix.dfs.api;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PageDto<T> implements Serializable {

    private List<T> content;

    private long totalElements;
}
