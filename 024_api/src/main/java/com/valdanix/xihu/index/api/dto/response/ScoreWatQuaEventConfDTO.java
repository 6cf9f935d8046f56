package com.valdanix.xihu.index.api.dto.response;

import lombok.Data;

/**
 * 水质突发事件处理情况配置表对象ScoreWatQuaEventConf。
 *
 */
@Data
public class ScoreWatQuaEventConfDTO {

	/**
	 * id
	 */
	private Long id;

	/**
	 * 事件类型
	 */
	private Long eventType;

	/**
	 * 事件类型名称
	 */
	private String eventTypeName;

	/**
	 * 得分
	 */
	private Double score;

	/**
	 * 备注说明
	 */
	private String memo;

}
