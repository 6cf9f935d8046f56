/*
 * Search criteria that add a single man-hole code filter to whatever SearchBase holds; equality,
 * hashing and the text form consider that code alone.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModelProperty;

public class ScorePipeManConfHoleSearch extends SearchBase {
    @ApiModelProperty("窨井编号")
    private String manCode;

    public String getManCode() {
        return manCode;
    }

    public void setManCode(String manCode) {
        this.manCode = manCode;
    }

    /**
     * super.equals is never called, so two searches with the same manCode are equal even when
     * their inherited SearchBase state differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ScorePipeManConfHoleSearch)) return false;
        final ScorePipeManConfHoleSearch other = (ScorePipeManConfHoleSearch) o;
        if (!other.canEqual(this)) return false;
        final Object this$manCode = this.getManCode();
        final Object other$manCode = other.getManCode();
        if (this$manCode == null ? other$manCode != null : !this$manCode.equals(other$manCode)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ScorePipeManConfHoleSearch;
    }

    @Override
    public int hashCode() {
        // With manCode null the hash is 1*59+43 = 102, so every search without a code shares that
        // value.
        final int PRIME = 59;
        int result = 1;
        final Object $manCode = this.getManCode();
        result = result * PRIME + ($manCode == null ? 43 : $manCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ScorePipeManConfHoleSearch(manCode=" + this.getManCode() + ")";
    }
}
