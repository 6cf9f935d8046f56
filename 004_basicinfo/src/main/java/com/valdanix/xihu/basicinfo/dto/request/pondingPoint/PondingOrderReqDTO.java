package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/*
* 内涝请求入参
* */
@Data
public class PondingOrderReqDTO {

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
    private Long curingOrgId;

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
     图片
     * */
    private List<String> pictureFiles;

    /*
    *微视频
    * */
    private List<String> videoFiles;



}
