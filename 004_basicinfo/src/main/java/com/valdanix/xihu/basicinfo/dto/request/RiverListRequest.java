package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class RiverListRequest {
    /**
     * Wraps a list of river ids. Lombok generates its accessors.
     */
    private List<Long> riverIds;
}
