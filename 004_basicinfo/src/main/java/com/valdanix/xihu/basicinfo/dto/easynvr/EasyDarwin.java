/*
 * Generic envelope pairing a response header with a body of type T.
 */
package com.valdanix.xihu.basicinfo.dto.easynvr;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class EasyDarwin<T> {
    private T Body;

    private EasynvrHeader Header;
}
