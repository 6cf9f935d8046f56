/*
 * Holds one special-action report entry as a mutable bean of 24 String fields and two lists of
 * DataDTO, with Swagger annotations describing each property. Callers fill it through setters, or
 * by direct field access from the same package, and read it back through getters; no method here
 * checks, converts or defaults a value. equals, hashCode and toString all read the same 26 fields
 * through the getters, so two instances are equal exactly when every field matches, with null
 * matching only null.
 */
package com.valdanix.xihu.thirdpart.api.dto.report;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves every field, including
 * both lists, null until something sets it.
 */
public class SpecialActionDTO {

    /**
     * Like every field in this class it has no access modifier, so code in this package can read
     * or write it without going through the accessor.
     */
    @ApiModelProperty("问题类型")
    String problemType;

    @ApiModelProperty("问题描述")
    String problemDesc;

    /**
     * The getter, the setter and the toString label all repeat this exact spelling. A rename has
     * to change the field, the accessors, equals, hashCode and toString together.
     */
    @ApiModelProperty("问题地址")
    String problemAddreas;

    /**
     * Coordinates are kept as text with no parsing or range check. Because equals compares the
     * strings, "120.1" and "120.10" count as different values.
     */
    @ApiModelProperty("经度")
    String lng;

    @ApiModelProperty("纬度")
    String lat;

    @ApiModelProperty("整改措施")
    String rectifyMeasures;

    /**
     * No date format is enforced here; whatever text is set is stored and compared as it is.
     */
    @ApiModelProperty("整改时间")
    String rectifyTime;

    /**
     * Although the annotation gives it a 1/0 meaning, the class never ties this flag to otherDesc.
     * Setting "1" does not require otherDesc to be filled, and "0" does not clear it.
     */
    @ApiModelProperty("是否有其他说明（1是0否")
    String isOtherDesc;

    @ApiModelProperty("其他说明")
    String otherDesc;

    /**
     * This id string and picturesArr are stored separately and nothing keeps them in step. Both
     * take part in equals and hashCode, so a mismatch between them makes otherwise identical
     * entries unequal.
     */
    @ApiModelProperty("图片id")
    String pictures;

    @ApiModelProperty("视频id")
    String videos;

    @ApiModelProperty("管理单位id")
    String orgDept;

    @ApiModelProperty("项目名称")
    String proName;

    @ApiModelProperty("项目id")
    String proId;

    /**
     * The value is a String here, while SpecialActionItemSelectDTO holds proType as an Integer, so
     * copying between the two needs an explicit conversion.
     */
    @ApiModelProperty("项目类型1涉河审批项目2涉绿审批项目")
    String proType;

    /**
     * These yes/no flags are plain strings. Any value, including null or an empty string, is
     * accepted, and they are compared by exact text.
     */
    @ApiModelProperty("是否审批0否1是")
    String isExam;

    @ApiModelProperty("有无问题0无1有")
    String isProblem;

    /**
     * The codes listed in the annotation are not enforced by the class; any string can be stored.
     */
    @ApiModelProperty("专项行动类型 4高堆土深基坑打桩转为批后监管了；5临时占用违法违章转为批后监管了；6标识标牌国际化；7河水利用")
    String actionType;

    @ApiModelProperty("是否备案0否1是")
    String isRecord;

    @ApiModelProperty("填报单位")
    String reportUnit;

    @ApiModelProperty("河道编号")
    String riverId;

    @ApiModelProperty("河道名称")
    String riverName;

    @ApiModelProperty("填报人")
    String reportMan;

    /**
     * The list reference is kept as given. In equals it is compared with List.equals, which needs
     * the same size and the same elements in the same order, so it depends on DataDTO's own
     * equals.
     */
    @ApiModelProperty("图片")
    List<DataDTO> picturesArr;

    @ApiModelProperty("视频")
    List<DataDTO> videosArr;

