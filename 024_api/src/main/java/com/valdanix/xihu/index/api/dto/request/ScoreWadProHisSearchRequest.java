/*
 * Search criteria for historical project scores, keyed by a river name and a statistics time on
 * top of SearchBase. Neither field is validated or normalized here. A null field means the caller
 * left it unset, and any time of day in stcTime is kept.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@ApiModel("涉水工程历史得分搜索")
public class ScoreWadProHisSearchRequest extends SearchBase {

    @ApiModelProperty("河道名称")
    private String riverName;


    @ApiModelProperty("统计时间 选到日 格式 yyyy-MM-dd HH:mm:ss")
    private LocalDateTime stcTime;

    public String getRiverName() {
        return this.riverName;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public void setRiverName(final String riverName) {
        this.riverName = riverName;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    /**
     * Inherited SearchBase state is ignored because super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreWadProHisSearchRequest)) return false;
        final ScoreWadProHisSearchRequest other = (ScoreWadProHisSearchRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$riverName = this.getRiverName();
        final Object other$riverName = other.getRiverName();
        // The check is null-safe: two null river names compare equal, while a null and a non-null
        // name do not.
        if (this$riverName == null ? other$riverName != null : !this$riverName.equals(other$riverName)) return false;
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWadProHisSearchRequest;
    }

    @Override
    public int hashCode() {
        // The fold follows the same order as equals, so two null fields give 6061. A set riverName
        // adds its String hash in place of 43 at the first step.
        final int PRIME = 59;
        int result = 1;
        final Object $riverName = this.getRiverName();
        result = result * PRIME + ($riverName == null ? 43 : $riverName.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only riverName and stcTime are printed; inherited fields are left out.
        return "ScoreWadProHisSearchRequest(riverName=" + this.getRiverName() + ", stcTime=" + this.getStcTime() + ")";
    }
}
