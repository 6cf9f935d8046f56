/*
 * Carries one water-ecology scoring result: a river count, four sub-scores each paired with a
 * share value, a total and a collection timestamp. It holds data only: setters store values as
 * given and getters return them unchanged. Nothing checks that the total or the shares match the
 * sub-scores. equals, hashCode and toString each go through all twelve fields via the getters, so
 * a new field must be added to all three to keep equal objects hashing alike.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * Every field is a wrapper type, so unset values stay null and any getter can return null. Code
 * that sums or compares the scores must handle null before unboxing.
 */
public class ScoreWatEcologyDTO {
    @ApiModelProperty("主键")
    private Long id;
    @ApiModelProperty("河道数量")
    private Long riverNum;
    @ApiModelProperty("绿化岸线得分")
    private Double greenShorelineScore;
    /**
     * Share values are kept exactly as set. Nothing in this class fixes their scale or requires
     * the four shares to add up to anything.
     */
    @ApiModelProperty("绿化岸线得分占比")
    private Double greenShorelineScorePer;
    @ApiModelProperty("生态坡坎得分")
    private Double ecologyBargeScore;
    @ApiModelProperty("生态坡坎得分占比")
    private Double ecologyBargeScorePer;
    @ApiModelProperty("水生植物得分")
    private Double watPlantScore;
    @ApiModelProperty("水生植物得分占比")
    private Double watPlantScorePer;
    @ApiModelProperty("增氧设备得分")
    private Double aerationEquipmentScore;
    @ApiModelProperty("增氧设备得分占比")
    private Double aerationEquipmentScorePer;
    @ApiModelProperty("总得分")
    private Double scoreTotal;
    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    public Long getId() {
        return this.id;
    }

    public Long getRiverNum() {
        return this.riverNum;
    }

    public Double getGreenShorelineScore() {
        return this.greenShorelineScore;
    }

    public Double getGreenShorelineScorePer() {
        return this.greenShorelineScorePer;
    }

    public Double getEcologyBargeScore() {
        return this.ecologyBargeScore;
    }

    public Double getEcologyBargeScorePer() {
        return this.ecologyBargeScorePer;
    }

    public Double getWatPlantScore() {
        return this.watPlantScore;
    }

    public Double getWatPlantScorePer() {
        return this.watPlantScorePer;
    }

    public Double getAerationEquipmentScore() {
        return this.aerationEquipmentScore;
    }

    public Double getAerationEquipmentScorePer() {
        return this.aerationEquipmentScorePer;
    }

