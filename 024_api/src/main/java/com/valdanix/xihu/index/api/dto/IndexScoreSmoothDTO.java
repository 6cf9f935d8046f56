/*
 * Holds one scoring result. It has an overall score, six component scores, a warning level with
 * its display name, the calculation time, and a trend flag for the overall score and for each
 * component. Swagger annotations describe every field for generated API docs, and MyBatis-Plus
 * annotations map the key and one trend column. Setters store values as given. The equals,
 * hashCode and toString methods each read all eighteen fields through their getters in the same
 * declaration order, so equal objects produce equal hashes.
 */
package com.valdanix.xihu.index.api.dto;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

/**
 * Swagger shows this title for the model in generated API documentation. It does not change how
 * the fields are stored or compared.
 */
@ApiModel("畅水指数")
public class IndexScoreSmoothDTO {
    /**
     * IdType.INPUT makes MyBatis-Plus use the id value set by the caller as the key instead of
     * generating one. The column name ID is given explicitly here.
     */
    @TableId(value = "ID", type = IdType.INPUT)
    private Long id;

    /**
     * The level and warnLevelName are separate fields. Nothing in this class derives one from the
     * other or keeps them in step, so a caller that changes one must set the other too.
     */
    @ApiModelProperty( " 预警等级")
    private Integer warnLevel;

    @ApiModelProperty("预警等级名称")
    private String warnLevelName;

    /**
     * Component scores are boxed Double, so a missing score is held as null rather than 0. The
     * equals and hashCode methods treat null as a distinct value of its own.
     */
    @ApiModelProperty("河道水位得分")
    private Double riverWaterLevelScore;

    @ApiModelProperty("管网液位得分")
    private Double pipeWaterLevelScore;

    @ApiModelProperty("降雨量得分")
    private Double rainFallScore;

    @ApiModelProperty("管网养护得分")
    private Double pipelineCuringScore;

    @ApiModelProperty("涉水工程得分")
    private Double wadingEngineeringScore;

    @ApiModelProperty("涉水设施得分")
    private Double wadingFacilityScore;

    /**
     * This overall score is stored exactly as set. No code here computes it from the six component
     * scores above, so changing a component does not update it.
     */
    @ApiModelProperty("得分")
    private Double score;

    /**
     * LocalDateTime carries no time zone or offset. Two results compare equal only when date and
     * time match to the nanosecond.
     */
    @ApiModelProperty("计算时间")
    private LocalDateTime stcTime;

    /**
     * The -1/0/1 meaning is stated only in this annotation. Any Integer or null can be stored, and
     * equals, hashCode and toString treat every value the same way.
     */
    @ApiModelProperty("得分趋势 -1下降 0不变 1上升")
    private Integer scoreTrend;

    @ApiModelProperty("河道水位得分趋势")
    private Integer riverWaterLevelScoreTrend;

    @ApiModelProperty("管网液位得分趋势")
    private Integer pipeWaterLevelScoreTrend;

    @ApiModelProperty("降雨量得分趋势")
    private Integer rainFallScoreTrend;

    @ApiModelProperty("管网养护得分趋势")
    private Integer pipelineCuringScoreTrend;

    /**
     * Only this trend field names its column explicitly. The other fields rely on the default
     * MyBatis-Plus mapping from the field name.
     */
    @ApiModelProperty("涉水工程得分趋势")
    @TableField("WADING_ENGINEERING_SCORE_TREND")
    private Integer wadingEngineeringScoreTrend;

    @ApiModelProperty("涉水设施得分趋势")
    private Integer wadingFacilityScoreTrend;

    /**
     * Getters return the stored reference as is. The equals, hashCode and toString methods call
     * these getters instead of reading fields directly, so a subclass that overrides a getter
     * changes all three.
     */
    public Long getId() {
        return this.id;
    }

    public Integer getWarnLevel() {
        return this.warnLevel;
    }

    public String getWarnLevelName() {
        return this.warnLevelName;
    }

    public Double getRiverWaterLevelScore() {
        return this.riverWaterLevelScore;
    }

    public Double getPipeWaterLevelScore() {
        return this.pipeWaterLevelScore;
    }

    public Double getRainFallScore() {
        return this.rainFallScore;
    }

    public Double getPipelineCuringScore() {
        return this.pipelineCuringScore;
    }

    public Double getWadingEngineeringScore() {
        return this.wadingEngineeringScore;
    }

