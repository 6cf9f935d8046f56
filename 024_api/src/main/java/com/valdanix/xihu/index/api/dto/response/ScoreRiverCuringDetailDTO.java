/*
 * Holds one river's curing-score breakdown inside a score record: the patrol, case-report,
 * self-check and curing-submission situations with their scores, plus the total river score, the
 * river name and two timestamps. Values enter only through setters and leave only through getters,
 * and the class neither computes any of them nor checks any code or range. equals, hashCode and
 * toString each read all sixteen fields through their getters. Two instances therefore match only
 * when every field matches, nulls included, and the hash stays consistent with that equality.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 河道养护得分详情
 */
public class ScoreRiverCuringDetailDTO {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("河道养护得分ID")
    private Long scoreRiverCuringId;

    @ApiModelProperty("河道id")
    private Long riverId;

    /**
     * Holds a code, 1 or 2 according to the annotation text, but the setter accepts any Integer or
     * null, so readers must handle other values.
     */
    @ApiModelProperty("1.已巡查 2.未巡查")
    private Integer patrolSituation;

    @ApiModelProperty("巡查得分")
    private Double patrolScore;

    /**
     * The deduction and the resulting case score are stored as two independent values, and nothing
     * here derives one from the other.
     */
    @ApiModelProperty("案件抄告扣分")
    private Double caseMinusScore;

    @ApiModelProperty("案件抄告得分")
    private Double caseScore;

    @ApiModelProperty("案件抄告情况 1.全部处理 2.待处理")
    private Integer caseSituation;

    /**
     * Self-check situation code; like the other situation fields it is stored without any check.
     */
    @ApiModelProperty("自查自纠情况 1.已上报  2.未上报")
    private Integer selfEventSituation;

    @ApiModelProperty("自查自纠得分")
    private Double selfEventScore;

    @ApiModelProperty("养护报送情况1.已上报 2.未上报")
    private Integer curingSituation;

    @ApiModelProperty("养护报送得分")
    private Double curingScore;

    /**
     * Stored as supplied; nothing here sums it from the partial scores above or checks it against
     * them, so it can disagree with them.
     */
    @ApiModelProperty("河道得分")
    private Double riverScore;

    /**
     * Kept separately from createTime, and both take part in equality, so two otherwise identical
     * rows created at different moments are unequal.
     */
    @ApiModelProperty(" 采集时间")
    private LocalDateTime stcTime;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    /**
     * The river name takes part in equals and hashCode just as the ids do, so the same record with
     * a renamed river yields an unequal object.
     */
    @ApiModelProperty("河道名称")
    private String name;

    /**
     * Getters return the field references directly, and equals, hashCode and toString read the
     * fields through them, so a subclass that overrides a getter also changes those results.
     */
    public Long getId() {
        return id;
    }

    public Long getScoreRiverCuringId() {
        return scoreRiverCuringId;
    }

    public Long getRiverId() {
        return riverId;
    }

    public Integer getPatrolSituation() {
        return patrolSituation;
    }

    public Double getPatrolScore() {
        return patrolScore;
    }

    public Double getCaseMinusScore() {
        return caseMinusScore;
    }

    public Double getCaseScore() {
        return caseScore;
    }

    public Integer getCaseSituation() {
        return caseSituation;
    }

    public Integer getSelfEventSituation() {
        return selfEventSituation;
    }

    public Double getSelfEventScore() {
        return selfEventScore;
    }

    public Integer getCuringSituation() {
        return curingSituation;
    }

    public Double getCuringScore() {
        return curingScore;
    }

    public Double getRiverScore() {
        return riverScore;
    }

