/*
 * Carries one water-distribution scoring result out of the API: a station count, three sub-scores
 * each paired with a share value, a total, two timestamps and a paged list of ScoreStaWatDisDTO
 * rows as details. The class does no calculation of its own. Callers fill it through the setters
 * and read it through the getters, and nothing checks that the shares or the total agree with the
 * sub-scores. equals, hashCode and toString each read all twelve fields through their getters, so
 * the three stay consistent only while each of them lists the same fields.
 */
package com.valdanix.xihu.index.api.dto.response;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * The ApiModel and ApiModelProperty labels only describe the class and its fields in the Swagger
 * model. They add no validation and no required flags.
 */
@ApiModel("引配水得dto")
public class ScoreWatDisDTO {
    @ApiModelProperty("主键")
    private Long id;
    @ApiModelProperty(" 闸泵站数量")
    private Integer staNum;
    @ApiModelProperty("配水量得分")
    private Double disWatYieldScore;
    @ApiModelProperty("配水量得分占比")
    private Double disWatYieldScorePer;
    @ApiModelProperty("进水水质得分")
    private Double inWatQuaScore;
    @ApiModelProperty("进水水质得分占比")
    private Double inWatQuaScorePer;
    @ApiModelProperty("闸泵站运行时间得分")
    private Double staRunTimeScore;
    @ApiModelProperty("闸泵站运行时间得分占比")
    private Double staRunTimeScorePer;
    @ApiModelProperty("总得分")
    private Double scoreTotal;
    @ApiModelProperty("采集时间")
    private LocalDateTime stcTime;
    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;
    @ApiModelProperty("详情信息")
    private Page<ScoreStaWatDisDTO> details;

    public Long getId() {
        return this.id;
    }

    public Integer getStaNum() {
        return this.staNum;
    }

    public Double getDisWatYieldScore() {
        return this.disWatYieldScore;
    }

    public Double getDisWatYieldScorePer() {
        return this.disWatYieldScorePer;
    }

    public Double getInWatQuaScore() {
        return this.inWatQuaScore;
    }

    public Double getInWatQuaScorePer() {
        return this.inWatQuaScorePer;
    }

    public Double getStaRunTimeScore() {
        return this.staRunTimeScore;
    }

    public Double getStaRunTimeScorePer() {
        return this.staRunTimeScorePer;
    }

