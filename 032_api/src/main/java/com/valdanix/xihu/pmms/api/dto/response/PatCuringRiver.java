package com.valdanix.xihu.pmms.api.dto.response;

import lombok.Data;

/**
* <p>
*  巡检使用的河道信息
* </p>
*/
@Data
public class PatCuringRiver {
}
