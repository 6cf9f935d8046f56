/*
 * Holds one station's operating-status check result as a mutable bean of six nullable fields, read
 * and written through getters and setters. equals, hashCode and toString all go through the
 * getters and cover the same six fields, so equal objects hash alike. canEqual lets a subclass
 * keep equality symmetric by refusing plain instances.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * 涉水设施运营情况得分详情DTO
 *
 */
@ApiModel("涉水设施运营情况得分详情DTO")
public class ScoreWadFacOpeDetailDTO {

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "闸泵站id")
    private Long staId;

    /**
     * Display name stored independently of staId. Nothing here keeps the two consistent.
     */
    @ApiModelProperty(value = "闸泵站名称")
    private String stationName;

    /**
     * Status code described as 0 for not normal and 1 for normal. The setter checks nothing, so
     * null or any other Integer is stored as is.
     */
    @ApiModelProperty(value = "是否正常 0非正常、1正常")
    private Integer isNormal;

    /**
     * Check time of the status sample. createTime is separate, and both take part in equals, so
     * the same check recorded at two creation times gives two unequal objects.
     */
    @ApiModelProperty(value = "检测时间")
    private LocalDateTime stcTime;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    public Long getId() {
        return this.id;
    }

    public Long getStaId() {
        return this.staId;
    }

    public String getStationName() {
        return this.stationName;
    }

    public Integer getIsNormal() {
        return this.isNormal;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    /**
     * Setters assign the argument directly, with no validation or copying.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setStaId(final Long staId) {
        this.staId = staId;
    }

    public void setStationName(final String stationName) {
        this.stationName = stationName;
    }

    public void setIsNormal(final Integer isNormal) {
        this.isNormal = isNormal;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreWadFacOpeDetailDTO)) return false;
        final ScoreWadFacOpeDetailDTO other = (ScoreWadFacOpeDetailDTO) o;
        // Calls canEqual on the other object, so a subclass that narrows canEqual makes the
        // comparison fail in both directions rather than only one.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // For each field, both null counts as equal, one null as unequal, and otherwise the
        // field's own equals decides. The comparison stops at the first difference.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$staId = this.getStaId();
        final Object other$staId = other.getStaId();
        if (this$staId == null ? other$staId != null : !this$staId.equals(other$staId)) return false;
        final Object this$stationName = this.getStationName();
        final Object other$stationName = other.getStationName();
        if (this$stationName == null ? other$stationName != null : !this$stationName.equals(other$stationName))
            return false;
        final Object this$isNormal = this.getIsNormal();
        final Object other$isNormal = other.getIsNormal();
        if (this$isNormal == null ? other$isNormal != null : !this$isNormal.equals(other$isNormal)) return false;
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWadFacOpeDetailDTO;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each field multiplies the result by 59 and adds its hash, or 43 for null.
        // With all fields null, the first two steps give 102 and 6061, and overflow wraps
        // silently.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $staId = this.getStaId();
        result = result * PRIME + ($staId == null ? 43 : $staId.hashCode());
        final Object $stationName = this.getStationName();
        result = result * PRIME + ($stationName == null ? 43 : $stationName.hashCode());
        final Object $isNormal = this.getIsNormal();
        result = result * PRIME + ($isNormal == null ? 43 : $isNormal.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all six fields via their getters, and null values print as "null".
        return "ScoreWadFacOpeDetailDTO(id=" + this.getId() +
                ", staId=" + this.getStaId() +
                ", stationName=" + this.getStationName() +
                ", isNormal=" + this.getIsNormal() +
                ", stcTime=" + this.getStcTime() +
                ", createTime=" + this.getCreateTime() +
                ")";
    }
}
