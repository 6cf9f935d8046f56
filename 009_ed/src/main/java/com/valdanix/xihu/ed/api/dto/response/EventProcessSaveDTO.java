/*
 * Wraps a list of process save requests in one response object with Lombok-generated accessors.
 */
package com.valdanix.xihu.ed.api.dto.response;

import com.valdanix.xihu.ed.api.dto.request.EventProcessSaveRequest;

import java.util.List;

import lombok.Data;

@Data
public class EventProcessSaveDTO {


   /**
    * Elements reuse the request type, so they carry the same fields as the request.
    */
   private List<EventProcessSaveRequest> processes;

}
