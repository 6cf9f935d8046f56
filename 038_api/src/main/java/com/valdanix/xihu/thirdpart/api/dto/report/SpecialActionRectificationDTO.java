/*
 * Carries rectification data for one record: its id, a list of DataDTO pictures, a separate
 * picture-id string and a result text, in a mutable bean. equals, hashCode and toString read all
 * four fields through the getters and treat null as equal only to null.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class SpecialActionRectificationDTO {

    /**
     * The id is a free String with no format check. It is compared by exact text in equals.
     */
    @ApiModelProperty("临时占用id")
    String id;

    /**
     * The list reference is stored exactly as set, and List.equals compares it by size, element
     * order and DataDTO's equals.
     */
    @ApiModelProperty("图片")
    List<DataDTO> picturesRectification;

    /**
     * This string is stored apart from picturesRectification and nothing keeps the two in step. A
     * difference in either one makes two instances unequal.
     */
    @ApiModelProperty("图片id")
    String rectificationPic;

    @ApiModelProperty("整改原因")
    String rectificationResults;

    public String getId() {
        return id;
    }

    public List<DataDTO> getPicturesRectification() {
        return picturesRectification;
    }

    public String getRectificationPic() {
        return rectificationPic;
    }

    public String getRectificationResults() {
        return rectificationResults;
    }

    public void setId(final String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list object, so later changes to that list alter this object's equals and
     * hashCode results.
     */
    public void setPicturesRectification(final List<DataDTO> picturesRectification) {
        this.picturesRectification = picturesRectification;
    }

    public void setRectificationPic(final String rectificationPic) {
        this.rectificationPic = rectificationPic;
    }

    public void setRectificationResults(final String rectificationResults) {
        this.rectificationResults = rectificationResults;
    }

    /**
     * Runs the identity, type and canEqual checks first, then compares the four fields in
     * declaration order and returns false at the first one that differs.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpecialActionRectificationDTO)) {
            return false;
        }
        final SpecialActionRectificationDTO other = (SpecialActionRectificationDTO) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$picturesRectification = this.getPicturesRectification();
        final Object other$picturesRectification = other.getPicturesRectification();
        // An empty list and a null list do not match here, because null matches only null.
        if (this$picturesRectification == null ? other$picturesRectification != null
                : !this$picturesRectification.equals(other$picturesRectification)) {
            return false;
        }
        final Object this$rectificationPic = this.getRectificationPic();
        final Object other$rectificationPic = other.getRectificationPic();
        if (this$rectificationPic == null ? other$rectificationPic != null
                : !this$rectificationPic.equals(other$rectificationPic)) {
            return false;
        }
        final Object this$rectificationResults = this.getRectificationResults();
        final Object other$rectificationResults = other.getRectificationResults();
        if (this$rectificationResults == null ? other$rectificationResults != null
                : !this$rectificationResults.equals(other$rectificationResults)) {
            return false;
        }
        return true;
    }

    /**
     * Asked of the other object so that a subclass overriding it can refuse equality in both
     * directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SpecialActionRectificationDTO;
    }

    /**
     * Uses the same 59 multiplier and 43-for-null scheme as the other report DTOs. With all four
     * fields null the result is 357642*59+43 = 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $picturesRectification = this.getPicturesRectification();
        result = result * PRIME + ($picturesRectification == null ? 43 : $picturesRectification.hashCode());
        final Object $rectificationPic = this.getRectificationPic();
        result = result * PRIME + ($rectificationPic == null ? 43 : $rectificationPic.hashCode());
        final Object $rectificationResults = this.getRectificationResults();
        result = result * PRIME + ($rectificationResults == null ? 43 : $rectificationResults.hashCode());
        return result;
    }

    /**
     * The list is rendered through its own toString, so the output depends on DataDTO's toString.
     * Null fields print as "null".
     */
    @Override
    public String toString() {
        return "SpecialActionRectificationDTO(id=" + this.getId() + ", picturesRectification="
                + this.getPicturesRectification() + ", rectificationPic=" + this.getRectificationPic()
                + ", rectificationResults=" + this.getRectificationResults() + ")";
    }
}
