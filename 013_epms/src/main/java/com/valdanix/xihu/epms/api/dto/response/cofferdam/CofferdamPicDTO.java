/*
 * A serializable holder for one cofferdam picture. It combines the file service record (id, fid,
 * name, size, suffix, fullUrl) with the picture row's cofferdam id, picture id, upload time and
 * remark.
 */
package com.valdanix.xihu.epms.api.dto.response.cofferdam;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * A cofferdam picture: its file record joined with the picture row.
 */
@Data
public class CofferdamPicDTO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("文件id")
    private String id;

    @ApiModelProperty("fid")
    private String fid;

    @ApiModelProperty("文件名")
    private String fileName;

    @ApiModelProperty("文件大小")
    private Long fileSize;

    @ApiModelProperty("后缀")
    private String suffix;

    @ApiModelProperty("围堰id")
    private Long cofferdamId;

    @ApiModelProperty("图片id")
    private String picId;

    @ApiModelProperty("上传时间")
    private LocalDateTime uploadTime;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("完整路径")
    private String fullUrl;
}
