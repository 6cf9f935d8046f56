/*
 * Spring bean whose one method hands off to CofferdamService.updatePicUpdatedState; all of the
 * logic and any failures live in that service.
 */
package com.valdanix.xihu.epms.job;

import com.valdanix.xihu.epms.service.CofferdamService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component(value = "cofferdamPicUpdatedQuatz")
public class CofferdamPicUpdatedQuatz {
    @Resource
    private CofferdamService cofferdamService;

    public void updateCofferdamPicUpdateStatus() {
        cofferdamService.updatePicUpdatedState();
    }
}
