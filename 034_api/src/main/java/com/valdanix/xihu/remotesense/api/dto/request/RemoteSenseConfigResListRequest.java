/*
 * Carries only a list of type codes to match in a lookup.
 */
package com.valdanix.xihu.remotesense.api.dto.request;

import java.util.List;

import lombok.Data;

/**
 * 入参 <br>
 */
@Data
public class RemoteSenseConfigResListRequest {

    private List<String> typeCodes;

}
