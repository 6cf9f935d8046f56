package com.valdanix.xihu.basicinfo.dto.response.eleFen;

import lombok.Data;

@Data
public class EleFenProvinceDTO {

}
