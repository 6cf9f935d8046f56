/*
 * Message payload holding a data code and the time that data was updated.
 */
package com.valdanix.xihu.basicinfo.message.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString, plus the empty and two-argument
 * constructors; the empty one lets a deserializer create the object and then set fields.
 */
@ApiModel(value="数据更新消息dto")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataInfoUpdateDTO {

	/**
	 * 数据编码
	 */
	@ApiModelProperty(value = "数据编码")
	private String code;

	/**
	 * 数据更新时间
	 */
	@ApiModelProperty(value = "数据更新时间")
	private LocalDateTime dataUpdateTime;

}
