package com.valdanix.xihu.basicinfo.dto.response.icon;

import lombok.Data;

@Data
public class EntityIconItemListDTO {

}
