/*
 * Outer wrapper whose single field holds the EasyDarwin header-and-body envelope for type T.
 */
package com.valdanix.xihu.basicinfo.dto.easynvr;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EasynvrRestResult<T> {

    /**
     * 结果
     */
    private EasyDarwin<T> EasyDarwin;
}
