/*
 * Implements VideoApi as a Spring component in which listing, camera lookup and warn-state update
 * do no work and each return the inherited callbackResult.
 */
package com.valdanix.xihu.basicinfo.api.callback;

import com.valdanix.xihu.basicinfo.api.VideoApi;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.common.api.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class VideoCallBack extends AbstractClientCallback implements VideoApi {
    @Override
    public Result<List<VideoDTO>> list() {
        return callbackResult;
    }

    @Override
    public Result<VideoDTO> findByCameraId(@RequestParam("cameraId") String cameraId) {
        // The cameraId value is never read, so any camera, or null, gets the same answer.
        return callbackResult;
    }

    @Override
    public Result<Boolean> modifyWarnStateById(VideoDTO videoDTO) {
        return callbackResult;
    }
}
