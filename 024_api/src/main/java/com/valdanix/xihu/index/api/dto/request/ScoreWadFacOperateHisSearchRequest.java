/*
 * Search criteria for historical facility-operation scores: a station name and a statistics time,
 * on top of SearchBase. No method here truncates the time part, so whatever time of day the caller
 * sends is kept and takes part in equality and hashing.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

@ApiModel("涉水设施运营情况历史得分搜索")
public class ScoreWadFacOperateHisSearchRequest extends SearchBase {

    @ApiModelProperty("站点名称")
    private String stationName;


    @ApiModelProperty("统计时间 选到日 格式 yyyy-MM-dd HH:mm:ss")
    private LocalDateTime stcTime;

    public String getStationName() {
        return this.stationName;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public void setStationName(final String stationName) {
        this.stationName = stationName;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    /**
     * Only the two declared fields decide equality; inherited SearchBase state is not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreWadFacOperateHisSearchRequest)) return false;
        final ScoreWadFacOperateHisSearchRequest other = (ScoreWadFacOperateHisSearchRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$stationName = this.getStationName();
        final Object other$stationName = other.getStationName();
        if (this$stationName == null ? other$stationName != null : !this$stationName.equals(other$stationName))
            return false;
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        // Two statistics times on the same day but with different times of day are not equal.
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWadFacOperateHisSearchRequest;
    }

    @Override
    public int hashCode() {
        // With both fields null: 1*59+43 = 102, then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $stationName = this.getStationName();
        result = result * PRIME + ($stationName == null ? 43 : $stationName.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScoreWadFacOperateHisSearchRequest(stationName=" + this.getStationName() + ", stcTime=" + this.getStcTime() + ")";
    }
}
