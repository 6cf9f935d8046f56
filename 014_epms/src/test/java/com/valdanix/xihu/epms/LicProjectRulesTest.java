/*
 * Tests drive the LicProject aggregate in memory: project() builds one with a chosen licence
 * status, one domain call follows, and each test checks either the emitted change or the thrown
 * message. inspectedAt reduces an updateInspection call to the status in its first
 * LicProjectInspectionStatusUpdated, or null when nothing was emitted, and then clears the changes
 * so that later calls on the same project are read separately. The weekly test derives its
 * expected result from the real clock.
 */
package com.valdanix.xihu.epms;

import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.domain.LicProject;
import com.valdanix.xihu.epms.domain.event.LicProjectInspectionStatusUpdated;
import com.valdanix.xihu.epms.domain.model.LicInspectionDoc;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;
import com.valdanix.xihu.epms.domain.model.LicProjectInfo;
import com.valdanix.xihu.epms.enums.ChecklistStatusEnum;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/** The project aggregate's rules on licence status, supervision orders and the weekly inspection status. */
class LicProjectRulesTest {

    /**
     * Read once when the class loads, so the licence window and the deadline check share one
     * instant.
     */
    private static final LocalDateTime NOW = LocalDateTime.now();

    private static LicProject project(int licenceStatus) {
        LicProjectInfo info = new LicProjectInfo();
        info.setLicenceStatus(licenceStatus);
        info.setLicenseStartTime(NOW.minusDays(30));
        info.setLicenseEndTime(NOW.plusDays(30));
        LicProject project = new LicProject(1L, info);
        // Clears the creation events so that getChanges holds only what the test's own call emits.
        project.acceptChanges();
        return project;
    }

    private static ChecklistStatusEnum inspectedAt(LicProject project, LocalDateTime time) {
        project.updateInspection(time);
        ChecklistStatusEnum status = project.getChanges().isEmpty() ? null
                : ((LicProjectInspectionStatusUpdated) project.getChanges().get(0)).getStatusEnum();
        project.acceptChanges();
        return status;
    }

    @Test
    void weeklyInspectionStatusFollowsTheFridayDeadlineAndTheWeek() {
        LocalDateTime weekStart = LocalDateTime.ofInstant(DateUtils.getThisWeekZero().toInstant(), ZoneId.systemDefault());
        // 111 hours after Monday 00:00 is 4 × 24 + 15, which is Friday 15:00; an inspection in the
        // current week is SUBMITTED only if the run happens before that point.
        ChecklistStatusEnum thisWeek = NOW.isBefore(weekStart.plusHours(111)) ? ChecklistStatusEnum.SUBMITTED : ChecklistStatusEnum.OVERDUESUBMIT;
        assertThat(inspectedAt(project(1), weekStart.plusHours(1))).isEqualTo(thisWeek);
        // Two days before weekStart is last Saturday, which lies in an earlier week, so the result
        // is OVERDUESUBMIT whatever the run time.
        assertThat(inspectedAt(project(1), weekStart.minusDays(2))).isEqualTo(ChecklistStatusEnum.OVERDUESUBMIT);
        LicProject submitted = project(1);
        inspectedAt(submitted, weekStart.minusDays(2));
        // an older inspection leaves a status other than UNSUBMIT alone
        assertThat(inspectedAt(submitted, weekStart.minusDays(20))).isNull();
        assertThat(submitted.getStatus().name()).isEqualTo("INSPECTION");
    }

    @Test
    void licenceDecidesStatusAndSupervisionOrderLocksIt() {
        assertThat(project(0).getStatus().name()).isEqualTo("UNAPPROVED");
        assertThatThrownBy(() -> project(0).createSupervisionDocuments(new LicProSupDoc())).hasMessage("该项目未被许可！不能创建监管单！");
        LicProject approved = project(1);
        approved.createSupervisionDocuments(new LicProSupDoc());
        LicProjectInfo back = new LicProjectInfo();
        back.setLicenceStatus(0);
        back.setLicenseEndTime(NOW.plusDays(1));
        // Once a supervision order exists, setting the licence back to 0 is refused.
        assertThatThrownBy(() -> approved.update(back)).hasMessage("监管单已生成不能修改许可为待审核！");
        LicInspectionDoc doc = new LicInspectionDoc();
        doc.setInspectTime(NOW);
        // After the supervision order is created, creating an inspection document fails its status
        // check.
        assertThatThrownBy(() -> approved.createLicInspectionDoc(doc)).hasMessage("不能再创建新的检查单！状态不正确！");
    }
}
