/*
 * Problem record on an entity, typed by an integer code and its name, carrying separate lists of
 * picture files and video files.
 */
package com.valdanix.xihu.basicinfo.dto.response.like;

import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;

import java.util.List;

import lombok.Data;

@Data
public class PresenProblemResDTO {

    private Integer entityType;

    private String entityTypeName;

    private Long id;

    private List<FileDTO> picList;

    private List<VideoFileDTO> videoList;

    private Long entityId;

}
