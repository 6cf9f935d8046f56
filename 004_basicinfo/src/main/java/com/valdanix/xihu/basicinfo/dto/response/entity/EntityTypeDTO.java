package com.valdanix.xihu.basicinfo.dto.response.entity;

import lombok.Data;

@Data
public class EntityTypeDTO {

}
