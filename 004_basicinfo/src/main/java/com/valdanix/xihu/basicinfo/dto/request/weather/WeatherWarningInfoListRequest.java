/*
 * Declares no fields, so every instance carries no data and all instances compare equal under
 * @Data.
 */
package com.valdanix.xihu.basicinfo.dto.request.weather;

import lombok.Data;

@Data
public class WeatherWarningInfoListRequest {

}
