/*
 * Carries one gate and pump station's water-distribution scoring record as a mutable bean. It
 * computes nothing: values go in through the setters and come back out through the getters.
 * equals, hashCode and toString read every field through the getters rather than directly, so a
 * subclass that overrides a getter changes what is compared, hashed and printed. equals and
 * hashCode cover the same twenty fields, so equal objects get equal hash codes, and canEqual lets
 * a subclass refuse equality with a plain instance. Any field may be null, and a null field is
 * equal only to another null.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 闸泵站引配水得分DTO
 *
 */
@ApiModel("闸泵站引配水得分DTO")
public class ScoreStaWatDisDTO {

    /**
     * Record identifier, null until a caller sets it. It takes part in equals, so two records with
     * identical station data and scores but different ids are unequal, and a record without an id
     * never equals one that has an id.
     */
    @ApiModelProperty("主键")
    private Long id;

    /**
     * Numeric station key. staName beside it is a separate field, and nothing in this class keeps
     * the name consistent with the key.
     */
    @ApiModelProperty("闸泵站")
    private Long staId;

    @ApiModelProperty("闸泵站名称")
    private String staName;

    /**
     * Distribution level code, described as 1, 2 or 3. The setter stores any Integer, including
     * null or values outside that range, and disLevelName is set independently rather than derived
     * from the code.
     */
    @ApiModelProperty("配水等级 1.一级 2.二级 3.三级")
    private Integer disLevel;

    @ApiModelProperty("配水等级名称")
    private String disLevelName;

    @ApiModelProperty("进站河道")
    private Long inRiverId;

    @ApiModelProperty("进站河道名称")
    private String inRiverName;

    /**
     * Held as a String, unlike the Long identifiers, so equals compares it as exact text: "7" and
     * "07" are different values here.
     */
    @ApiModelProperty("进站水质站id")
    private String inWatQuaStaId;

    /**
     * Water-quality level code of the incoming water. Its display name in inWatQuaLevelName is a
     * separate field set by the caller.
     */
    @ApiModelProperty("进站水质等级")
    private Integer inWatQuaLevel;

    @ApiModelProperty("进站水质等级名称")
    private String inWatQuaLevelName;

    /**
     * Planned running time in hours. realRunningTime holds the measured counterpart in the same
     * unit, and both are boxed Doubles that may be null.
     */
    @ApiModelProperty("计划运行时间，单位小时")
    private Double planRunningTime;

    /**
     * Planned distribution volume in cubic metres, paired with realDisWatYield in the same unit.
     * No code here compares the planned and real figures.
     */
    @ApiModelProperty("计划配水量，单位立方米")
    private Double planDisWatYield;

    @ApiModelProperty("实际运行时间 单位小时")
    private Double realRunningTime;

    @ApiModelProperty("实际配水量，单位立方米")
    private Double realDisWatYield;

    /**
     * This and the other two score fields are plain stored values. Nothing in this class derives
     * them from the planned, real or water-quality figures above.
     */
    @ApiModelProperty("配水量得分")
    private Double disWatYieldScore;

    @ApiModelProperty("进水水质得分")
    private Double inWatQuaScore;

    @ApiModelProperty("闸泵站运行时间得分")
    private Double staRunningTimeScore;

    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;

    /**
     * Submission flag kept as an Integer. This class gives no meaning to particular values and
     * stores whatever it is given.
     */
    @ApiModelProperty("是否提交")
    private Integer isSubmited;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    public Long getId() {
        return this.id;
    }

    public Long getStaId() {
        return this.staId;
    }

    public String getStaName() {
        return this.staName;
    }

    public Integer getDisLevel() {
        return this.disLevel;
    }

    public String getDisLevelName() {
        return this.disLevelName;
    }

    public Long getInRiverId() {
        return this.inRiverId;
    }

    public String getInRiverName() {
        return this.inRiverName;
    }

    public String getInWatQuaStaId() {
        return this.inWatQuaStaId;
    }

    public Integer getInWatQuaLevel() {
        return this.inWatQuaLevel;
    }

    public String getInWatQuaLevelName() {
        return this.inWatQuaLevelName;
    }

    public Double getPlanRunningTime() {
        return this.planRunningTime;
    }

    public Double getPlanDisWatYield() {
        return this.planDisWatYield;
    }

