/*
 * Bundles one overall curing score with the list of per-river detail records that belong to it, as
 * a single response object. Both parts are set and read through plain accessors that store and
 * return the same references, so callers share one list instance. equals and hashCode combine the
 * two parts, delegating to the score object's own equality and to the list's element-wise
 * comparison.
 */
package com.valdanix.xihu.index.api.dto.response;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 河道养护得分及其详情包装类
 */
public class ScoreRiverCuringDetailList {

    @ApiModelProperty("河道养护得分")
    private ScoreRiverCuringDTO scoreRiverCuringDTO;

    /**
     * May be null or empty, and nothing here makes sure its entries belong to the score object
     * above.
     */
    @ApiModelProperty("河道养护得分详情集合")
    private List<ScoreRiverCuringDetailDTO> scoreRiverCuringDetailDTOS;

    public ScoreRiverCuringDTO getScoreRiverCuringDTO() {
        return scoreRiverCuringDTO;
    }

    public List<ScoreRiverCuringDetailDTO> getScoreRiverCuringDetailDTOS() {
        return scoreRiverCuringDetailDTOS;
    }

    public void setScoreRiverCuringDTO(final ScoreRiverCuringDTO scoreRiverCuringDTO) {
        this.scoreRiverCuringDTO = scoreRiverCuringDTO;
    }

    public void setScoreRiverCuringDetailDTOS(final List<ScoreRiverCuringDetailDTO> scoreRiverCuringDetailDTOS) {
        this.scoreRiverCuringDetailDTOS = scoreRiverCuringDetailDTOS;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreRiverCuringDetailList)) {
            return false;
        }
        final ScoreRiverCuringDetailList other = (ScoreRiverCuringDetailList) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$scoreRiverCuringDTO = this.getScoreRiverCuringDTO();
        final Object other$scoreRiverCuringDTO = other.getScoreRiverCuringDTO();
        // Delegates to the score object's equals, so this result is only as strict as that class's
        // equality.
        if (this$scoreRiverCuringDTO == null ? other$scoreRiverCuringDTO != null : !this$scoreRiverCuringDTO.equals(other$scoreRiverCuringDTO)) {
            return false;
        }
        final Object this$scoreRiverCuringDetailDTOS = this.getScoreRiverCuringDetailDTOS();
        final Object other$scoreRiverCuringDetailDTOS = other.getScoreRiverCuringDetailDTOS();
        // List equality is order-sensitive and compares elements with
        // ScoreRiverCuringDetailDTO.equals, so the same details in a different order make two
        // wrappers unequal.
        if (this$scoreRiverCuringDetailDTOS == null ? other$scoreRiverCuringDetailDTOS != null : !this$scoreRiverCuringDetailDTOS.equals(other$scoreRiverCuringDetailDTOS)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ScoreRiverCuringDetailList;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 scheme as the detail class: with both parts null the hash is
        // (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $scoreRiverCuringDTO = this.getScoreRiverCuringDTO();
        result = result * PRIME + ($scoreRiverCuringDTO == null ? 43 : $scoreRiverCuringDTO.hashCode());
        final Object $scoreRiverCuringDetailDTOS = this.getScoreRiverCuringDetailDTOS();
        result = result * PRIME + ($scoreRiverCuringDetailDTOS == null ? 43 : $scoreRiverCuringDetailDTOS.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the nested score object and each detail through their own toString, so the output
        // grows with the length of the list.
        return "ScoreRiverCuringDetailList(scoreRiverCuringDTO=" + this.getScoreRiverCuringDTO() + ", scoreRiverCuringDetailDTOS=" + this.getScoreRiverCuringDetailDTOS() + ")";
    }
}