    public Double getScoreTotal() {
        return this.scoreTotal;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setRiverNum(final Long riverNum) {
        this.riverNum = riverNum;
    }

    public void setGreenShorelineScore(final Double greenShorelineScore) {
        this.greenShorelineScore = greenShorelineScore;
    }

    public void setGreenShorelineScorePer(final Double greenShorelineScorePer) {
        this.greenShorelineScorePer = greenShorelineScorePer;
    }

    public void setEcologyBargeScore(final Double ecologyBargeScore) {
        this.ecologyBargeScore = ecologyBargeScore;
    }

    public void setEcologyBargeScorePer(final Double ecologyBargeScorePer) {
        this.ecologyBargeScorePer = ecologyBargeScorePer;
    }

    public void setWatPlantScore(final Double watPlantScore) {
        this.watPlantScore = watPlantScore;
    }

    public void setWatPlantScorePer(final Double watPlantScorePer) {
        this.watPlantScorePer = watPlantScorePer;
    }

    public void setAerationEquipmentScore(final Double aerationEquipmentScore) {
        this.aerationEquipmentScore = aerationEquipmentScore;
    }

    public void setAerationEquipmentScorePer(final Double aerationEquipmentScorePer) {
        this.aerationEquipmentScorePer = aerationEquipmentScorePer;
    }

    public void setScoreTotal(final Double scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    /**
     * Walks the fields in declaration order and stops at the first difference. Two nulls match,
     * but a null never matches a non-null value.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreWatEcologyDTO)) {
            return false;
        }
        final ScoreWatEcologyDTO other = (ScoreWatEcologyDTO) o;
        // The other object's canEqual is asked, so that a subclass overriding canEqual can refuse
        // equality in both directions. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Long.equals compares values, not references. Two boxed ids of 1000 are equal here even
        // though == on them could be false.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$riverNum = this.getRiverNum();
        final Object other$riverNum = other.getRiverNum();
        if (this$riverNum == null ? other$riverNum != null : !this$riverNum.equals(other$riverNum)) {
            return false;
        }
        final Object this$greenShorelineScore = this.getGreenShorelineScore();
        final Object other$greenShorelineScore = other.getGreenShorelineScore();
        // Double.equals compares bit patterns. NaN scores therefore match each other, and 0.0 does
        // not match -0.0, unlike the == operator.
        if (this$greenShorelineScore == null ? other$greenShorelineScore != null
                : !this$greenShorelineScore.equals(other$greenShorelineScore)) {
            return false;
        }
        final Object this$greenShorelineScorePer = this.getGreenShorelineScorePer();
        final Object other$greenShorelineScorePer = other.getGreenShorelineScorePer();
        if (this$greenShorelineScorePer == null ? other$greenShorelineScorePer != null
                : !this$greenShorelineScorePer.equals(other$greenShorelineScorePer)) {
            return false;
        }
        final Object this$ecologyBargeScore = this.getEcologyBargeScore();
        final Object other$ecologyBargeScore = other.getEcologyBargeScore();
        if (this$ecologyBargeScore == null ? other$ecologyBargeScore != null
                : !this$ecologyBargeScore.equals(other$ecologyBargeScore)) {
            return false;
        }
        final Object this$ecologyBargeScorePer = this.getEcologyBargeScorePer();
        final Object other$ecologyBargeScorePer = other.getEcologyBargeScorePer();
        if (this$ecologyBargeScorePer == null ? other$ecologyBargeScorePer != null
                : !this$ecologyBargeScorePer.equals(other$ecologyBargeScorePer)) {
            return false;
        }
        final Object this$watPlantScore = this.getWatPlantScore();
        final Object other$watPlantScore = other.getWatPlantScore();
        if (this$watPlantScore == null ? other$watPlantScore != null : !this$watPlantScore.equals(other$watPlantScore)) {
            return false;
        }
        final Object this$watPlantScorePer = this.getWatPlantScorePer();
        final Object other$watPlantScorePer = other.getWatPlantScorePer();
        if (this$watPlantScorePer == null ? other$watPlantScorePer != null
                : !this$watPlantScorePer.equals(other$watPlantScorePer)) {
            return false;
        }
        final Object this$aerationEquipmentScore = this.getAerationEquipmentScore();
        final Object other$aerationEquipmentScore = other.getAerationEquipmentScore();
        if (this$aerationEquipmentScore == null ? other$aerationEquipmentScore != null
                : !this$aerationEquipmentScore.equals(other$aerationEquipmentScore)) {
            return false;
        }
        final Object this$aerationEquipmentScorePer = this.getAerationEquipmentScorePer();
        final Object other$aerationEquipmentScorePer = other.getAerationEquipmentScorePer();
        if (this$aerationEquipmentScorePer == null ? other$aerationEquipmentScorePer != null
                : !this$aerationEquipmentScorePer.equals(other$aerationEquipmentScorePer)) {
            return false;
        }
        final Object this$scoreTotal = this.getScoreTotal();
        final Object other$scoreTotal = other.getScoreTotal();
        if (this$scoreTotal == null ? other$scoreTotal != null : !this$scoreTotal.equals(other$scoreTotal)) {
            return false;
        }
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        // LocalDateTime.equals compares the full date-time including nanoseconds, so values
        // truncated differently by their sources will not match.
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields should override this along with equals and hashCode, or base and
     * subclass objects could compare equal while hashing apart.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWatEcologyDTO;
    }

    /**
     * Uses the same twelve fields as equals, which keeps equal objects' hashes equal. Each step
     * multiplies by 59 and adds the field's hash, or 43 for null.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked start: with every field null, the first three steps give 102, 6061 and 357642. If
        // id is null and riverNum is 5L, whose hash is 5, the second step gives 102*59+5 = 6023.
        // Further steps may overflow int and wrap silently.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $riverNum = this.getRiverNum();
        result = result * PRIME + ($riverNum == null ? 43 : $riverNum.hashCode());
        final Object $greenShorelineScore = this.getGreenShorelineScore();
        result = result * PRIME + ($greenShorelineScore == null ? 43 : $greenShorelineScore.hashCode());
        final Object $greenShorelineScorePer = this.getGreenShorelineScorePer();
        result = result * PRIME + ($greenShorelineScorePer == null ? 43 : $greenShorelineScorePer.hashCode());
        final Object $ecologyBargeScore = this.getEcologyBargeScore();
        result = result * PRIME + ($ecologyBargeScore == null ? 43 : $ecologyBargeScore.hashCode());
        final Object $ecologyBargeScorePer = this.getEcologyBargeScorePer();
        result = result * PRIME + ($ecologyBargeScorePer == null ? 43 : $ecologyBargeScorePer.hashCode());
        final Object $watPlantScore = this.getWatPlantScore();
        result = result * PRIME + ($watPlantScore == null ? 43 : $watPlantScore.hashCode());
        final Object $watPlantScorePer = this.getWatPlantScorePer();
        result = result * PRIME + ($watPlantScorePer == null ? 43 : $watPlantScorePer.hashCode());
        final Object $aerationEquipmentScore = this.getAerationEquipmentScore();
        result = result * PRIME + ($aerationEquipmentScore == null ? 43 : $aerationEquipmentScore.hashCode());
        final Object $aerationEquipmentScorePer = this.getAerationEquipmentScorePer();
        result = result * PRIME + ($aerationEquipmentScorePer == null ? 43 : $aerationEquipmentScorePer.hashCode());
        final Object $scoreTotal = this.getScoreTotal();
        result = result * PRIME + ($scoreTotal == null ? 43 : $scoreTotal.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        return result;
    }

    /**
     * Lists every field by name in declaration order. Null fields appear as "null" through string
     * concatenation, so this never throws on unset fields.
     */
    public String toString() {
        return "ScoreWatEcologyDTO(id=" + this.getId() + ", riverNum=" + this.getRiverNum() + ", greenShorelineScore=" + this
                .getGreenShorelineScore() + ", greenShorelineScorePer=" + this.getGreenShorelineScorePer() + ", ecologyBargeScore=" + this
                .getEcologyBargeScore() + ", ecologyBargeScorePer=" + this.getEcologyBargeScorePer() + ", watPlantScore=" + this
                .getWatPlantScore() + ", watPlantScorePer=" + this.getWatPlantScorePer() + ", aerationEquipmentScore=" + this
                .getAerationEquipmentScore() + ", aerationEquipmentScorePer=" + this
                .getAerationEquipmentScorePer() + ", scoreTotal=" + this.getScoreTotal() + ", stcTime=" + this.getStcTime() + ")";
    }
}
