package com.valdanix.xihu.basicinfo.dto.request.pondingPoint;

import lombok.Data;

/*
* 分配工单请求入参
* */
@Data
public class DistOrderReqDTO {

    /*
    * 指定处置单位(多选用逗号拼接)
    * */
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
     * 处置意见
     * */
    private String content;
}