    public Double getWadingFacilityScore() {
        return this.wadingFacilityScore;
    }

    public Double getScore() {
        return this.score;
    }

    public LocalDateTime getStcTime() {
        return this.stcTime;
    }

    public Integer getScoreTrend() {
        return this.scoreTrend;
    }

    public Integer getRiverWaterLevelScoreTrend() {
        return this.riverWaterLevelScoreTrend;
    }

    public Integer getPipeWaterLevelScoreTrend() {
        return this.pipeWaterLevelScoreTrend;
    }

    public Integer getRainFallScoreTrend() {
        return this.rainFallScoreTrend;
    }

    public Integer getPipelineCuringScoreTrend() {
        return this.pipelineCuringScoreTrend;
    }

    public Integer getWadingEngineeringScoreTrend() {
        return this.wadingEngineeringScoreTrend;
    }

    public Integer getWadingFacilityScoreTrend() {
        return this.wadingFacilityScoreTrend;
    }

    /**
     * Every setter keeps whatever it is passed, null included, with no conversion, range check or
     * update of related fields such as warnLevelName or the trend flags.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setWarnLevel(final Integer warnLevel) {
        this.warnLevel = warnLevel;
    }

    public void setWarnLevelName(final String warnLevelName) {
        this.warnLevelName = warnLevelName;
    }

    public void setRiverWaterLevelScore(final Double riverWaterLevelScore) {
        this.riverWaterLevelScore = riverWaterLevelScore;
    }

    public void setPipeWaterLevelScore(final Double pipeWaterLevelScore) {
        this.pipeWaterLevelScore = pipeWaterLevelScore;
    }

    public void setRainFallScore(final Double rainFallScore) {
        this.rainFallScore = rainFallScore;
    }

    public void setPipelineCuringScore(final Double pipelineCuringScore) {
        this.pipelineCuringScore = pipelineCuringScore;
    }

    public void setWadingEngineeringScore(final Double wadingEngineeringScore) {
        this.wadingEngineeringScore = wadingEngineeringScore;
    }

    public void setWadingFacilityScore(final Double wadingFacilityScore) {
        this.wadingFacilityScore = wadingFacilityScore;
    }

    public void setScore(final Double score) {
        this.score = score;
    }

    public void setStcTime(final LocalDateTime stcTime) {
        this.stcTime = stcTime;
    }

    public void setScoreTrend(final Integer scoreTrend) {
        this.scoreTrend = scoreTrend;
    }

    public void setRiverWaterLevelScoreTrend(final Integer riverWaterLevelScoreTrend) {
        this.riverWaterLevelScoreTrend = riverWaterLevelScoreTrend;
    }

    public void setPipeWaterLevelScoreTrend(final Integer pipeWaterLevelScoreTrend) {
        this.pipeWaterLevelScoreTrend = pipeWaterLevelScoreTrend;
    }

    public void setRainFallScoreTrend(final Integer rainFallScoreTrend) {
        this.rainFallScoreTrend = rainFallScoreTrend;
    }

    public void setPipelineCuringScoreTrend(final Integer pipelineCuringScoreTrend) {
        this.pipelineCuringScoreTrend = pipelineCuringScoreTrend;
    }

    public void setWadingEngineeringScoreTrend(final Integer wadingEngineeringScoreTrend) {
        this.wadingEngineeringScoreTrend = wadingEngineeringScoreTrend;
    }

    public void setWadingFacilityScoreTrend(final Integer wadingFacilityScoreTrend) {
        this.wadingFacilityScoreTrend = wadingFacilityScoreTrend;
    }

    /**
     * Compares the eighteen fields in declaration order and returns false at the first mismatch.
     * Each test is null-safe: two nulls match, one null against a value does not, and otherwise
     * the value's own equals decides.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IndexScoreSmoothDTO)) {
            return false;
        } else {
            IndexScoreSmoothDTO other = (IndexScoreSmoothDTO)o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to accept only its own type is then never equal to a plain
            // IndexScoreSmoothDTO in either direction.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block is left by break as soon as the pair matches. Falling
                // through to the return false below it means exactly one side is null or equals
                // reported a difference.
                label203: {
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break label203;
                        }
                    } else if (this$id.equals(other$id)) {
                        break label203;
                    }

                    return false;
                }

                label196: {
                    Object this$warnLevel = this.getWarnLevel();
                    Object other$warnLevel = other.getWarnLevel();
                    if (this$warnLevel == null) {
                        if (other$warnLevel == null) {
                            break label196;
                        }
                    } else if (this$warnLevel.equals(other$warnLevel)) {
                        break label196;
                    }

                    return false;
                }

                // Performs the same null-safe test with early returns instead of a labelled block.
                // The outcome is identical to the labelled form used for the other fields.
                Object this$warnLevelName = this.getWarnLevelName();
                Object other$warnLevelName = other.getWarnLevelName();
                if (this$warnLevelName == null) {
                    if (other$warnLevelName != null) {
                        return false;
                    }
                } else if (!this$warnLevelName.equals(other$warnLevelName)) {
                    return false;
                }

                label182: {
                    // Double.equals compares bit patterns, so 0.0 and -0.0 do not match while two
                    // NaN values do. This differs from the == operator on primitive doubles.
                    Object this$riverWaterLevelScore = this.getRiverWaterLevelScore();
                    Object other$riverWaterLevelScore = other.getRiverWaterLevelScore();
                    if (this$riverWaterLevelScore == null) {
                        if (other$riverWaterLevelScore == null) {
                            break label182;
                        }
                    } else if (this$riverWaterLevelScore.equals(other$riverWaterLevelScore)) {
                        break label182;
                    }

                    return false;
                }

                Object this$pipeWaterLevelScore = this.getPipeWaterLevelScore();
                Object other$pipeWaterLevelScore = other.getPipeWaterLevelScore();
                if (this$pipeWaterLevelScore == null) {
                    if (other$pipeWaterLevelScore != null) {
                        return false;
                    }
                } else if (!this$pipeWaterLevelScore.equals(other$pipeWaterLevelScore)) {
                    return false;
                }

                label168: {
                    Object this$rainFallScore = this.getRainFallScore();
                    Object other$rainFallScore = other.getRainFallScore();
                    if (this$rainFallScore == null) {
                        if (other$rainFallScore == null) {
                            break label168;
                        }
                    } else if (this$rainFallScore.equals(other$rainFallScore)) {
                        break label168;
                    }

                    return false;
                }

                label161: {
                    Object this$pipelineCuringScore = this.getPipelineCuringScore();
                    Object other$pipelineCuringScore = other.getPipelineCuringScore();
                    if (this$pipelineCuringScore == null) {
                        if (other$pipelineCuringScore == null) {
                            break label161;
                        }
                    } else if (this$pipelineCuringScore.equals(other$pipelineCuringScore)) {
                        break label161;
                    }

                    return false;
                }

                label154: {
                    Object this$wadingEngineeringScore = this.getWadingEngineeringScore();
                    Object other$wadingEngineeringScore = other.getWadingEngineeringScore();
                    if (this$wadingEngineeringScore == null) {
                        if (other$wadingEngineeringScore == null) {
                            break label154;
                        }
                    } else if (this$wadingEngineeringScore.equals(other$wadingEngineeringScore)) {
                        break label154;
                    }

                    return false;
                }

                Object this$wadingFacilityScore = this.getWadingFacilityScore();
                Object other$wadingFacilityScore = other.getWadingFacilityScore();
                if (this$wadingFacilityScore == null) {
                    if (other$wadingFacilityScore != null) {
                        return false;
                    }
                } else if (!this$wadingFacilityScore.equals(other$wadingFacilityScore)) {
                    return false;
                }

                label140: {
                    // Compares the stored overall score alone. Two results whose component scores
                    // match but whose overall score differs are still unequal.
                    Object this$score = this.getScore();
                    Object other$score = other.getScore();
                    if (this$score == null) {
                        if (other$score == null) {
                            break label140;
                        }
                    } else if (this$score.equals(other$score)) {
                        break label140;
                    }

                    return false;
                }

                // LocalDateTime.equals compares the full date and time. A null time equals only
                // another null time.
                Object this$stcTime = this.getStcTime();
                Object other$stcTime = other.getStcTime();
                if (this$stcTime == null) {
                    if (other$stcTime != null) {
                        return false;
                    }
                } else if (!this$stcTime.equals(other$stcTime)) {
                    return false;
                }

                label126: {
                    // Integer.equals compares values, so two trends holding 1 match even when they
                    // are separate boxed objects. Plain == would compare references here.
                    Object this$scoreTrend = this.getScoreTrend();
                    Object other$scoreTrend = other.getScoreTrend();
                    if (this$scoreTrend == null) {
                        if (other$scoreTrend == null) {
                            break label126;
                        }
                    } else if (this$scoreTrend.equals(other$scoreTrend)) {
                        break label126;
                    }

                    return false;
                }

                label119: {
                    Object this$riverWaterLevelScoreTrend = this.getRiverWaterLevelScoreTrend();
                    Object other$riverWaterLevelScoreTrend = other.getRiverWaterLevelScoreTrend();
                    if (this$riverWaterLevelScoreTrend == null) {
                        if (other$riverWaterLevelScoreTrend == null) {
                            break label119;
                        }
                    } else if (this$riverWaterLevelScoreTrend.equals(other$riverWaterLevelScoreTrend)) {
                        break label119;
                    }

                    return false;
                }

                label112: {
                    Object this$pipeWaterLevelScoreTrend = this.getPipeWaterLevelScoreTrend();
                    Object other$pipeWaterLevelScoreTrend = other.getPipeWaterLevelScoreTrend();
                    if (this$pipeWaterLevelScoreTrend == null) {
                        if (other$pipeWaterLevelScoreTrend == null) {
                            break label112;
                        }
                    } else if (this$pipeWaterLevelScoreTrend.equals(other$pipeWaterLevelScoreTrend)) {
                        break label112;
                    }

                    return false;
                }

                // The same early-return form as above, applied to the rainfall trend. It is
                // checked after the two earlier trend fields, so a mismatch there is reported
                // first.
                Object this$rainFallScoreTrend = this.getRainFallScoreTrend();
                Object other$rainFallScoreTrend = other.getRainFallScoreTrend();
                if (this$rainFallScoreTrend == null) {
                    if (other$rainFallScoreTrend != null) {
                        return false;
                    }
                } else if (!this$rainFallScoreTrend.equals(other$rainFallScoreTrend)) {
                    return false;
                }

                label98: {
                    Object this$pipelineCuringScoreTrend = this.getPipelineCuringScoreTrend();
                    Object other$pipelineCuringScoreTrend = other.getPipelineCuringScoreTrend();
                    if (this$pipelineCuringScoreTrend == null) {
                        if (other$pipelineCuringScoreTrend == null) {
                            break label98;
                        }
                    } else if (this$pipelineCuringScoreTrend.equals(other$pipelineCuringScoreTrend)) {
                        break label98;
                    }

                    return false;
                }

                label91: {
                    Object this$wadingEngineeringScoreTrend = this.getWadingEngineeringScoreTrend();
                    Object other$wadingEngineeringScoreTrend = other.getWadingEngineeringScoreTrend();
                    if (this$wadingEngineeringScoreTrend == null) {
                        if (other$wadingEngineeringScoreTrend == null) {
                            break label91;
                        }
                    } else if (this$wadingEngineeringScoreTrend.equals(other$wadingEngineeringScoreTrend)) {
                        break label91;
                    }

                    return false;
                }

                // Last of the eighteen checks. Control reaches the final return true only when
                // every field before it has matched.
                Object this$wadingFacilityScoreTrend = this.getWadingFacilityScoreTrend();
                Object other$wadingFacilityScoreTrend = other.getWadingFacilityScoreTrend();
                if (this$wadingFacilityScoreTrend == null) {
                    if (other$wadingFacilityScoreTrend != null) {
                        return false;
                    }
                } else if (!this$wadingFacilityScoreTrend.equals(other$wadingFacilityScoreTrend)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Accepts any IndexScoreSmoothDTO, including subclasses, unless a subclass overrides it. The
     * equals method relies on this hook to keep equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof IndexScoreSmoothDTO;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, multiplying the running result by 59
        // before adding each field's hash. Int arithmetic wraps on overflow without error, so
        // large or negative results are normal.
        int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // A null field adds 43 instead of a hash. With id null, result becomes 1*59+43 = 102
        // before warnLevel is mixed in.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $warnLevel = this.getWarnLevel();
        // Integer.hashCode is the value itself. A warnLevel of 2 after the step above gives
        // 102*59+2 = 6020.
        result = result * PRIME + ($warnLevel == null ? 43 : $warnLevel.hashCode());
        Object $warnLevelName = this.getWarnLevelName();
        result = result * PRIME + ($warnLevelName == null ? 43 : $warnLevelName.hashCode());
        Object $riverWaterLevelScore = this.getRiverWaterLevelScore();
        // Double.hashCode derives from the same bit pattern that equals uses. So 0.0 hashes to 0
        // while -0.0 does not, in line with their being unequal.
        result = result * PRIME + ($riverWaterLevelScore == null ? 43 : $riverWaterLevelScore.hashCode());
        Object $pipeWaterLevelScore = this.getPipeWaterLevelScore();
        result = result * PRIME + ($pipeWaterLevelScore == null ? 43 : $pipeWaterLevelScore.hashCode());
        Object $rainFallScore = this.getRainFallScore();
        result = result * PRIME + ($rainFallScore == null ? 43 : $rainFallScore.hashCode());
        Object $pipelineCuringScore = this.getPipelineCuringScore();
        result = result * PRIME + ($pipelineCuringScore == null ? 43 : $pipelineCuringScore.hashCode());
        Object $wadingEngineeringScore = this.getWadingEngineeringScore();
        result = result * PRIME + ($wadingEngineeringScore == null ? 43 : $wadingEngineeringScore.hashCode());
        Object $wadingFacilityScore = this.getWadingFacilityScore();
        result = result * PRIME + ($wadingFacilityScore == null ? 43 : $wadingFacilityScore.hashCode());
        Object $score = this.getScore();
        result = result * PRIME + ($score == null ? 43 : $score.hashCode());
        Object $stcTime = this.getStcTime();
        // LocalDateTime.hashCode combines its date and time. Equal times therefore always
        // contribute the same amount here.
        result = result * PRIME + ($stcTime == null ? 43 : $stcTime.hashCode());
        Object $scoreTrend = this.getScoreTrend();
        result = result * PRIME + ($scoreTrend == null ? 43 : $scoreTrend.hashCode());
        Object $riverWaterLevelScoreTrend = this.getRiverWaterLevelScoreTrend();
        result = result * PRIME + ($riverWaterLevelScoreTrend == null ? 43 : $riverWaterLevelScoreTrend.hashCode());
        Object $pipeWaterLevelScoreTrend = this.getPipeWaterLevelScoreTrend();
        result = result * PRIME + ($pipeWaterLevelScoreTrend == null ? 43 : $pipeWaterLevelScoreTrend.hashCode());
        Object $rainFallScoreTrend = this.getRainFallScoreTrend();
        result = result * PRIME + ($rainFallScoreTrend == null ? 43 : $rainFallScoreTrend.hashCode());
        Object $pipelineCuringScoreTrend = this.getPipelineCuringScoreTrend();
        result = result * PRIME + ($pipelineCuringScoreTrend == null ? 43 : $pipelineCuringScoreTrend.hashCode());
        Object $wadingEngineeringScoreTrend = this.getWadingEngineeringScoreTrend();
        result = result * PRIME + ($wadingEngineeringScoreTrend == null ? 43 : $wadingEngineeringScoreTrend.hashCode());
        Object $wadingFacilityScoreTrend = this.getWadingFacilityScoreTrend();
        // The last field mixed in. Because each step multiplies by 59, changing the order of these
        // lines would change every hash value while equals stayed the same.
        result = result * PRIME + ($wadingFacilityScoreTrend == null ? 43 : $wadingFacilityScoreTrend.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter. Null fields print as the word null, and
        // stcTime prints in ISO-8601 form through LocalDateTime.toString.
        return "IndexScoreSmoothDTO(id=" + this.getId() + ", warnLevel=" + this.getWarnLevel() + ", warnLevelName=" + this.getWarnLevelName() + ", riverWaterLevelScore=" + this.getRiverWaterLevelScore() + ", pipeWaterLevelScore=" + this.getPipeWaterLevelScore() + ", rainFallScore=" + this.getRainFallScore() + ", pipelineCuringScore=" + this.getPipelineCuringScore() + ", wadingEngineeringScore=" + this.getWadingEngineeringScore() + ", wadingFacilityScore=" + this.getWadingFacilityScore() + ", score=" + this.getScore() + ", stcTime=" + this.getStcTime() + ", scoreTrend=" + this.getScoreTrend() + ", riverWaterLevelScoreTrend=" + this.getRiverWaterLevelScoreTrend() + ", pipeWaterLevelScoreTrend=" + this.getPipeWaterLevelScoreTrend() + ", rainFallScoreTrend=" + this.getRainFallScoreTrend() + ", pipelineCuringScoreTrend=" + this.getPipelineCuringScoreTrend() + ", wadingEngineeringScoreTrend=" + this.getWadingEngineeringScoreTrend() + ", wadingFacilityScoreTrend=" + this.getWadingFacilityScoreTrend() + ")";
    }
}