    public LocalDateTime getStcTime() {
        return stcTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, it assigns the argument without validation; null is allowed, and
     * equals and hashCode handle it.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setScoreRiverCuringId(final Long scoreRiverCuringId) {
        this.scoreRiverCuringId = scoreRiverCuringId;
    }

    public void setRiverId(final Long riverId) {
        this.riverId = riverId;
    }

    public void setPatrolSituation(final Integer patrolSituation) {
        this.patrolSituation = patrolSituation;
    }

    public void setPatrolScore(final Double patrolScore) {
        this.patrolScore = patrolScore;
    }

    public void setCaseMinusScore(final Double caseMinusScore) {
        this.caseMinusScore = caseMinusScore;
    }

    public void setCaseScore(final Double caseScore) {
        this.caseScore = caseScore;
    }

    public void setCaseSituation(final Integer caseSituation) {
        this.caseSituation = caseSituation;
    }

    public void setSelfEventSituation(final Integer selfEventSituation) {
        this.selfEventSituation = selfEventSituation;
    }

    public void setSelfEventScore(final Double selfEventScore) {
        this.selfEventScore = selfEventScore;
    }

    public void setCuringSituation(final Integer curingSituation) {
        this.curingSituation = curingSituation;
    }

    public void setCuringScore(final Double curingScore) {
        this.curingScore = curingScore;
    }

    public void setRiverScore(final Double riverScore) {
        this.riverScore = riverScore;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference;
     * because id and createTime are included, it compares stored rows rather than only their score
     * content.
     */
    @Override
    public boolean equals(final Object o) {
        // A same-reference check ends the comparison early and makes equality reflexive without
        // reading any field.
        if (o == this) {
            return true;
        }
        // Rejects null and unrelated types, since instanceof is false for null.
        if (!(o instanceof ScoreRiverCuringDetailDTO)) {
            return false;
        }
        final ScoreRiverCuringDetailDTO other = (ScoreRiverCuringDetailDTO) o;
        // Asks the other object whether it accepts this type; a subclass whose canEqual demands
        // its own type refuses a plain instance here, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // This null-safe pattern repeats for every field: both null counts as equal, exactly one
        // null counts as unequal, and otherwise the field's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$scoreRiverCuringId = this.getScoreRiverCuringId();
        final Object other$scoreRiverCuringId = other.getScoreRiverCuringId();
        if (this$scoreRiverCuringId == null ? other$scoreRiverCuringId != null : !this$scoreRiverCuringId.equals(other$scoreRiverCuringId)) {
            return false;
        }
        final Object this$riverId = this.getRiverId();
        final Object other$riverId = other.getRiverId();
        if (this$riverId == null ? other$riverId != null : !this$riverId.equals(other$riverId)) {
            return false;
        }
        final Object this$patrolSituation = this.getPatrolSituation();
        final Object other$patrolSituation = other.getPatrolSituation();
        if (this$patrolSituation == null ? other$patrolSituation != null : !this$patrolSituation.equals(other$patrolSituation)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, unlike
        // the == operator.
        final Object this$patrolScore = this.getPatrolScore();
        final Object other$patrolScore = other.getPatrolScore();
        if (this$patrolScore == null ? other$patrolScore != null : !this$patrolScore.equals(other$patrolScore)) {
            return false;
        }
        final Object this$caseMinusScore = this.getCaseMinusScore();
        final Object other$caseMinusScore = other.getCaseMinusScore();
        if (this$caseMinusScore == null ? other$caseMinusScore != null : !this$caseMinusScore.equals(other$caseMinusScore)) {
            return false;
        }
        final Object this$caseScore = this.getCaseScore();
        final Object other$caseScore = other.getCaseScore();
        if (this$caseScore == null ? other$caseScore != null : !this$caseScore.equals(other$caseScore)) {
            return false;
        }
        final Object this$caseSituation = this.getCaseSituation();
        final Object other$caseSituation = other.getCaseSituation();
        if (this$caseSituation == null ? other$caseSituation != null : !this$caseSituation.equals(other$caseSituation)) {
            return false;
        }
        final Object this$selfEventSituation = this.getSelfEventSituation();
        final Object other$selfEventSituation = other.getSelfEventSituation();
        if (this$selfEventSituation == null ? other$selfEventSituation != null : !this$selfEventSituation.equals(other$selfEventSituation)) {
            return false;
        }
        final Object this$selfEventScore = this.getSelfEventScore();
        final Object other$selfEventScore = other.getSelfEventScore();
        if (this$selfEventScore == null ? other$selfEventScore != null : !this$selfEventScore.equals(other$selfEventScore)) {
            return false;
        }
        final Object this$curingSituation = this.getCuringSituation();
        final Object other$curingSituation = other.getCuringSituation();
        if (this$curingSituation == null ? other$curingSituation != null : !this$curingSituation.equals(other$curingSituation)) {
            return false;
        }
        final Object this$curingScore = this.getCuringScore();
        final Object other$curingScore = other.getCuringScore();
        if (this$curingScore == null ? other$curingScore != null : !this$curingScore.equals(other$curingScore)) {
            return false;
        }
        final Object this$riverScore = this.getRiverScore();
        final Object other$riverScore = other.getRiverScore();
        if (this$riverScore == null ? other$riverScore != null : !this$riverScore.equals(other$riverScore)) {
            return false;
        }
        // LocalDateTime equality needs the same date and time down to the nanosecond.
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) {
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        // Reached only when all sixteen fields matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that overrides it can opt out of
     * equality with base instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreRiverCuringDetailDTO;
    }

    /**
     * Folds in each field's hash in the same order equals checks the fields, so equal objects give
     * equal hashes. Changing any field after the object is placed in a hash-based collection
     * changes its hash and can make it unfindable there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from 1 and multiplies by 59 before adding each field, and a null field adds 43.
        // With id null the first step gives 1*59+43 = 102, and a null scoreRiverCuringId then
        // gives 102*59+43 = 6061.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $scoreRiverCuringId = this.getScoreRiverCuringId();
        result = result * PRIME + ($scoreRiverCuringId == null ? 43 : $scoreRiverCuringId.hashCode());
        final Object $riverId = this.getRiverId();
        result = result * PRIME + ($riverId == null ? 43 : $riverId.hashCode());
        final Object $patrolSituation = this.getPatrolSituation();
        result = result * PRIME + ($patrolSituation == null ? 43 : $patrolSituation.hashCode());
        final Object $patrolScore = this.getPatrolScore();
        result = result * PRIME + ($patrolScore == null ? 43 : $patrolScore.hashCode());
        final Object $caseMinusScore = this.getCaseMinusScore();
        result = result * PRIME + ($caseMinusScore == null ? 43 : $caseMinusScore.hashCode());
        final Object $caseScore = this.getCaseScore();
        result = result * PRIME + ($caseScore == null ? 43 : $caseScore.hashCode());
        final Object $caseSituation = this.getCaseSituation();
        result = result * PRIME + ($caseSituation == null ? 43 : $caseSituation.hashCode());
        final Object $selfEventSituation = this.getSelfEventSituation();
        result = result * PRIME + ($selfEventSituation == null ? 43 : $selfEventSituation.hashCode());
        final Object $selfEventScore = this.getSelfEventScore();
        result = result * PRIME + ($selfEventScore == null ? 43 : $selfEventScore.hashCode());
        final Object $curingSituation = this.getCuringSituation();
        result = result * PRIME + ($curingSituation == null ? 43 : $curingSituation.hashCode());
        final Object $curingScore = this.getCuringScore();
        result = result * PRIME + ($curingScore == null ? 43 : $curingScore.hashCode());
        final Object $riverScore = this.getRiverScore();
        result = result * PRIME + ($riverScore == null ? 43 : $riverScore.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        // int arithmetic wraps silently on overflow across the sixteen steps, which does no harm
        // to a hash value.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through string conversion, so nulls print as "null" and
        // LocalDateTime values print in ISO-8601 form.
        return "ScoreRiverCuringDetailDTO(id=" + this.getId() + ", scoreRiverCuringId=" + this.getScoreRiverCuringId() + ", riverId=" + this.getRiverId() + ", patrolSituation=" + this.getPatrolSituation() + ", patrolScore=" + this.getPatrolScore() + ", caseMinusScore=" + this.getCaseMinusScore() + ", caseScore=" + this.getCaseScore() + ", caseSituation=" + this.getCaseSituation() + ", selfEventSituation=" + this.getSelfEventSituation() + ", selfEventScore=" + this.getSelfEventScore() + ", curingSituation=" + this.getCuringSituation() + ", curingScore=" + this.getCuringScore() + ", riverScore=" + this.getRiverScore() + ", stcTime=" + this.getStcTime() + ", createTime=" + this.getCreateTime() + ", name=" + this.getName() + ")";
    }
}
