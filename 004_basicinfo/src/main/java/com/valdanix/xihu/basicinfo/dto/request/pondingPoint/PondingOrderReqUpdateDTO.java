package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import javax.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/*
* 更新工单
* */
@Data
public class PondingOrderReqUpdateDTO {
    /*
     * 主键ID
     * */
    private  Long id;

    /*
     * 主表ID
     * */
    private Long pondingId;

    /*
     * 指定处置单位
     * */
    @NotNull
    private String curingOrgIds;

    /*
     * 处置内容描述(长文本)
     * */
    private String disposalContent;

    /*
     * 处置时长(小时)
     * */
    private Long timeLength;

    /*
     * 处置完成时间
     * */
    private LocalDateTime disposalTime;

    /*
     * 是否提交(0否,1是)
     * */
    private Integer isSubmit;

    /*
      处置图片
     * */
    private List<String> pictureFiles;

    /*
     * 处置微视频
     * */
    private List<String> videoFiles;

    /*
     * 处置意见
     * */
    private String content;

}
