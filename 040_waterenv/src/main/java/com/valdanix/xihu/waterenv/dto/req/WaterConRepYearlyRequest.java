/*
 * Holds the filters and sort settings for a yearly water-quality comparison report request: a
 * time, a river id, a section id, a comma-separated list of combined grades, a change direction, a
 * sort field and a sort direction. Besides the plain accessors, getSynthesizeDecideList turns the
 * grade string into a list of longs. equals, hashCode and toString each cover all seven fields,
 * and canEqual decides whether another instance may be equal.
 */
package com.valdanix.xihu.waterenv.dto.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description :  水质对比年度报告
 */
@ApiModel(value = "水质对比年度报告")
public class WaterConRepYearlyRequest {
    @ApiModelProperty(value = "时间")
    private Long time;

    @ApiModelProperty(value = "河道id")
    private Long riverId;

    @ApiModelProperty(value = "断面id")
    private Long fractureSurfaceId;

    /**
     * Kept as the raw text that was sent and parsed only when getSynthesizeDecideList is called,
     * so setting malformed text never fails here.
     */
    @ApiModelProperty(value = "综合判定,逗号隔开，如：1,2")
    private String synthesizeDecide;

    /**
     * Stored as given, and nothing in this class limits it to the values listed in its annotation.
     */
    @ApiModelProperty(value = "1上升，2下降，3不变")
    private Integer change;

    @ApiModelProperty(value = "排序字段 synthesizeDecide")
    private String orderIndex;
    /**
     * Although a blank line follows it, this annotation still applies to orderBy, because an
     * annotation attaches to the next declaration.
     */
    @ApiModelProperty(value = "顺序 asc  或者 desc")

    private String orderBy;
    /**
     * Returns null when synthesizeDecide is null or empty. Otherwise it trims the whole string,
     * splits it on commas, drops empty pieces and parses each piece as a Long. For example, "1,,2
     * " becomes "1,,2", then ["1","","2"], then [1, 2].
     */
    public List<Long> getSynthesizeDecideList() {
        List<Long> l = null;
        if (StringUtils.isNotEmpty(synthesizeDecide)) {
            try {
                // Only the whole string is trimmed, not each piece, so "1, 2" yields " 2", which
                // Long.parseLong rejects with a NumberFormatException.
                l = Arrays.asList(synthesizeDecide.trim().split(",")).stream().filter(t -> StringUtils.isNotEmpty(t))
                        .map(s -> Long.parseLong(s)).collect(Collectors.toList());
            } catch (Exception e) {
                // Any parse failure leaves the list null, so callers get null for both missing and
                // unparsable input and cannot tell the two apart.
                e.printStackTrace();
            }
        }
        // Builds a new list on every call; it is derived from synthesizeDecide and not stored.
        return l;
    }

    public Long getTime() {
        return this.time;
    }

    public Long getRiverId() {
        return this.riverId;
    }

    public Long getFractureSurfaceId() {
        return this.fractureSurfaceId;
    }

    public String getSynthesizeDecide() {
        return this.synthesizeDecide;
    }

    public Integer getChange() {
        return this.change;
    }

    public String getOrderIndex() {
        return this.orderIndex;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public void setTime(final Long time) {
        this.time = time;
    }

    public void setRiverId(final Long riverId) {
        this.riverId = riverId;
    }

    public void setFractureSurfaceId(final Long fractureSurfaceId) {
        this.fractureSurfaceId = fractureSurfaceId;
    }

    public void setSynthesizeDecide(final String synthesizeDecide) {
        this.synthesizeDecide = synthesizeDecide;
    }

    public void setChange(final Integer change) {
        this.change = change;
    }

    public void setOrderIndex(final String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setOrderBy(final String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Compares all seven fields, treating two nulls as equal. It also requires
     * other.canEqual(this), so a subclass that overrides canEqual is not equal to a plain instance
     * in either direction.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof WaterConRepYearlyRequest)) return false;
        final WaterConRepYearlyRequest other = (WaterConRepYearlyRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
        final Object this$riverId = this.getRiverId();
        final Object other$riverId = other.getRiverId();
        if (this$riverId == null ? other$riverId != null : !this$riverId.equals(other$riverId)) return false;
        final Object this$fractureSurfaceId = this.getFractureSurfaceId();
        final Object other$fractureSurfaceId = other.getFractureSurfaceId();
        if (this$fractureSurfaceId == null ? other$fractureSurfaceId != null : !this$fractureSurfaceId.equals(other$fractureSurfaceId))
            return false;
        final Object this$synthesizeDecide = this.getSynthesizeDecide();
        final Object other$synthesizeDecide = other.getSynthesizeDecide();
        if (this$synthesizeDecide == null ? other$synthesizeDecide != null : !this$synthesizeDecide.equals(other$synthesizeDecide))
            return false;
        final Object this$change = this.getChange();
        final Object other$change = other.getChange();
        if (this$change == null ? other$change != null : !this$change.equals(other$change)) return false;
        final Object this$orderIndex = this.getOrderIndex();
        final Object other$orderIndex = other.getOrderIndex();
        if (this$orderIndex == null ? other$orderIndex != null : !this$orderIndex.equals(other$orderIndex))
            return false;
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WaterConRepYearlyRequest;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds the
     * field's hash, or 43 when the field is null. For example, a null time gives 1*59+43 = 102
     * after the first step. Objects that are equal therefore get the same hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $time = this.getTime();
        result = result * PRIME + ($time == null ? 43 : $time.hashCode());
        final Object $riverId = this.getRiverId();
        result = result * PRIME + ($riverId == null ? 43 : $riverId.hashCode());
        final Object $fractureSurfaceId = this.getFractureSurfaceId();
        result = result * PRIME + ($fractureSurfaceId == null ? 43 : $fractureSurfaceId.hashCode());
        final Object $synthesizeDecide = this.getSynthesizeDecide();
        result = result * PRIME + ($synthesizeDecide == null ? 43 : $synthesizeDecide.hashCode());
        final Object $change = this.getChange();
        result = result * PRIME + ($change == null ? 43 : $change.hashCode());
        final Object $orderIndex = this.getOrderIndex();
        result = result * PRIME + ($orderIndex == null ? 43 : $orderIndex.hashCode());
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        return result;
    }

    /**
     * Prints the raw synthesizeDecide string, not the parsed list.
     */
    public String toString() {
        return "WaterConRepYearlyRequest(time=" + this.getTime() + ", riverId=" + this.getRiverId() + ", fractureSurfaceId=" + this.getFractureSurfaceId() + ", synthesizeDecide=" + this.getSynthesizeDecide() + ", change=" + this.getChange() + ", orderIndex=" + this.getOrderIndex() + ", orderBy=" + this.getOrderBy() + ")";
    }
}
