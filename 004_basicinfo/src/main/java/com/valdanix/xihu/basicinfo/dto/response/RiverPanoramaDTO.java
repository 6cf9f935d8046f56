/*
 * Empty @Data class with no fields to carry.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class RiverPanoramaDTO {

}
