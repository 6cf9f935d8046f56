package com.valdanix.xihu.basicinfo.dto.request.like;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.ToString;

/**
 * 点赞反馈提意见Req DTO
 */
@ToString
@Data
public class AdviceReqDTO {

	/**意见内容*/
	@NotEmpty(message = "请填写意见内容")
	private String adviceContent;

	/**
	 * 主体id
	 */
	@NotNull(message = "主体id不能为空")
	private Long entityId;

	/**
	 * 主体名称
	 */
	@NotEmpty(message = "主体名称不能为空")
	private String entityName;

	/**
	 * 主体类型
	 */
	@NotNull(message = "主体类型不能为空")
	private Integer entityType;

}
