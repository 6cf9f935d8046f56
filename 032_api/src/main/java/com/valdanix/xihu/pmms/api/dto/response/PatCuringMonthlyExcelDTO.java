/*
 * Carries one row of the monthly patrol report as plain text, since every field is a String, so
 * counts, lengths and times arrive already formatted; Lombok's @Data supplies the getters,
 * setters, equals, hashCode and toString used to fill and read it.
 */
package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
 * 巡河月报表格excel返回值
 */
@Data
public class PatCuringMonthlyExcelDTO {
    /**
     * The leading fields identify the organisation and staff member and give row-level figures,
     * all held as text with no numeric checks.
     */
    private String orgName;
    private String staffName;
    private String riverNum;
    private String riverLength;
    private String waterAreaTotal;
    private String bankAreaTotal;
    private String cleanerNum;
    private String patrolNum;
    private String boatNum;
    /**
     * From here most items come in pairs of a plain field and a matching Total field, both
     * Strings, so any summing is done before they are set.
     */
    private String floating;
    private String floatingTotal;
    private String waterweeds;
    private String waterweedsTotal;
    private String obstacle;
    private String obstacleTotal;
    private String mosquito;
    private String mosquitoTotal;
    private String seedReplant;
    private String seedReplantTotal;
    private String seedPrune;
    private String seedPruneTotal;
    private String weeding;
    private String weedingTotal;
    private String irrigation;
    private String irrigationTotal;
    private String fertilize;
    private String fertilizeTotal;
    private String greInsectPrev;
    private String greInsectPrevTotal;
    private String garbage;
    private String garbageTotal;
    private String transport;
    private String transportTotal;
    private String trim;
    private String trimTotal;
    private String watInsectPrev;
    private String watInsectPrevTotal;
    private String watCleaning;
    private String watCleaningTotal;
    private String patSelfProblem;
    private String patSelfProblemTotal;
    private String rectification;
    private String rectificationTotal;
    /**
     * A single remark field with no Total partner, like abruptChange and others below.
     */
    private String importantSitRemark;
    private String retainingWall;
    private String retainingWallTotal;
    private String enclosurePile;
    private String enclosurePileTotal;
    private String guardrail;
    private String guardrailTotal;
    private String sanitationFac;
    private String sanitationFacTotal;
    private String attachment;
    private String attachmentTotal;
    private String hardGround;
    private String hardGroundTotal;
    private String abruptChange;
    private String lifeJacketNoSta;
    private String lifeJacketNoStaTotal;
    private String facCheck;
    private String facCheckTotal;
    private String others;
    private String personInCharge;
    private String submitTime;

    /**
     * Lombok names this field's accessors getMDate and setMDate.
     */
    private String mDate;
}
