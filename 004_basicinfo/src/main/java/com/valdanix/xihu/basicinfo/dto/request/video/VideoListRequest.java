/*
 * Request body holding a list of video ids, with Lombok-generated accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.video;

import java.util.List;

import lombok.Data;

@Data
public class VideoListRequest {

    private List<Long> videoIds;

}
