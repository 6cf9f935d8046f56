package com.valdanix.xihu.ed.api.dto.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.valdanix.xihu.ed.util.DateTimeHommizationSerializer;

import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @ClassName EventCommentDetailDTO
 * @Description 事件评论记录返回类型
 */
@Data
public class EventCommentDetailDTO {

	/**
     * 评论ID
     */
	private Long id;
	
	/**
     * 评论员工ID
     */
	private Long staffId;
	
	/**
     * 评论员工姓名
     */
	private String staffName;
	
	/**
     * 评论内容
     */
	private String content;
	
	/**
     * 评论时间
     */
	@JsonSerialize(using = DateTimeHommizationSerializer.class)
	private Date time;
	
	/**
     * 详细时间
     */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date timeDetail;
	
	
	/**
     * 下级评论列表
     */
	private List<EventCommentDetailDTO> childEventCommentList;

	/**
	 * 被评论员工ID
	 */
	private Long eventCommentStaffId;

	/**
	 * 被评论员工姓名
	 */
	private String eventCommentStaffName;

	/**
	 * 事件评论图片地址列表
	 */
	private List<String> imageFileUrlList;
}
