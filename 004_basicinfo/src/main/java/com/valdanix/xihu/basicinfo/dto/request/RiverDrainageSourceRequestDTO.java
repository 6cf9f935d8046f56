/*
 * Adds no fields; every value comes from SearchBase.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.SearchBase;

import lombok.Data;

@Data
public class RiverDrainageSourceRequestDTO extends SearchBase {

}
