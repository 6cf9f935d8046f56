/*
 * Search criteria for current facility-operation scores that add only a station name to
 * SearchBase, with no time field.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("涉水设施运营情况得分实时搜索")
public class ScoreWadFacOperateSearchRequest extends SearchBase {

    @ApiModelProperty("站点名称")
    private String stationName;

    public String getStationName() {
        return this.stationName;
    }

    public void setStationName(final String stationName) {
        this.stationName = stationName;
    }

    /**
     * Equality, hashing and toString look at stationName alone, so inherited settings never make
     * two instances unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreWadFacOperateSearchRequest)) return false;
        final ScoreWadFacOperateSearchRequest other = (ScoreWadFacOperateSearchRequest) o;
        if (!other.canEqual(this)) return false;
        // String.equals is case-sensitive and does not trim, so names that differ only in case or
        // surrounding spaces are unequal.
        final Object this$stationName = this.getStationName();
        final Object other$stationName = other.getStationName();
        if (this$stationName == null ? other$stationName != null : !this$stationName.equals(other$stationName))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWadFacOperateSearchRequest;
    }

    @Override
    public int hashCode() {
        // A null stationName hashes to 1*59+43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $stationName = this.getStationName();
        result = result * PRIME + ($stationName == null ? 43 : $stationName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScoreWadFacOperateSearchRequest(stationName=" + this.getStationName() + ")";
    }
}
