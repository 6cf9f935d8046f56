/*
 * Holds two lists of remote-sensing configuration entries, grouped as basic and change; Lombok
 * @Data generates the accessors.
 */
package com.valdanix.xihu.remotesense.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * @projectName xihu
 * @description: 卫星专题图配置返回DTO
 */
@Data
public class RemoteSenseConfigResDTO {

    private List<RemoteSenseConfigDTO> basic;

    private List<RemoteSenseConfigDTO> change;

}
