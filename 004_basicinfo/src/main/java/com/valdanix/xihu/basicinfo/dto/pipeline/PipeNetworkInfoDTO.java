package com.valdanix.xihu.basicinfo.dto.pipeline;

import lombok.Data;

/**
 * Description:排水管网基本信息结果DTO
 */
@Data
public class PipeNetworkInfoDTO {

    /*
    管线总长
     */
    private Double pipelineLength;
    /*
    检查井总数
     */
    private Long manHoleNum;
    /*
    雨水口总数
     */
    private Long grateNum;

    /*
    雨水管线长度
     */
    private Double rainPipelineLength;
    /*
    雨水检查井数量
     */
    private Long rainManHoleNum;
    /*
    雨水口数量
     */
    private Long rainGrateNum;

    /*
    污水管线长度
     */
    private Double sewagePipelineLength;
    /*
    污水检查井数量
     */
    private Long sewageManHoleNum;
    /*
    污水口数量
     */
    private Long sewageGrateNum;

}