    public Double getScoreTotal() {
        return this.scoreTotal;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public LocalDateTime getCreateTime() {
        return this.createTime;
    }

    /**
     * Returns the stored Page reference, not a copy. Changes the caller makes to it are visible
     * through this DTO.
     */
    public Page<ScoreStaWatDisDTO> getDetails() {
        return this.details;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setStaNum(final Integer staNum) {
        this.staNum = staNum;
    }

    public void setDisWatYieldScore(final Double disWatYieldScore) {
        this.disWatYieldScore = disWatYieldScore;
    }

    public void setDisWatYieldScorePer(final Double disWatYieldScorePer) {
        this.disWatYieldScorePer = disWatYieldScorePer;
    }

    public void setInWatQuaScore(final Double inWatQuaScore) {
        this.inWatQuaScore = inWatQuaScore;
    }

    public void setInWatQuaScorePer(final Double inWatQuaScorePer) {
        this.inWatQuaScorePer = inWatQuaScorePer;
    }

    public void setStaRunTimeScore(final Double staRunTimeScore) {
        this.staRunTimeScore = staRunTimeScore;
    }

    public void setStaRunTimeScorePer(final Double staRunTimeScorePer) {
        this.staRunTimeScorePer = staRunTimeScorePer;
    }

    public void setScoreTotal(final Double scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the caller's Page reference as it is. Later changes to that Page show up here too.
     */
    public void setDetails(final Page<ScoreStaWatDisDTO> details) {
        this.details = details;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
     * count as equal, but a null and a non-null do not.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreWatDisDTO)) {
            return false;
        }
        final ScoreWatDisDTO other = (ScoreWatDisDTO) o;
        // The other object's canEqual is asked, not this one's. That keeps equality symmetric when
        // a subclass overrides canEqual to refuse plain ScoreWatDisDTO instances.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$staNum = this.getStaNum();
        final Object other$staNum = other.getStaNum();
        if (this$staNum == null ? other$staNum != null : !this$staNum.equals(other$staNum)) {
            return false;
        }
        final Object this$disWatYieldScore = this.getDisWatYieldScore();
        final Object other$disWatYieldScore = other.getDisWatYieldScore();
        // Double.equals compares bit patterns, unlike ==. So two NaN scores count as equal here,
        // while 0.0 and -0.0 do not.
        if (this$disWatYieldScore == null ? other$disWatYieldScore != null
                : !this$disWatYieldScore.equals(other$disWatYieldScore)) {
            return false;
        }
        final Object this$disWatYieldScorePer = this.getDisWatYieldScorePer();
        final Object other$disWatYieldScorePer = other.getDisWatYieldScorePer();
        if (this$disWatYieldScorePer == null ? other$disWatYieldScorePer != null
                : !this$disWatYieldScorePer.equals(other$disWatYieldScorePer)) {
            return false;
        }
        final Object this$inWatQuaScore = this.getInWatQuaScore();
        final Object other$inWatQuaScore = other.getInWatQuaScore();
        if (this$inWatQuaScore == null ? other$inWatQuaScore != null : !this$inWatQuaScore.equals(other$inWatQuaScore)) {
            return false;
        }
        final Object this$inWatQuaScorePer = this.getInWatQuaScorePer();
        final Object other$inWatQuaScorePer = other.getInWatQuaScorePer();
        if (this$inWatQuaScorePer == null ? other$inWatQuaScorePer != null
                : !this$inWatQuaScorePer.equals(other$inWatQuaScorePer)) {
            return false;
        }
        final Object this$staRunTimeScore = this.getStaRunTimeScore();
        final Object other$staRunTimeScore = other.getStaRunTimeScore();
        if (this$staRunTimeScore == null ? other$staRunTimeScore != null
                : !this$staRunTimeScore.equals(other$staRunTimeScore)) {
            return false;
        }
        final Object this$staRunTimeScorePer = this.getStaRunTimeScorePer();
        final Object other$staRunTimeScorePer = other.getStaRunTimeScorePer();
        if (this$staRunTimeScorePer == null ? other$staRunTimeScorePer != null
                : !this$staRunTimeScorePer.equals(other$staRunTimeScorePer)) {
            return false;
        }
        final Object this$scoreTotal = this.getScoreTotal();
        final Object other$scoreTotal = other.getScoreTotal();
        if (this$scoreTotal == null ? other$scoreTotal != null : !this$scoreTotal.equals(other$scoreTotal)) {
            return false;
        }
        final Object this$stcTime = this.getStcTime();
        final Object other$stcTime = other.getStcTime();
        // LocalDateTime.equals compares the full date and time down to the nanosecond, so
        // timestamps differing only in sub-second parts are unequal.
        if (this$stcTime == null ? other$stcTime != null : !this$stcTime.equals(other$stcTime)) {
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$details = this.getDetails();
        final Object other$details = other.getDetails();
        // The detail pages are compared by the Page class's own equals. The result depends on how
        // that class defines equality.
        if (this$details == null ? other$details != null : !this$details.equals(other$details)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals and hashCode, so that
     * it and its base class are never judged equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ScoreWatDisDTO;
    }

    /**
     * Mixes the same twelve fields as equals, so equal objects get equal hashes, and a null field
     * adds 43. With id and staNum both null, the first two steps give 1*59+43 = 102 and 102*59+43
     * = 6061. Later steps may overflow int and wrap silently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $staNum = this.getStaNum();
        result = result * PRIME + ($staNum == null ? 43 : $staNum.hashCode());
        final Object $disWatYieldScore = this.getDisWatYieldScore();
        result = result * PRIME + ($disWatYieldScore == null ? 43 : $disWatYieldScore.hashCode());
        final Object $disWatYieldScorePer = this.getDisWatYieldScorePer();
        result = result * PRIME + ($disWatYieldScorePer == null ? 43 : $disWatYieldScorePer.hashCode());
        final Object $inWatQuaScore = this.getInWatQuaScore();
        result = result * PRIME + ($inWatQuaScore == null ? 43 : $inWatQuaScore.hashCode());
        final Object $inWatQuaScorePer = this.getInWatQuaScorePer();
        result = result * PRIME + ($inWatQuaScorePer == null ? 43 : $inWatQuaScorePer.hashCode());
        final Object $staRunTimeScore = this.getStaRunTimeScore();
        result = result * PRIME + ($staRunTimeScore == null ? 43 : $staRunTimeScore.hashCode());
        final Object $staRunTimeScorePer = this.getStaRunTimeScorePer();
        result = result * PRIME + ($staRunTimeScorePer == null ? 43 : $staRunTimeScorePer.hashCode());
        final Object $scoreTotal = this.getScoreTotal();
        result = result * PRIME + ($scoreTotal == null ? 43 : $scoreTotal.hashCode());
        final Object $stcTime = this.getStcTime();
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $details = this.getDetails();
        result = result * PRIME + ($details == null ? 43 : $details.hashCode());
        return result;
    }

    /**
     * String concatenation prints null fields as "null". The details part is rendered by the
     * Page's own toString.
     */
    public String toString() {
        return "ScoreWatDisDTO(id=" + this.getId() + ", staNum=" + this.getStaNum() + ", disWatYieldScore=" + this
                .getDisWatYieldScore() + ", disWatYieldScorePer=" + this.getDisWatYieldScorePer() + ", inWatQuaScore=" + this
                .getInWatQuaScore() + ", inWatQuaScorePer=" + this.getInWatQuaScorePer() + ", staRunTimeScore=" + this
                .getStaRunTimeScore() + ", staRunTimeScorePer=" + this.getStaRunTimeScorePer() + ", scoreTotal=" + this
                .getScoreTotal() + ", stcTime=" + this.getStcTime() + ", createTime=" + this.getCreateTime() + ", details=" + this
                .getDetails() + ")";
    }
}
