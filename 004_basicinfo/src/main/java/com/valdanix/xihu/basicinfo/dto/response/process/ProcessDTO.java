package com.valdanix.xihu.basicinfo.dto.response.process;

import lombok.Data;

@Data
public class ProcessDTO {

}