    public Double getRealRunningTime() {
        return this.realRunningTime;
    }

    public Double getRealDisWatYield() {
        return this.realDisWatYield;
    }

    public Double getDisWatYieldScore() {
        return this.disWatYieldScore;
    }

    public Double getInWatQuaScore() {
        return this.inWatQuaScore;
    }

    public Double getStaRunningTimeScore() {
        return this.staRunningTimeScore;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public Integer getIsSubmited() {
        return this.isSubmited;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    /**
     * Every setter stores the argument as given, with no validation or copying. Fields can be left
     * null or set to any value, and the object can be changed after it has been used as a hash
     * key, which would change its hashCode.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setStaId(final Long staId) {
        this.staId = staId;
    }

    public void setStaName(final String staName) {
        this.staName = staName;
    }

    public void setDisLevel(final Integer disLevel) {
        this.disLevel = disLevel;
    }

    public void setDisLevelName(final String disLevelName) {
        this.disLevelName = disLevelName;
    }

    public void setInRiverId(final Long inRiverId) {
        this.inRiverId = inRiverId;
    }

    public void setInRiverName(final String inRiverName) {
        this.inRiverName = inRiverName;
    }

    public void setInWatQuaStaId(final String inWatQuaStaId) {
        this.inWatQuaStaId = inWatQuaStaId;
    }

    public void setInWatQuaLevel(final Integer inWatQuaLevel) {
        this.inWatQuaLevel = inWatQuaLevel;
    }

    public void setInWatQuaLevelName(final String inWatQuaLevelName) {
        this.inWatQuaLevelName = inWatQuaLevelName;
    }

    public void setPlanRunningTime(final Double planRunningTime) {
        this.planRunningTime = planRunningTime;
    }

    public void setPlanDisWatYield(final Double planDisWatYield) {
        this.planDisWatYield = planDisWatYield;
    }

    public void setRealRunningTime(final Double realRunningTime) {
        this.realRunningTime = realRunningTime;
    }

    public void setRealDisWatYield(final Double realDisWatYield) {
        this.realDisWatYield = realDisWatYield;
    }

    public void setDisWatYieldScore(final Double disWatYieldScore) {
        this.disWatYieldScore = disWatYieldScore;
    }

    public void setInWatQuaScore(final Double inWatQuaScore) {
        this.inWatQuaScore = inWatQuaScore;
    }

    public void setStaRunningTimeScore(final Double staRunningTimeScore) {
        this.staRunningTimeScore = staRunningTimeScore;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    public void setIsSubmited(final Integer isSubmited) {
        this.isSubmited = isSubmited;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(final Object o) {
        // A reference to itself returns true before any getter is called.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof ScoreStaWatDisDTO)) return false;
        final ScoreStaWatDisDTO other = (ScoreStaWatDisDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type makes the comparison fail in both directions, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The null-safe pattern repeated for every field: both null counts as equal, exactly one
        // null as unequal, and otherwise the field's own equals decides. The method returns false
        // at the first field that differs, so later getters are not called.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$staId = this.getStaId();
        final Object other$staId = other.getStaId();
        if (this$staId == null ? other$staId != null : !this$staId.equals(other$staId)) return false;
        final Object this$staName = this.getStaName();
        final Object other$staName = other.getStaName();
        if (this$staName == null ? other$staName != null : !this$staName.equals(other$staName)) return false;
        final Object this$disLevel = this.getDisLevel();
        final Object other$disLevel = other.getDisLevel();
        if (this$disLevel == null ? other$disLevel != null : !this$disLevel.equals(other$disLevel)) return false;
        final Object this$disLevelName = this.getDisLevelName();
        final Object other$disLevelName = other.getDisLevelName();
        if (this$disLevelName == null ? other$disLevelName != null : !this$disLevelName.equals(other$disLevelName))
            return false;
        final Object this$inRiverId = this.getInRiverId();
        final Object other$inRiverId = other.getInRiverId();
        if (this$inRiverId == null ? other$inRiverId != null : !this$inRiverId.equals(other$inRiverId)) return false;
        final Object this$inRiverName = this.getInRiverName();
        final Object other$inRiverName = other.getInRiverName();
        if (this$inRiverName == null ? other$inRiverName != null : !this$inRiverName.equals(other$inRiverName))
            return false;
        final Object this$inWatQuaStaId = this.getInWatQuaStaId();
        final Object other$inWatQuaStaId = other.getInWatQuaStaId();
        if (this$inWatQuaStaId == null ? other$inWatQuaStaId != null : !this$inWatQuaStaId.equals(other$inWatQuaStaId))
            return false;
        final Object this$inWatQuaLevel = this.getInWatQuaLevel();
        final Object other$inWatQuaLevel = other.getInWatQuaLevel();
        if (this$inWatQuaLevel == null ? other$inWatQuaLevel != null : !this$inWatQuaLevel.equals(other$inWatQuaLevel))
            return false;
        final Object this$inWatQuaLevelName = this.getInWatQuaLevelName();
        final Object other$inWatQuaLevelName = other.getInWatQuaLevelName();
        if (this$inWatQuaLevelName == null ? other$inWatQuaLevelName != null : !this$inWatQuaLevelName.equals(other$inWatQuaLevelName))
            return false;
        // Double fields compare through Double.equals, which compares bit patterns. NaN therefore
        // equals NaN, while 0.0 and -0.0 are unequal, and 1.0 and 1.0000000001 differ with no
        // tolerance.
        final Object this$planRunningTime = this.getPlanRunningTime();
        final Object other$planRunningTime = other.getPlanRunningTime();
        if (this$planRunningTime == null ? other$planRunningTime != null : !this$planRunningTime.equals(other$planRunningTime))
            return false;
        final Object this$planDisWatYield = this.getPlanDisWatYield();
        final Object other$planDisWatYield = other.getPlanDisWatYield();
        if (this$planDisWatYield == null ? other$planDisWatYield != null : !this$planDisWatYield.equals(other$planDisWatYield))
            return false;
        final Object this$realRunningTime = this.getRealRunningTime();
        final Object other$realRunningTime = other.getRealRunningTime();
        if (this$realRunningTime == null ? other$realRunningTime != null : !this$realRunningTime.equals(other$realRunningTime))
            return false;
        final Object this$realDisWatYield = this.getRealDisWatYield();
        final Object other$realDisWatYield = other.getRealDisWatYield();
        if (this$realDisWatYield == null ? other$realDisWatYield != null : !this$realDisWatYield.equals(other$realDisWatYield))
            return false;
        final Object this$disWatYieldScore = this.getDisWatYieldScore();
        final Object other$disWatYieldScore = other.getDisWatYieldScore();
        if (this$disWatYieldScore == null ? other$disWatYieldScore != null : !this$disWatYieldScore.equals(other$disWatYieldScore))
            return false;
        final Object this$inWatQuaScore = this.getInWatQuaScore();
        final Object other$inWatQuaScore = other.getInWatQuaScore();
        if (this$inWatQuaScore == null ? other$inWatQuaScore != null : !this$inWatQuaScore.equals(other$inWatQuaScore))
            return false;
        final Object this$staRunningTimeScore = this.getStaRunningTimeScore();
        final Object other$staRunningTimeScore = other.getStaRunningTimeScore();
        if (this$staRunningTimeScore == null ? other$staRunningTimeScore != null : !this$staRunningTimeScore.equals(other$staRunningTimeScore))
            return false;
        // LocalDateTime equality requires the same date and the same time down to the nanosecond.
        // Two readings one nanosecond apart make the records unequal.
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) return false;
        final Object this$isSubmited = this.getIsSubmited();
        final Object other$isSubmited = other.getIsSubmited();
        if (this$isSubmited == null ? other$isSubmited != null : !this$isSubmited.equals(other$isSubmited))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        return true;
    }

    /**
     * Overridable hook called by equals on the other object. Here it accepts this class and any
     * subclass instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreStaWatDisDTO;
    }

    @Override
    public int hashCode() {
        // Multiplier 59 and null substitute 43 are folded over the same twenty fields that equals
        // compares, in the same order.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        // With id and staId both null, the result goes 1*59+43 = 102, then 102*59+43 = 6061. int
        // arithmetic wraps silently on overflow, which changes only the hash value.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $staId = this.getStaId();
        result = result * PRIME + ($staId == null ? 43 : $staId.hashCode());
        final Object $staName = this.getStaName();
        result = result * PRIME + ($staName == null ? 43 : $staName.hashCode());
        final Object $disLevel = this.getDisLevel();
        result = result * PRIME + ($disLevel == null ? 43 : $disLevel.hashCode());
        final Object $disLevelName = this.getDisLevelName();
        result = result * PRIME + ($disLevelName == null ? 43 : $disLevelName.hashCode());
        final Object $inRiverId = this.getInRiverId();
        result = result * PRIME + ($inRiverId == null ? 43 : $inRiverId.hashCode());
        final Object $inRiverName = this.getInRiverName();
        result = result * PRIME + ($inRiverName == null ? 43 : $inRiverName.hashCode());
        final Object $inWatQuaStaId = this.getInWatQuaStaId();
        result = result * PRIME + ($inWatQuaStaId == null ? 43 : $inWatQuaStaId.hashCode());
        final Object $inWatQuaLevel = this.getInWatQuaLevel();
        result = result * PRIME + ($inWatQuaLevel == null ? 43 : $inWatQuaLevel.hashCode());
        final Object $inWatQuaLevelName = this.getInWatQuaLevelName();
        result = result * PRIME + ($inWatQuaLevelName == null ? 43 : $inWatQuaLevelName.hashCode());
        final Object $planRunningTime = this.getPlanRunningTime();
        // Double.hashCode mixes the upper and lower halves of the value's bits. This matches
        // Double.equals above, so NaN values hash alike, and 0.0 and -0.0 usually hash
        // differently.
        result = result * PRIME + ($planRunningTime == null ? 43 : $planRunningTime.hashCode());
        final Object $planDisWatYield = this.getPlanDisWatYield();
        result = result * PRIME + ($planDisWatYield == null ? 43 : $planDisWatYield.hashCode());
        final Object $realRunningTime = this.getRealRunningTime();
        result = result * PRIME + ($realRunningTime == null ? 43 : $realRunningTime.hashCode());
        final Object $realDisWatYield = this.getRealDisWatYield();
        result = result * PRIME + ($realDisWatYield == null ? 43 : $realDisWatYield.hashCode());
        final Object $disWatYieldScore = this.getDisWatYieldScore();
        result = result * PRIME + ($disWatYieldScore == null ? 43 : $disWatYieldScore.hashCode());
        final Object $inWatQuaScore = this.getInWatQuaScore();
        result = result * PRIME + ($inWatQuaScore == null ? 43 : $inWatQuaScore.hashCode());
        final Object $staRunningTimeScore = this.getStaRunningTimeScore();
        result = result * PRIME + ($staRunningTimeScore == null ? 43 : $staRunningTimeScore.hashCode());
        final Object $stcTime = this.getStcTime();
        // LocalDateTime hashes from its date and time parts, in line with its equals.
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        final Object $isSubmited = this.getIsSubmited();
        result = result * PRIME + ($isSubmited == null ? 43 : $isSubmited.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, in declaration order. Null fields print as "null",
        // Doubles in Java's default decimal form, and LocalDateTime values through their own
        // toString.
        return "ScoreStaWatDisDTO(id=" + this.getId() +
                ", staId=" + this.getStaId() +
                ", staName=" + this.getStaName() +
                ", disLevel=" + this.getDisLevel() +
                ", disLevelName=" + this.getDisLevelName() +
                ", inRiverId=" + this.getInRiverId() +
                ", inRiverName=" + this.getInRiverName() +
                ", inWatQuaStaId=" + this.getInWatQuaStaId() +
                ", inWatQuaLevel=" + this.getInWatQuaLevel() +
                ", inWatQuaLevelName=" + this.getInWatQuaLevelName() +
                ", planRunningTime=" + this.getPlanRunningTime() +
                ", planDisWatYield=" + this.getPlanDisWatYield() +
                ", realRunningTime=" + this.getRealRunningTime() +
                ", realDisWatYield=" + this.getRealDisWatYield() +
                ", disWatYieldScore=" + this.getDisWatYieldScore() +
                ", inWatQuaScore=" + this.getInWatQuaScore() +
                ", staRunningTimeScore=" + this.getStaRunningTimeScore() +
                ", stcTime=" + this.getStcTime() +
                ", isSubmited=" + this.getIsSubmited() +
                ", createTime=" + this.getCreateTime() +
                ")";
    }
}
