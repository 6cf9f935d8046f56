/*
 * Carries a project's id, its type as an Integer, and its name as a plain mutable bean. equals,
 * hashCode and toString use all three fields through the getters, with null matching only null.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;

public class SpecialActionItemSelectDTO {

    @ApiModelProperty("项目id")
    String proId;

    /**
     * Unlike the String proType in SpecialActionDTO, this is a boxed Integer and may be null.
     * equals uses Integer.equals, so it only matches another Integer with the same value.
     */
    @ApiModelProperty("项目类型")
    Integer proType;

    @ApiModelProperty("项目名字")
    String proName;

    public String getProId() {
        return proId;
    }

    public Integer getProType() {
        return proType;
    }

    public String getProName() {
        return proName;
    }

    public void setProId(final String proId) {
        this.proId = proId;
    }

    public void setProType(final Integer proType) {
        this.proType = proType;
    }

    public void setProName(final String proName) {
        this.proName = proName;
    }

    /**
     * Checks identity, type and canEqual first, then compares proId, proType and proName in that
     * order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpecialActionItemSelectDTO)) {
            return false;
        }
        final SpecialActionItemSelectDTO other = (SpecialActionItemSelectDTO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$proId = this.getProId();
        final Object other$proId = other.getProId();
        if (this$proId == null ? other$proId != null : !this$proId.equals(other$proId)) {
            return false;
        }
        final Object this$proType = this.getProType();
        final Object other$proType = other.getProType();
        if (this$proType == null ? other$proType != null : !this$proType.equals(other$proType)) {
            return false;
        }
        final Object this$proName = this.getProName();
        final Object other$proName = other.getProName();
        if (this$proName == null ? other$proName != null : !this$proName.equals(other$proName)) {
            return false;
        }
        return true;
    }

    /**
     * Gives subclasses a hook to refuse equality with this type, which keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SpecialActionItemSelectDTO;
    }

    @Override
    public int hashCode() {
        // With all three fields null, the result is ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $proId = this.getProId();
        result = result * PRIME + ($proId == null ? 43 : $proId.hashCode());
        final Object $proType = this.getProType();
        result = result * PRIME + ($proType == null ? 43 : $proType.hashCode());
        final Object $proName = this.getProName();
        result = result * PRIME + ($proName == null ? 43 : $proName.hashCode());
        return result;
    }

    /**
     * Null fields print as "null", and proType prints as its number.
     */
    @Override
    public String toString() {
        return "SpecialActionItemSelectDTO(proId=" + this.getProId() + ", proType=" + this.getProType() + ", proName="
                + this.getProName() + ")";
    }
}
