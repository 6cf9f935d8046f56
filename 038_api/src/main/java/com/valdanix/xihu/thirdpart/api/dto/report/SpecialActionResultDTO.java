/*
 * Plain data holder for one reported special-action problem, with Lombok's @Data generating
 * getters, setters, equals, hashCode and toString for its package-private fields.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import lombok.Data;

@Data
public class SpecialActionResultDTO {

    String actionId;

    String reportManName;

    String reportUnit;

    String problemAddreas;

    /**
     * Numeric code kept alongside its display text in rectifyMeasuresName; problemType pairs with
     * problemTypeName the same way.
     */
    Integer rectifyMeasures;

    String rectifyMeasuresName;

    String actionTypeName;

    String problemDesc;

    String riverName;

    String pictures;

    String reportUnitName;

    String rectifyTime;

    String id;

    Integer problemType;

    String problemTypeName;

    String otherDesc;

    String reportTime;

    String xihuDistrictId;
}
