/*
 * Fills a new LicProjectInfo from a save request: it copies matching properties, sets the overdue
 * flag from the licence end time and marks the checklist as unsubmitted.
 */
package com.valdanix.xihu.epms.converter;

import com.valdanix.xihu.epms.api.dto.request.LicProjectSaveRequest;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;

import java.time.LocalDateTime;

import org.springframework.beans.BeanUtils;

public class LicProjectInfoConverter {
    public static void convertToLicProjectInfoForAdd(LicProjectSaveRequest request, LicProjectInfo licProjectInfo) {
        BeanUtils.copyProperties(request, licProjectInfo);
        LocalDateTime now = LocalDateTime.now();
        // Licence end time must be non-null after copying. An end time one hour ago gives 1, and
        // one equal to now gives 0.
        if(licProjectInfo.getLicenseEndTime().isBefore(now)) {
            licProjectInfo.setOverdueStatus(1);
        } else {
            licProjectInfo.setOverdueStatus(0);
        }
        licProjectInfo.setChecklistStatus(ChecklistStatusEnum.UNSUBMIT); //新增自动设置为：未提交
    }
}
