/*
 * Pairs a block id with its score; Lombok generates accessors, equality and toString.
 */
package com.valdanix.xihu.index.api.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class ScoreBlockDTO {
    private Long blockId;

    /**
     * BigDecimal keeps the score's decimal digits exact, unlike double.
     */
    private BigDecimal score;
}
