/*
 * Holds one set of man-hole scoring inputs as eight nullable fields: two identifiers, a code, a
 * begin and end time, a level and two day counts. Callers fill it through the setters and read it
 * through the getters. No method checks or derives any value, so rules such as begin before end,
 * or fineDays not above totalDays, are left to the code that consumes the object. equals, hashCode
 * and toString all walk the same eight fields in the same order, so a field added later must be
 * added to all three to keep them consistent.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * <p>
 * 窨井覆盖统计评分信息请求类
 * </p>
 *
 */
public class ScorePipeManConfHoleRequest{

    /**
     * Unlike manHoleId and manCode, this field has no annotation, so it gets no API description
     * and no explicit column name.
     */
    private Long id;
    /**
     * 窨井覆盖id
     */
    @TableField("MAN_HOLE_ID")
    @ApiModelProperty("窨井id")
    private Long manHoleId;

    /**
     * 窨井编号
     */
    @ApiModelProperty("窨井编号")
    @TableField("MAN_CODE")
    private String manCode;

    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime beginTime;

    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;


    /**
     * 常水位
     */
    @ApiModelProperty("常水位")
    private Double normalLevel;

    /**
     * 总天数
     */
    @ApiModelProperty("总天数")
    private Long totalDays;

    /**
     * 晴天数
     */
    @ApiModelProperty("晴天数")
    private Long fineDays;

    /**
     * Each getter returns the stored reference as it is, so it returns null when the matching
     * setter was never called.
     */
    public Long getId() {
        return this.id;
    }

    public Long getManHoleId() {
        return this.manHoleId;
    }

    public String getManCode() {
        return this.manCode;
    }

    public LocalDateTime getBeginTime() {
        return this.beginTime;
    }

    public LocalDateTime getEndTime() {
        return this.endTime;
    }

    public Double getNormalLevel() {
        return this.normalLevel;
    }

    public Long getTotalDays() {
        return this.totalDays;
    }

    public Long getFineDays() {
        return this.fineDays;
    }

    /**
     * Setters store the argument without any check, so null, a negative day count or an end time
     * before the begin time are all accepted.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setManHoleId(final Long manHoleId) {
        this.manHoleId = manHoleId;
    }

    public void setManCode(final String manCode) {
        this.manCode = manCode;
    }

    public void setBeginTime(final LocalDateTime beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(final LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public void setNormalLevel(final Double normalLevel) {
        this.normalLevel = normalLevel;
    }

    public void setTotalDays(final Long totalDays) {
        this.totalDays = totalDays;
    }

    public void setFineDays(final Long fineDays) {
        this.fineDays = fineDays;
    }

    /**
     * Two requests are equal only when all eight fields match, with two nulls counting as a match;
     * the first mismatch returns false at once.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScorePipeManConfHoleRequest)) return false;
        final ScorePipeManConfHoleRequest other = (ScorePipeManConfHoleRequest) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to reject this class.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$manHoleId = this.getManHoleId();
        final Object other$manHoleId = other.getManHoleId();
        if (this$manHoleId == null ? other$manHoleId != null : !this$manHoleId.equals(other$manHoleId)) return false;
        final Object this$manCode = this.getManCode();
        final Object other$manCode = other.getManCode();
        if (this$manCode == null ? other$manCode != null : !this$manCode.equals(other$manCode)) return false;
        final Object this$beginTime = this.getBeginTime();
        final Object other$beginTime = other.getBeginTime();
        // LocalDateTime equality needs the same date and the same time down to the nanosecond, so
        // times that differ only in seconds are unequal.
        if (this$beginTime == null ? other$beginTime != null : !this$beginTime.equals(other$beginTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        // Double.equals compares bit patterns, so two NaN levels count as equal while 0.0 and -0.0
        // do not.
        final Object this$normalLevel = this.getNormalLevel();
        final Object other$normalLevel = other.getNormalLevel();
        if (this$normalLevel == null ? other$normalLevel != null : !this$normalLevel.equals(other$normalLevel))
            return false;
        final Object this$totalDays = this.getTotalDays();
        final Object other$totalDays = other.getTotalDays();
        if (this$totalDays == null ? other$totalDays != null : !this$totalDays.equals(other$totalDays)) return false;
        final Object this$fineDays = this.getFineDays();
        final Object other$fineDays = other.getFineDays();
        if (this$fineDays == null ? other$fineDays != null : !this$fineDays.equals(other$fineDays)) return false;
        return true;
    }

    /**
     * A subclass overrides this to refuse equality with plain instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ScorePipeManConfHoleRequest;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as in equals: multiply by 59 each step and add 43
        // for a null field. With only id set to 5L, the first step gives 1*59+5 = 64, and seven
        // null steps follow.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $manHoleId = this.getManHoleId();
        result = result * PRIME + ($manHoleId == null ? 43 : $manHoleId.hashCode());
        final Object $manCode = this.getManCode();
        result = result * PRIME + ($manCode == null ? 43 : $manCode.hashCode());
        final Object $beginTime = this.getBeginTime();
        result = result * PRIME + ($beginTime == null ? 43 : $beginTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $normalLevel = this.getNormalLevel();
        result = result * PRIME + ($normalLevel == null ? 43 : $normalLevel.hashCode());
        final Object $totalDays = this.getTotalDays();
        result = result * PRIME + ($totalDays == null ? 43 : $totalDays.hashCode());
        final Object $fineDays = this.getFineDays();
        result = result * PRIME + ($fineDays == null ? 43 : $fineDays.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // All eight fields are listed in declaration order, and an unset field prints as null.
        return "ScorePipeManConfHoleRequest(id=" + this.getId() + ", manHoleId=" + this.getManHoleId() + ", manCode=" + this.getManCode() + ", beginTime=" + this.getBeginTime() + ", endTime=" + this.getEndTime() + ", normalLevel=" + this.getNormalLevel() + ", totalDays=" + this.getTotalDays() + ", fineDays=" + this.getFineDays() + ")";
    }
}
