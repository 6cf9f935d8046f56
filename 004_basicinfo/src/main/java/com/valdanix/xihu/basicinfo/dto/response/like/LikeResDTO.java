package com.valdanix.xihu.basicinfo.dto.response.like;

import lombok.Data;

@Data
public class LikeResDTO {

}