    /**
     * This is the last field covered by equals, hashCode and toString. Any field added after it
     * must also be added to all three methods, or equal objects could hash differently.
     */
    @ApiModelProperty("西湖区表id")
    String xihuDistrictId;

    /**
     * Each getter returns the stored field unchanged, with no default in place of null. The list
     * getters return the same list object that is held internally.
     */
    public String getProblemType() {
        return problemType;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public String getProblemAddreas() {
        return problemAddreas;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getRectifyMeasures() {
        return rectifyMeasures;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public String getIsOtherDesc() {
        return isOtherDesc;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public String getPictures() {
        return pictures;
    }

    public String getVideos() {
        return videos;
    }

    public String getOrgDept() {
        return orgDept;
    }

    public String getProName() {
        return proName;
    }

    public String getProId() {
        return proId;
    }

    public String getProType() {
        return proType;
    }

    public String getIsExam() {
        return isExam;
    }

    public String getIsProblem() {
        return isProblem;
    }

    public String getActionType() {
        return actionType;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public String getReportUnit() {
        return reportUnit;
    }

    public String getRiverId() {
        return riverId;
    }

    public String getRiverName() {
        return riverName;
    }

    public String getReportMan() {
        return reportMan;
    }

    public List<DataDTO> getPicturesArr() {
        return picturesArr;
    }

    public List<DataDTO> getVideosArr() {
        return videosArr;
    }

    public String getXihuDistrictId() {
        return xihuDistrictId;
    }

    /**
     * Each setter stores its argument as given, including null, without validation. The list
     * setters keep the caller's list object, so later changes to that list show through this
     * object and change its equals and hashCode results.
     */
    public void setProblemType(final String problemType) {
        this.problemType = problemType;
    }

    public void setProblemDesc(final String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public void setProblemAddreas(final String problemAddreas) {
        this.problemAddreas = problemAddreas;
    }

    public void setLng(final String lng) {
        this.lng = lng;
    }

    public void setLat(final String lat) {
        this.lat = lat;
    }

    public void setRectifyMeasures(final String rectifyMeasures) {
        this.rectifyMeasures = rectifyMeasures;
    }

    public void setRectifyTime(final String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public void setIsOtherDesc(final String isOtherDesc) {
        this.isOtherDesc = isOtherDesc;
    }

    public void setOtherDesc(final String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public void setPictures(final String pictures) {
        this.pictures = pictures;
    }

    public void setVideos(final String videos) {
        this.videos = videos;
    }

    public void setOrgDept(final String orgDept) {
        this.orgDept = orgDept;
    }

    public void setProName(final String proName) {
        this.proName = proName;
    }

    public void setProId(final String proId) {
        this.proId = proId;
    }

    public void setProType(final String proType) {
        this.proType = proType;
    }

    public void setIsExam(final String isExam) {
        this.isExam = isExam;
    }

    public void setIsProblem(final String isProblem) {
        this.isProblem = isProblem;
    }

    public void setActionType(final String actionType) {
        this.actionType = actionType;
    }

    public void setIsRecord(final String isRecord) {
        this.isRecord = isRecord;
    }

    public void setReportUnit(final String reportUnit) {
        this.reportUnit = reportUnit;
    }

    public void setRiverId(final String riverId) {
        this.riverId = riverId;
    }

    public void setRiverName(final String riverName) {
        this.riverName = riverName;
    }

    public void setReportMan(final String reportMan) {
        this.reportMan = reportMan;
    }

    public void setPicturesArr(final List<DataDTO> picturesArr) {
        this.picturesArr = picturesArr;
    }

    public void setVideosArr(final List<DataDTO> videosArr) {
        this.videosArr = videosArr;
    }

    public void setXihuDistrictId(final String xihuDistrictId) {
        this.xihuDistrictId = xihuDistrictId;
    }

    /**
     * Tests identity first, then the runtime type, then canEqual. After that it compares the
     * fields in declaration order and returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpecialActionDTO)) {
            return false;
        }
        final SpecialActionDTO other = (SpecialActionDTO) o;
        // Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
        // canEqual to accept only its own type will refuse equality with a plain instance in both
        // directions.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$problemType = this.getProblemType();
        final Object other$problemType = other.getProblemType();
        // When this side is null, the field matches only if the other side is also null. Otherwise
        // String.equals decides, which is case-sensitive and does not trim whitespace.
        if (this$problemType == null ? other$problemType != null : !this$problemType.equals(other$problemType)) {
            return false;
        }
        final Object this$problemDesc = this.getProblemDesc();
        final Object other$problemDesc = other.getProblemDesc();
        if (this$problemDesc == null ? other$problemDesc != null : !this$problemDesc.equals(other$problemDesc)) {
            return false;
        }
        final Object this$problemAddreas = this.getProblemAddreas();
        final Object other$problemAddreas = other.getProblemAddreas();
        if (this$problemAddreas == null ? other$problemAddreas != null
                : !this$problemAddreas.equals(other$problemAddreas)) {
            return false;
        }
        final Object this$lng = this.getLng();
        final Object other$lng = other.getLng();
        if (this$lng == null ? other$lng != null : !this$lng.equals(other$lng)) {
            return false;
        }
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) {
            return false;
        }
        final Object this$rectifyMeasures = this.getRectifyMeasures();
        final Object other$rectifyMeasures = other.getRectifyMeasures();
        if (this$rectifyMeasures == null ? other$rectifyMeasures != null
                : !this$rectifyMeasures.equals(other$rectifyMeasures)) {
            return false;
        }
        final Object this$rectifyTime = this.getRectifyTime();
        final Object other$rectifyTime = other.getRectifyTime();
        if (this$rectifyTime == null ? other$rectifyTime != null : !this$rectifyTime.equals(other$rectifyTime)) {
            return false;
        }
        final Object this$isOtherDesc = this.getIsOtherDesc();
        final Object other$isOtherDesc = other.getIsOtherDesc();
        if (this$isOtherDesc == null ? other$isOtherDesc != null : !this$isOtherDesc.equals(other$isOtherDesc)) {
            return false;
        }
        final Object this$otherDesc = this.getOtherDesc();
        final Object other$otherDesc = other.getOtherDesc();
        if (this$otherDesc == null ? other$otherDesc != null : !this$otherDesc.equals(other$otherDesc)) {
            return false;
        }
        final Object this$pictures = this.getPictures();
        final Object other$pictures = other.getPictures();
        if (this$pictures == null ? other$pictures != null : !this$pictures.equals(other$pictures)) {
            return false;
        }
        final Object this$videos = this.getVideos();
        final Object other$videos = other.getVideos();
        if (this$videos == null ? other$videos != null : !this$videos.equals(other$videos)) {
            return false;
        }
        final Object this$orgDept = this.getOrgDept();
        final Object other$orgDept = other.getOrgDept();
        if (this$orgDept == null ? other$orgDept != null : !this$orgDept.equals(other$orgDept)) {
            return false;
        }
        final Object this$proName = this.getProName();
        final Object other$proName = other.getProName();
        if (this$proName == null ? other$proName != null : !this$proName.equals(other$proName)) {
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
        final Object this$isExam = this.getIsExam();
        final Object other$isExam = other.getIsExam();
        if (this$isExam == null ? other$isExam != null : !this$isExam.equals(other$isExam)) {
            return false;
        }
        final Object this$isProblem = this.getIsProblem();
        final Object other$isProblem = other.getIsProblem();
        if (this$isProblem == null ? other$isProblem != null : !this$isProblem.equals(other$isProblem)) {
            return false;
        }
        final Object this$actionType = this.getActionType();
        final Object other$actionType = other.getActionType();
        if (this$actionType == null ? other$actionType != null : !this$actionType.equals(other$actionType)) {
            return false;
        }
        final Object this$isRecord = this.getIsRecord();
        final Object other$isRecord = other.getIsRecord();
        if (this$isRecord == null ? other$isRecord != null : !this$isRecord.equals(other$isRecord)) {
            return false;
        }
        final Object this$reportUnit = this.getReportUnit();
        final Object other$reportUnit = other.getReportUnit();
        if (this$reportUnit == null ? other$reportUnit != null : !this$reportUnit.equals(other$reportUnit)) {
            return false;
        }
        final Object this$riverId = this.getRiverId();
        final Object other$riverId = other.getRiverId();
        if (this$riverId == null ? other$riverId != null : !this$riverId.equals(other$riverId)) {
            return false;
        }
        final Object this$riverName = this.getRiverName();
        final Object other$riverName = other.getRiverName();
        if (this$riverName == null ? other$riverName != null : !this$riverName.equals(other$riverName)) {
            return false;
        }
        final Object this$reportMan = this.getReportMan();
        final Object other$reportMan = other.getReportMan();
        if (this$reportMan == null ? other$reportMan != null : !this$reportMan.equals(other$reportMan)) {
            return false;
        }
        final Object this$picturesArr = this.getPicturesArr();
        final Object other$picturesArr = other.getPicturesArr();
        // Two empty lists are equal here, but an empty list and a null list are not, because null
        // matches only null.
        if (this$picturesArr == null ? other$picturesArr != null : !this$picturesArr.equals(other$picturesArr)) {
            return false;
        }
        final Object this$videosArr = this.getVideosArr();
        final Object other$videosArr = other.getVideosArr();
        if (this$videosArr == null ? other$videosArr != null : !this$videosArr.equals(other$videosArr)) {
            return false;
        }
        final Object this$xihuDistrictId = this.getXihuDistrictId();
        final Object other$xihuDistrictId = other.getXihuDistrictId();
        if (this$xihuDistrictId == null ? other$xihuDistrictId != null
                : !this$xihuDistrictId.equals(other$xihuDistrictId)) {
            return false;
        }
        // This return is reached only after all 26 field checks have passed.
        return true;
    }

    /**
     * A subclass that adds fields can override this to accept only its own type, so that mixed
     * comparisons fail both ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SpecialActionDTO;
    }

    /**
     * Folds the fields into one int in the same order equals checks them, so equal objects always
     * produce equal hashes. A null field contributes 43, and the running value is multiplied by 59
     * before each field is added.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Field order changes the result. With problemType "a" (hash 97) and problemDesc null, the
        // first two steps give (59+97)*59+43 = 9247. With the values swapped they give
        // (59+43)*59+97 = 6115.
        int result = 1;
        final Object $problemType = this.getProblemType();
        result = result * PRIME + ($problemType == null ? 43 : $problemType.hashCode());
        final Object $problemDesc = this.getProblemDesc();
        result = result * PRIME + ($problemDesc == null ? 43 : $problemDesc.hashCode());
        final Object $problemAddreas = this.getProblemAddreas();
        result = result * PRIME + ($problemAddreas == null ? 43 : $problemAddreas.hashCode());
        final Object $lng = this.getLng();
        result = result * PRIME + ($lng == null ? 43 : $lng.hashCode());
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $rectifyMeasures = this.getRectifyMeasures();
        result = result * PRIME + ($rectifyMeasures == null ? 43 : $rectifyMeasures.hashCode());
        final Object $rectifyTime = this.getRectifyTime();
        result = result * PRIME + ($rectifyTime == null ? 43 : $rectifyTime.hashCode());
        final Object $isOtherDesc = this.getIsOtherDesc();
        result = result * PRIME + ($isOtherDesc == null ? 43 : $isOtherDesc.hashCode());
        final Object $otherDesc = this.getOtherDesc();
        result = result * PRIME + ($otherDesc == null ? 43 : $otherDesc.hashCode());
        final Object $pictures = this.getPictures();
        result = result * PRIME + ($pictures == null ? 43 : $pictures.hashCode());
        final Object $videos = this.getVideos();
        result = result * PRIME + ($videos == null ? 43 : $videos.hashCode());
        final Object $orgDept = this.getOrgDept();
        result = result * PRIME + ($orgDept == null ? 43 : $orgDept.hashCode());
        final Object $proName = this.getProName();
        result = result * PRIME + ($proName == null ? 43 : $proName.hashCode());
        final Object $proId = this.getProId();
        result = result * PRIME + ($proId == null ? 43 : $proId.hashCode());
        final Object $proType = this.getProType();
        result = result * PRIME + ($proType == null ? 43 : $proType.hashCode());
        final Object $isExam = this.getIsExam();
        result = result * PRIME + ($isExam == null ? 43 : $isExam.hashCode());
        final Object $isProblem = this.getIsProblem();
        result = result * PRIME + ($isProblem == null ? 43 : $isProblem.hashCode());
        final Object $actionType = this.getActionType();
        result = result * PRIME + ($actionType == null ? 43 : $actionType.hashCode());
        final Object $isRecord = this.getIsRecord();
        result = result * PRIME + ($isRecord == null ? 43 : $isRecord.hashCode());
        final Object $reportUnit = this.getReportUnit();
        result = result * PRIME + ($reportUnit == null ? 43 : $reportUnit.hashCode());
        final Object $riverId = this.getRiverId();
        result = result * PRIME + ($riverId == null ? 43 : $riverId.hashCode());
        final Object $riverName = this.getRiverName();
        result = result * PRIME + ($riverName == null ? 43 : $riverName.hashCode());
        final Object $reportMan = this.getReportMan();
        result = result * PRIME + ($reportMan == null ? 43 : $reportMan.hashCode());
        final Object $picturesArr = this.getPicturesArr();
        // A list's hash is built from its elements' hashCode, so changing a stored list, or any
        // field, after this object is placed in a hash-based collection makes it unfindable there.
        result = result * PRIME + ($picturesArr == null ? 43 : $picturesArr.hashCode());
        final Object $videosArr = this.getVideosArr();
        result = result * PRIME + ($videosArr == null ? 43 : $videosArr.hashCode());
        final Object $xihuDistrictId = this.getXihuDistrictId();
        // With 26 multiplications the int overflows and wraps silently. The result is still
        // consistent from call to call, since Java int arithmetic is defined to wrap.
        result = result * PRIME + ($xihuDistrictId == null ? 43 : $xihuDistrictId.hashCode());
        return result;
    }

    /**
     * Lists all 26 fields in declaration order. Null prints as "null", and the lists print through
     * their own toString, which in turn calls DataDTO's toString.
     */
    @Override
    public String toString() {
        return "SpecialActionDTO(problemType=" + this.getProblemType() + ", problemDesc=" + this.getProblemDesc()
                + ", problemAddreas=" + this.getProblemAddreas() + ", lng=" + this.getLng() + ", lat=" + this.getLat()
                + ", rectifyMeasures=" + this.getRectifyMeasures() + ", rectifyTime=" + this.getRectifyTime()
                + ", isOtherDesc=" + this.getIsOtherDesc() + ", otherDesc=" + this.getOtherDesc() + ", pictures="
                + this.getPictures() + ", videos=" + this.getVideos() + ", orgDept=" + this.getOrgDept() + ", proName="
                + this.getProName() + ", proId=" + this.getProId() + ", proType=" + this.getProType() + ", isExam="
                + this.getIsExam() + ", isProblem=" + this.getIsProblem() + ", actionType=" + this.getActionType()
                + ", isRecord=" + this.getIsRecord() + ", reportUnit=" + this.getReportUnit() + ", riverId="
                + this.getRiverId() + ", riverName=" + this.getRiverName() + ", reportMan=" + this.getReportMan()
                + ", picturesArr=" + this.getPicturesArr() + ", videosArr=" + this.getVideosArr() + ", xihuDistrictId="
                + this.getXihuDistrictId() + ")";
    }
}
