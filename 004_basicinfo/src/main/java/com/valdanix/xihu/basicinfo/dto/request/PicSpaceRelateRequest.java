/*
 * No validation constraints are declared, so either list may be null or empty.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class PicSpaceRelateRequest {
    //文件夹的路径集合
    private List<String> paths;
    //需要关联的 图片列表
    private List<String> pics;

}
