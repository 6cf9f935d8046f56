/*
 * Request body for approving a shoreline-occupation rectification, carrying the record id, a
 * rectification result text of at most 200 characters, and image references joined by commas into
 * one string. Equality, hashing and text form are all based on the same three fields.
 */
package com.valdanix.xihu.pmms.api.dto.request.specialaction;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

/**
 * @description: 岸线占用整改审批
 **/
public class OccupationIllegalApprovalReq {
    @ApiModelProperty("ID")
    Long id;

    /**
     * The 200-character cap applies only when Bean Validation runs on this object, and a null
     * value passes it.
     */
    @Size(max = 200, message = "整改结果最多要求200个字")
    @ApiModelProperty("整改结果")
    String mendResult;

    @ApiModelProperty("审批图片 - 多个用逗号拼接")
    String approvalImgList;

    public Long getId() {
        return this.id;
    }

    public String getMendResult() {
        return this.mendResult;
    }

    public String getApprovalImgList() {
        return this.approvalImgList;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMendResult(final String mendResult) {
        this.mendResult = mendResult;
    }

    public void setApprovalImgList(final String approvalImgList) {
        this.approvalImgList = approvalImgList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OccupationIllegalApprovalReq)) return false;
        final OccupationIllegalApprovalReq other = (OccupationIllegalApprovalReq) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality,
        // which keeps equals symmetric between parent and subclass instances.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Two null ids count as equal, but a null id never equals a non-null one; the next two
        // fields follow the same rule.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$mendResult = this.getMendResult();
        final Object other$mendResult = other.getMendResult();
        if (this$mendResult == null ? other$mendResult != null : !this$mendResult.equals(other$mendResult))
            return false;
        final Object this$approvalImgList = this.getApprovalImgList();
        final Object other$approvalImgList = other.getApprovalImgList();
        if (this$approvalImgList == null ? other$approvalImgList != null : !this$approvalImgList.equals(other$approvalImgList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OccupationIllegalApprovalReq;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field folds in as result times 59 plus its hash, with 43 standing in for null, so
        // an all-null request hashes to ((1*59+43)*59+43)*59+43 = 357642.
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $mendResult = this.getMendResult();
        result = result * PRIME + ($mendResult == null ? 43 : $mendResult.hashCode());
        final Object $approvalImgList = this.getApprovalImgList();
        result = result * PRIME + ($approvalImgList == null ? 43 : $approvalImgList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OccupationIllegalApprovalReq(id=" + this.getId() + ", mendResult=" + this.getMendResult() + ", approvalImgList=" + this.getApprovalImgList() + ")";
    }
}
