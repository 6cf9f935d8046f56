/*
 * Search criteria for current project scores that hold only a river name beyond SearchBase;
 * equality, hashing and the text form use that name alone.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("涉水工程得分实时搜索")
public class ScoreWadProSearchRequest extends SearchBase {

    @ApiModelProperty("站点名称")
    private String riverName;

    public String getRiverName() {
        return this.riverName;
    }

    public void setRiverName(final String riverName) {
        this.riverName = riverName;
    }

    /**
     * Instances that differ only in inherited SearchBase values are equal and share a hash code,
     * which matters if they are used as map keys.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreWadProSearchRequest)) return false;
        final ScoreWadProSearchRequest other = (ScoreWadProSearchRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$riverName = this.getRiverName();
        final Object other$riverName = other.getRiverName();
        if (this$riverName == null ? other$riverName != null : !this$riverName.equals(other$riverName)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWadProSearchRequest;
    }

    @Override
    public int hashCode() {
        // A null riverName gives 1*59+43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $riverName = this.getRiverName();
        result = result * PRIME + ($riverName == null ? 43 : $riverName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScoreWadProSearchRequest(riverName=" + this.getRiverName() + ")";
    }
}
