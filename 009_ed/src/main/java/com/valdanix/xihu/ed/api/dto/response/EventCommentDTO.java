/*
 * Holds one comment on an event, with Lombok generating getters, setters, equals, hashCode and
 * toString for its fields.
 */
package com.valdanix.xihu.ed.api.dto.response;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class EventCommentDTO {
	private Long id;

	private Long staffId;

	private Long eventId;

	private String content;

	private Date time;

	private Long eventCommentId;

	private Long eventCommentStaffId;

	private List<String> imageFileUrlList;
}
