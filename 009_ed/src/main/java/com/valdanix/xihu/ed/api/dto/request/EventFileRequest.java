/*
 * Holds one file entry of an event request: the file's id, its position in an ordering, a numeric
 * type code and, for videos, the id of a thumbnail file. The object is a mutable bean whose
 * equality, hash and text form all cover exactly these four fields.
 */
package com.valdanix.xihu.ed.api.dto.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**

 * EventFile dto

 */
@ApiModel(value = "EventFile dto",description = "")
public class EventFileRequest {
	
    /**
     * 文件id
     */
	@ApiModelProperty(value="文件id")
	private String fileId;
	
	/**
     * 顺序
     */
	@ApiModelProperty(value="顺序")
	private Integer indexOrder;
	
	/**
     * 类型  1.图片 2.视频 3.语音 4.文档 5.其他
     */
	@ApiModelProperty(value="类型  1.图片 2.视频 3.语音 4.文档 5.其他")
	private Integer type;
	
	/**视频缩略图**/
	@ApiModelProperty(value="视频缩略图")
	private String videoPicFileId;

	public String getFileId() {
		return fileId;
	}

	public Integer getIndexOrder() {
		return indexOrder;
	}

	public Integer getType() {
		return type;
	}

	public String getVideoPicFileId() {
		return videoPicFileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setIndexOrder(Integer indexOrder) {
		this.indexOrder = indexOrder;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setVideoPicFileId(String videoPicFileId) {
		this.videoPicFileId = videoPicFileId;
	}

	/**
	 * Two requests are equal when every one of the four fields matches; the comparisons are
	 * null-safe, so two null values count as a match.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof EventFileRequest)) return false;
		final EventFileRequest other = (EventFileRequest) o;
		// Asking the other object through canEqual lets a subclass that narrows canEqual refuse
		// equality, so a.equals(b) and b.equals(a) give the same answer.
		if (!other.canEqual((Object) this)) return false;
		final Object this$fileId = this.getFileId();
		final Object other$fileId = other.getFileId();
		if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
		final Object this$indexOrder = this.getIndexOrder();
		final Object other$indexOrder = other.getIndexOrder();
		if (this$indexOrder == null ? other$indexOrder != null : !this$indexOrder.equals(other$indexOrder))
			return false;
		final Object this$type = this.getType();
		final Object other$type = other.getType();
		if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
		final Object this$videoPicFileId = this.getVideoPicFileId();
		final Object other$videoPicFileId = other.getVideoPicFileId();
		if (this$videoPicFileId == null ? other$videoPicFileId != null : !this$videoPicFileId.equals(other$videoPicFileId))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof EventFileRequest;
	}

	public int hashCode() {
		// Each field is folded in as result * 59 plus its hash, with null contributing 43, so the
		// hash agrees with equals. With all fields null the steps are 102, 6061, 357642, 21100921.
		final int PRIME = 59;
		int result = 1;
		final Object $fileId = this.getFileId();
		result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
		final Object $indexOrder = this.getIndexOrder();
		result = result * PRIME + ($indexOrder == null ? 43 : $indexOrder.hashCode());
		final Object $type = this.getType();
		result = result * PRIME + ($type == null ? 43 : $type.hashCode());
		final Object $videoPicFileId = this.getVideoPicFileId();
		result = result * PRIME + ($videoPicFileId == null ? 43 : $videoPicFileId.hashCode());
		return result;
	}

	public String toString() {
		// String concatenation prints any null field as the word null, so this never throws for an
		// empty instance.
		return "EventFileRequest(fileId=" + this.getFileId() + ", indexOrder=" + this.getIndexOrder() + ", type=" + this.getType() + ", videoPicFileId=" + this.getVideoPicFileId() + ")";
	}
}
