/*
 * Payload for recording actual operating figures against an existing record: the record id plus an
 * actual running time and an actual water volume. The NotNull rule on id takes effect only when a
 * Bean Validation validator checks the object. The two Double measurements have no constraint and
 * may be null, negative or NaN. equals, hashCode and toString all cover the same three fields.
 */
package com.valdanix.xihu.index.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * ApiModel only labels the type in generated API documentation; it does not change any value at
 * runtime.
 */
@ApiModel("闸泵站配水信息每日更新(填报)")
public class ScoreStaWatDisUpdateRealRequest{
    /**
     * The message is what a validator reports when id is null; setId itself still accepts null.
     */
    @NotNull(message = "记录id必填")
    private Long id;
    /**
     * 实际运行时间 单位小时
     */
    @ApiModelProperty("实际运行时间 单位小时")
    private Double realRunningTime;

    /**
     * 实际配水量，单位立方米
     */
    @ApiModelProperty("实际配水量，单位立方米")
    private Double realDisWatYield;


    public Long getId() {
        return this.id;
    }

    public Double getRealRunningTime() {
        return this.realRunningTime;
    }

    public Double getRealDisWatYield() {
        return this.realDisWatYield;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * No unit conversion or rounding happens here, so the value is stored exactly as sent.
     */
    public void setRealRunningTime(final Double realRunningTime) {
        this.realRunningTime = realRunningTime;
    }

    public void setRealDisWatYield(final Double realDisWatYield) {
        this.realDisWatYield = realDisWatYield;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreStaWatDisUpdateRealRequest)) return false;
        final ScoreStaWatDisUpdateRealRequest other = (ScoreStaWatDisUpdateRealRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        // Double.equals compares bit patterns: two NaN values are equal, and 0.0 differs from
        // -0.0.
        final Object this$realRunningTime = this.getRealRunningTime();
        final Object other$realRunningTime = other.getRealRunningTime();
        if (this$realRunningTime == null ? other$realRunningTime != null : !this$realRunningTime.equals(other$realRunningTime))
            return false;
        final Object this$realDisWatYield = this.getRealDisWatYield();
        final Object other$realDisWatYield = other.getRealDisWatYield();
        if (this$realDisWatYield == null ? other$realDisWatYield != null : !this$realDisWatYield.equals(other$realDisWatYield))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ScoreStaWatDisUpdateRealRequest;
    }

    @Override
    public int hashCode() {
        // Example: with id 7L and both measurements null, 1*59+7 = 66, then 66*59+43 = 3937, then
        // 3937*59+43 = 232326.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $realRunningTime = this.getRealRunningTime();
        result = result * PRIME + ($realRunningTime == null ? 43 : $realRunningTime.hashCode());
        final Object $realDisWatYield = this.getRealDisWatYield();
        result = result * PRIME + ($realDisWatYield == null ? 43 : $realDisWatYield.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScoreStaWatDisUpdateRealRequest(id=" + this.getId() + ", realRunningTime=" + this.getRealRunningTime() + ", realDisWatYield=" + this.getRealDisWatYield() + ")";
    }
}
