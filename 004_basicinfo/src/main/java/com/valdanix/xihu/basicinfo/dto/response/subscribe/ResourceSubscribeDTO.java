package com.valdanix.xihu.basicinfo.dto.response.subscribe;

import lombok.Data;

@Data
public class ResourceSubscribeDTO {

}
