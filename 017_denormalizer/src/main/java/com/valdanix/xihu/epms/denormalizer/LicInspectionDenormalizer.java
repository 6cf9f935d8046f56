/*
 * Projects lic inspection domain events into the SERV_LIC_INSPECTION table and its
 * SERV_LIC_INSPECTION_FILE child table through the epmsDatasource connection. Create and update
 * events each build one parameter row per picture and hand the parent and child statements
 * together to tryTransactionAsync. A commit event touches only the parent row's status. Child rows
 * are keyed by INSPECTION_ID, which is the event's aggregate root id, so all three handlers
 * address the same inspection.
 */
package com.valdanix.xihu.epms.denormalizer;

import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.infrastructure.IMessageHandler;
import com.qianzhui.enode.infrastructure.impl.AbstractAsyncDenormalizer;
import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.domain.event.LicInspectionCommit;
import com.valdanix.xihu.epms.domain.event.LicInspectionCreated;
import com.valdanix.xihu.epms.domain.event.LicInspectionUpdated;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

/**
 * Picks a handleAsync overload by the event's parameter type; each returns the base class's
 * asynchronous result rather than blocking.
 */
public class LicInspectionDenormalizer extends AbstractAsyncDenormalizer implements IMessageHandler {

    /**
     * The named qualifier selects the epmsDatasource binding, which the base class uses for every
     * statement below.
     */
    @Inject
    public LicInspectionDenormalizer(@Named("epmsDatasource") DataSource ds) {
        super(ds);
    }


    public CompletableFuture<AsyncTaskResult> handleAsync(LicInspectionCreated evnt) {
        final Long userId = evnt.getLicInspectionDoc().getUserId();
        final List<Object[]> params = new ArrayList<>();
        // One timestamp taken from the event serves as both create and update time for every file
        // row.
        final Timestamp timestamp = new Timestamp(evnt.timestamp().getTime());
        // With a null picture list, params stays empty and the file batch gets zero parameter
        // rows, so only the inspection row is written.
        if (evnt.getLicInspectionDoc().getPics() != null) {
            evnt.getLicInspectionDoc().getPics().stream().forEach(img -> params.add(
                    new Object[]{evnt.getLicInspectionDoc().getProjectId(), evnt.aggregateRootId(), img,
                            0, userId, timestamp, userId, timestamp
                    }));
        }
        // The batch call takes an Object[][], so the list is copied row by row; with 3 pictures
        // this yields 3 rows of 8 values each.
        Object[][] parameters = new Object[params.size()][];
        for (int i = 0; i < params.size(); i++) {
            parameters[i] = params.get(i);
        }
        // New inspections start with INSPECT_STATUS 0 and IS_DELETED 0, and file ids come from
        // SERV_LIC_INSPECTION_F_ID_SEQ rather than from the event.
        return tryTransactionAsync(new AbstractAsyncDenormalizer.QueryRunnerExecuter[]{
                insertStatement(
                        "insert into SERV_LIC_INSPECTION(ID, PROJECT_ID, INSPECTION, PROBLEM, RECTIFICATION, INSPECTOR_ID, INSPECT_TIME, INSPECT_STATUS, IS_DELETED, CREATE_ID, CREATE_TIME, UPDATE_ID, UPDATE_TIME) " +
                                "values (?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{evnt.aggregateRootId(), evnt.getLicInspectionDoc().getProjectId(),
                        evnt.getLicInspectionDoc().getInspection(), evnt.getLicInspectionDoc().getProblem(), evnt.getLicInspectionDoc().getRectification(), evnt.getLicInspectionDoc().getInspectorId(),
                        new Timestamp(DateUtils.localDate2Date(evnt.getLicInspectionDoc().getInspectTime()).getTime()), 0, 0,
                        evnt.getLicInspectionDoc().getUserId(), new Timestamp(evnt.timestamp().getTime()), evnt.getLicInspectionDoc().getUserId(), new Timestamp(evnt.timestamp().getTime())}),
                batchStatement(
                        "insert into SERV_LIC_INSPECTION_FILE (ID,PROJECT_ID,INSPECTION_ID,FILEID,IS_DELETED,CREATE_ID,CREATE_TIME,UPDATE_ID,UPDATE_TIME) " +
                                "values(SERV_LIC_INSPECTION_F_ID_SEQ.nextval,?,?,?,?,?,?,?,?)", parameters)});
    }

    /**
     * Replaces the editable fields and the picture set of an existing inspection; it leaves
     * INSPECT_STATUS and the creator columns untouched.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(LicInspectionUpdated evnt) {
        final Long userId = evnt.getLicInspectionDoc().getUserId();
        final List<Object[]> params = new ArrayList<>();
        final Timestamp timestamp = new Timestamp(evnt.timestamp().getTime());
        if (evnt.getLicInspectionDoc().getPics() != null) {
            evnt.getLicInspectionDoc().getPics().stream().forEach(img -> params.add(
                    new Object[]{evnt.getLicInspectionDoc().getProjectId(), evnt.aggregateRootId(), img,
                            0, userId, timestamp, userId, timestamp
                    }));
        }
        Object[][] parameters = new Object[params.size()][];
        for (int i = 0; i < params.size(); i++) {
            parameters[i] = params.get(i);
        }
        // The order matters: every existing file row for this inspection is soft-deleted
        // (IS_DELETED=1) before the new pictures are inserted. If the insert ran first, the
        // soft-delete would also mark the fresh rows. A repeated picture therefore gets a new
        // active row while its old row stays flagged deleted.
        return tryTransactionAsync(new AbstractAsyncDenormalizer.QueryRunnerExecuter[]{
                updateStatement("UPDATE SERV_LIC_INSPECTION SET INSPECTION = ?, PROBLEM = ?, RECTIFICATION = ?, INSPECTOR_ID = ?, INSPECT_TIME = ?, UPDATE_ID = ?, UPDATE_TIME = ? WHERE ID = ?",
                        new Object[]{evnt.getLicInspectionDoc().getInspection(), evnt.getLicInspectionDoc().getProblem(), evnt.getLicInspectionDoc().getRectification(), evnt.getLicInspectionDoc().getInspectorId(),
                        new Timestamp(DateUtils.localDate2Date(evnt.getLicInspectionDoc().getInspectTime()).getTime()), evnt.getLicInspectionDoc().getUserId(), timestamp, evnt.aggregateRootId()}),
                updateStatement("update SERV_LIC_INSPECTION_FILE set IS_DELETED=? ,UPDATE_TIME=?, UPDATE_ID=? where INSPECTION_ID=?",
                        new Object[]{1, timestamp, userId, evnt.aggregateRootId()}),
                batchStatement(
                        "insert into SERV_LIC_INSPECTION_FILE(ID,PROJECT_ID,INSPECTION_ID,FILEID,IS_DELETED,CREATE_ID,CREATE_TIME,UPDATE_ID,UPDATE_TIME) " +
                                "values(SERV_LIC_INSPECTION_F_ID_SEQ.nextval,?,?,?,?,?,?,?,?)", parameters)});
    }

    /**
     * Marks the inspection as committed by setting INSPECT_STATUS to 1 with a single update, and
     * leaves the file rows unchanged.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(LicInspectionCommit evnt) {
        return tryUpdateRecordAsync("UPDATE SERV_LIC_INSPECTION SET INSPECT_STATUS = ?,  UPDATE_ID = ?, UPDATE_TIME = ? where ID = ?",
                new Object[]{1, evnt.getLicInspectionDoc().getUserId(), new Timestamp(evnt.timestamp().getTime()), evnt.aggregateRootId()});
    }


}
