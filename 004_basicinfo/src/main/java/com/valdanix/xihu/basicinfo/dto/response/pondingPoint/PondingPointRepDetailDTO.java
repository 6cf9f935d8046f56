package com.valdanix.xihu.basicinfo.dto.response.pondingPoint;

import java.util.List;

import lombok.Data;

/**
 * 积水点回复详情
 */
@Data
public class PondingPointRepDetailDTO {

    /**
     * 已上报过的上报情况
     */
    private List<PondingPointRepDTO> submittedReplyList;

    /**
     * 当次未上报的回复
     */
    private PondingPointRepDTO unsubmittedReply;

}
