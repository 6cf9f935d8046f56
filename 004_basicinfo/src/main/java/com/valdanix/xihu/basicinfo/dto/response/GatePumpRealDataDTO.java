package com.valdanix.xihu.basicinfo.dto.response;

import java.util.List;

import lombok.Data;

/**
 * @Description 泵闸实时数据
 */
@Data
public class GatePumpRealDataDTO {

    //泵站实时数据
    private StationDataDTO stationDataDTO;

    //闸门实时数据
    private List<StaSluiceGateDataDTO> staSluiceGateDataDTOList;

    //水泵实时数据
    private List<PumpDataDTO> pumpDataDTOList;

}
