package com.valdanix.xihu.basicinfo.dto.form;

import lombok.Data;

@Data
public class FormPageDTO {

}
