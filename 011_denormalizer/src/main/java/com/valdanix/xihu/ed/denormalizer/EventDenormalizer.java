/*
 * Projects domain events about a reported incident onto two relational tables. SERV_EVENT holds
 * one row per incident, keyed by the aggregate root id. SERV_EVENT_SITUATION holds per-stage rows,
 * keyed by their own ID and linked through EVENT_ID. Each handleAsync overload takes one event
 * type, turns its payload into positional parameter arrays, and hands insert, update or batch
 * statements in a fixed order to the inherited tryTransactionAsync, returning that future as is.
 * EventCreated creates the incident row; apart from it, only the three Dis handlers and the Closed
 * handler insert situation rows, and most others update STATUS and then rewrite the listed
 * situation rows.
 */
package com.valdanix.xihu.ed.denormalizer;

import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.infrastructure.IMessageHandler;
import com.qianzhui.enode.infrastructure.impl.AbstractAsyncDenormalizer;
import com.valdanix.xihu.ed.common.util.DateUtils;
import com.valdanix.xihu.ed.domain.EventDomain;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterClosed;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterConfirmed;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterDis;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterFinished;
import com.valdanix.xihu.ed.domain.event.EventCreated;
import com.valdanix.xihu.ed.domain.event.EventCreatorConfirmed;
import com.valdanix.xihu.ed.domain.event.EventCreatorReturned;
import com.valdanix.xihu.ed.domain.event.EventCuringOrgHandle;
import com.valdanix.xihu.ed.domain.event.EventCuringOrgReply;
import com.valdanix.xihu.ed.domain.event.EventDepartmentConfirm;
import com.valdanix.xihu.ed.domain.event.EventDepartmentDis;
import com.valdanix.xihu.ed.domain.event.EventDepartmentDisDiresctly;
import com.valdanix.xihu.ed.domain.event.EventDepartmentFinished;
import com.valdanix.xihu.ed.domain.event.EventDepartmentHandle;
import com.valdanix.xihu.ed.domain.event.EventDepartmentReturn;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One handleAsync overload per event type; the overload is chosen by the event's parameter type.
 * The statement builders (insertStatement, updateStatement, batchStatement) and
 * tryTransactionAsync all come from the base class.
 */
public class EventDenormalizer extends AbstractAsyncDenormalizer implements IMessageHandler {

    /**
     * Log output is filed under the EventDomain logger name, not under this class's name.
     * EventCreated is the only handler that writes to it.
     */
    private static Logger logger = LoggerFactory.getLogger(EventDomain.class);

    /**
     * Constructor injection: the container must supply the DataSource bound under the name
     * edDatasource. Every statement below runs against that one source.
     */
    @Inject
    public EventDenormalizer(@Named("edDatasource") DataSource ds) {
        // The base class keeps the data source; this class holds no state of its own beyond the
        // static logger.
        super(ds);
    }

    /**
     * Creates the incident: one SERV_EVENT row from the event's add info, plus two
     * SERV_EVENT_SITUATION rows (the creator's own stage row and the next stage row). All three
     * statements go into one tryTransactionAsync call. Binding is positional, so each Object[]
     * must list its values in exactly the order of its column list.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCreated evnt) {
        logger.info("EventDenormalizer：EventCreated");
        // EVENT_TIME falls back to the current time when the event time is null; CREATE_TIME and
        // the situation times have no such fallback. IS_OVERDUE always starts at 0. The creator
        // row takes STAFF_ID from the incident's CREATE_ID and gets IS_COMPLETED 1. The second row
        // has no STAFF_ID column and gets IS_COMPLETED 0. In both, OVERDUE_TIME and NOTICE_TIME
        // are bound as the save info returns them, not converted to Timestamp as elsewhere.
        return tryTransactionAsync(
                insertStatement("insert into SERV_EVENT(OBJECTID, \"NAME\", CATEGORY_ID, POSITION, EVENT_TIME, DISCRIPTION, IS_URGENT," +
                                " IS_EFFECT_WAT_QUALITY, FACILITY_TYPE, FACILITY_ID, WARNING_CONTENT, STATUS, CREATE_ID, CREATE_TIME, BELONG_TO_RIVER," +
                                " CODE, CREATE_TYPE, IS_OVERDUE, CREATE_NAME, CREATE_PHONE, BELONG_OBJ_TYPE, RELATE_OBJ_ID)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , new Object[]{
                                evnt.aggregateRootId(),
                                evnt.getEventAddInfo().getName(),
                                evnt.getEventAddInfo().getCategoryId(),
                                evnt.getEventAddInfo().getPosition(),
                                new Timestamp(DateUtils.localDate2Date((evnt.getEventAddInfo().getEventTime() == null ? LocalDateTime.now() : evnt.getEventAddInfo().getEventTime())).getTime()),
                                evnt.getEventAddInfo().getDiscription(),
                                evnt.getEventAddInfo().getIsUrgent(),
                                evnt.getEventAddInfo().getIsEffectWatQuality(),
                                evnt.getEventAddInfo().getFacilityType(),
                                evnt.getEventAddInfo().getFacilityId(),
                                evnt.getEventAddInfo().getWarningContent(),
                                evnt.getEventAddInfo().getStatus(),
                                evnt.getEventAddInfo().getCreateId(),
                                new Timestamp(DateUtils.localDate2Date(evnt.getEventAddInfo().getCreateTime()).getTime()),
                                evnt.getEventAddInfo().getBelongToRiver(),
                                evnt.getEventAddInfo().getCode(),
                                evnt.getEventAddInfo().getCreateType(),
                                0,
                                evnt.getEventAddInfo().getCreateName(),
                                evnt.getEventAddInfo().getCreatePhone(),
                                evnt.getEventAddInfo().getBelongObjType(),
                                evnt.getEventAddInfo().getRelateObjId()
                        }),

                insertStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, STAFF_ID, " +
                                " IS_CLOSED, IS_COMPLETED, OVERDUE_TIME, NOTICE_TIME, TIME_STATUS, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , new Object[]{
                                evnt.getCreatorEventSituationSaveInfo().getId(),
                                evnt.getCreatorEventSituationSaveInfo().getEventId(),
                                evnt.getCreatorEventSituationSaveInfo().getType(),
                                evnt.getCreatorEventSituationSaveInfo().getEventStatus(),
                                evnt.getCreatorEventSituationSaveInfo().getEventNewestStatus(),
                                evnt.getCreatorEventSituationSaveInfo().getDepId(),
                                evnt.getCreatorEventSituationSaveInfo().getOrgId(),
                                evnt.getEventAddInfo().getCreateId(),
                                evnt.getCreatorEventSituationSaveInfo().getIsClosed(),
                                1,
                                evnt.getCreatorEventSituationSaveInfo().getOverdueTime(),
                                evnt.getCreatorEventSituationSaveInfo().getNoticeTime(),
                                evnt.getCreatorEventSituationSaveInfo().getTimeStatus(),
                                evnt.getCreatorEventSituationSaveInfo().getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(evnt.getCreatorEventSituationSaveInfo().getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(evnt.getCreatorEventSituationSaveInfo().getUpdateTime()).getTime())
                        }),

                insertStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, " +
                                "IS_CLOSED, IS_COMPLETED, OVERDUE_TIME, NOTICE_TIME, TIME_STATUS, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , new Object[]{
                                evnt.getEventSituationSaveInfo().getId(),
                                evnt.getEventSituationSaveInfo().getEventId(),
                                evnt.getEventSituationSaveInfo().getType(),
                                evnt.getEventSituationSaveInfo().getEventStatus(),
                                evnt.getEventSituationSaveInfo().getEventNewestStatus(),
                                evnt.getEventSituationSaveInfo().getDepId(),
                                evnt.getEventSituationSaveInfo().getOrgId(),
                                evnt.getEventSituationSaveInfo().getIsClosed(),
                                0,
                                evnt.getEventSituationSaveInfo().getOverdueTime(),
                                evnt.getEventSituationSaveInfo().getNoticeTime(),
                                evnt.getEventSituationSaveInfo().getTimeStatus(),
                                evnt.getEventSituationSaveInfo().getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(evnt.getEventSituationSaveInfo().getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(evnt.getEventSituationSaveInfo().getUpdateTime()).getTime())
                        })

        );
    }

    /**
     * Command-center dispatch runs four statements in this order: set the incident STATUS; close
     * the current stage row from getEventSituationInfo (IS_COMPLETED 1, GLOBAL_TIME from the
     * event's global end time, UPDATE_TIME now); batch-insert the new stage rows; batch-update the
     * existing ones. This is the only handler that writes GLOBAL_TIME.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCommandCenterDis evnt) {
        // Either list may be null. A null list only leads to an empty batch, because each list is
        // streamed inside a null check.
        List<EventSituationSaveInfo> inserts = evnt.getInserts();
        List<EventSituationSaveInfo> updates = evnt.getUpdates();

        // Each insert row has 16 values in the batch insert's column order. There, TIME_STATUS
        // comes before OVERDUE_TIME and NOTICE_TIME, unlike the EventCreated insert, so reordering
        // either the array or the column list alone binds values to the wrong columns. All four
        // time fields are converted from LocalDateTime to Timestamp.
        List<Object[]> insertParams = new ArrayList<>();
        if (inserts != null) {
            inserts.stream().forEach(t -> {
                insertParams.add(
                        new Object[]{
                                t.getId(),
                                t.getEventId(),
                                t.getType(),
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getIsCompleted(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(t.getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getUpdateTime()).getTime())
                        }); });
        }
        // Copies the list into the Object[][] shape batchStatement takes, one inner array per row.
        // For example, three inserts give an outer array of length 3; a null or empty list gives
        // length 0.
        Object[][] insertParameters = new Object[insertParams.size()][];
        for(int i=0;i<insertParams.size();i++){
            insertParameters[i] = insertParams.get(i);
        }

        // Update rows carry 13 values: the twelve SET columns, then the row ID for the WHERE
        // clause. UPDATE_TIME is the current time, read separately for each row, not the save
        // info's own update time.
        List<Object[]> updateParams = new ArrayList<>();
        if (updates != null) {
            updates.stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        // getEventSituationInfo and getGlobleEndTime are dereferenced without checks, so the event
        // must carry both.
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                updateStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, GLOBAL_TIME = ?, UPDATE_TIME = ? WHERE ID = ? ",
                        new Object[]{
                                evnt.getEventSituationInfo().getEventStatus(),
                                evnt.getEventSituationInfo().getEventNewestStatus(),
                                1,
                                new Timestamp(DateUtils.localDate2Date(evnt.getGlobleEndTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                evnt.getEventSituationInfo().getId()
                        }),
                batchStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, STAFF_ID, IS_CLOSED, IS_COMPLETED, TIME_STATUS, OVERDUE_TIME, NOTICE_TIME, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                        " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , insertParameters),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, DEP_ID = ?, ORG_ID = ?, STAFF_ID = ?, IS_CLOSED = ?, TIME_STATUS = ?, OVERDUE_TIME = ?, NOTICE_TIME = ?, PARENT_EVENT_ID = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Department dispatch leaves SERV_EVENT untouched. It completes the department's own stage
     * row, inserts the new rows, and batch-updates only those listed rows whose type is 3.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentDis evnt) {
        List<EventSituationSaveInfo> inserts = evnt.getInserts();
        // Rows of type 3 get the full 12-column update. Rows of any type other than 2 or 3 are
        // dropped. getUpdates and each entry's type are used without null checks, so neither may
        // be null.
        List<EventSituationSaveInfo> updatesCuringOrg = evnt.getUpdates().stream().filter(t->t.getType().equals(3)).collect(Collectors.toList());
        // Takes the first update of type 2 as the department row to complete; further type-2 rows
        // are ignored. If there is none, get(0) throws IndexOutOfBoundsException before any
        // statement is built, and nothing is written.
        EventSituationSaveInfo updateDep = evnt.getUpdates().stream().filter(t->t.getType().equals(2)).collect(Collectors.toList()).get(0);

        // Same 16-value insert layout as the command-center handler, with TIME_STATUS ahead of
        // OVERDUE_TIME and NOTICE_TIME.
        List<Object[]> insertParams = new ArrayList<>();
        if (inserts != null) {
            inserts.stream().forEach(t -> {
                insertParams.add(
                        new Object[]{
                                t.getId(),
                                t.getEventId(),
                                t.getType(),
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getIsCompleted(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(t.getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getUpdateTime()).getTime())
                        }); });
        }
        Object[][] insertParameters = new Object[insertParams.size()][];
        for(int i=0;i<insertParams.size();i++){
            insertParameters[i] = insertParams.get(i);
        }

        // Type-3 rows use the same 13-value layout as the command-center updates, ending with the
        // row ID for the WHERE clause.
        List<Object[]> updateParams = new ArrayList<>();
        if (updatesCuringOrg != null) {
            updatesCuringOrg.stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        // The department row gets IS_COMPLETED 1 whatever its save info holds, plus its status
        // pair and the current time. The batches then run in the order inserts, then updates.
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? ",
                        new Object[]{
                                updateDep.getEventStatus(),
                                updateDep.getEventNewestStatus(),
                                1,
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                updateDep.getId()
                        }),
                batchStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, STAFF_ID, IS_CLOSED, IS_COMPLETED, TIME_STATUS, OVERDUE_TIME, NOTICE_TIME, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , insertParameters),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, DEP_ID = ?, ORG_ID = ?, STAFF_ID = ?, IS_CLOSED = ?, TIME_STATUS = ?, OVERDUE_TIME = ?, NOTICE_TIME = ?, PARENT_EVENT_ID = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Direct department dispatch runs the command-center sequence minus the step that completes a
     * current stage row: status update, batch insert, batch update. Unlike EventDepartmentDis, it
     * does not filter the update list by type.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentDisDiresctly evnt) {
        List<EventSituationSaveInfo> inserts = evnt.getInserts();
        List<EventSituationSaveInfo> updates = evnt.getUpdates();

        List<Object[]> insertParams = new ArrayList<>();
        if (inserts != null) {
            inserts.stream().forEach(t -> {
                insertParams.add(
                        new Object[]{
                                t.getId(),
                                t.getEventId(),
                                t.getType(),
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getIsCompleted(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(t.getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getUpdateTime()).getTime())
                        }); });
        }
        Object[][] insertParameters = new Object[insertParams.size()][];
        for(int i=0;i<insertParams.size();i++){
            insertParameters[i] = insertParams.get(i);
        }

        // Every listed row gets the full 13-value update, whatever its type.
        List<Object[]> updateParams = new ArrayList<>();
        if (updates != null) {
            updates.stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getStaffId(),
                                t.getIsClosed(),
                                t.getTimeStatus(),
                                new Timestamp(DateUtils.localDate2Date(t.getOverdueTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getNoticeTime()).getTime()),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, STAFF_ID, IS_CLOSED, IS_COMPLETED, TIME_STATUS, OVERDUE_TIME, NOTICE_TIME, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , insertParameters),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, DEP_ID = ?, ORG_ID = ?, STAFF_ID = ?, IS_CLOSED = ?, TIME_STATUS = ?, OVERDUE_TIME = ?, NOTICE_TIME = ?, PARENT_EVENT_ID = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Department handling updates STATUS, then rewrites only the status pair, IS_COMPLETED and
     * UPDATE_TIME of each listed row through the shared 5-value helper. EventDepartmentReturn,
     * EventCuringOrgHandle and EventCuringOrgReply run the identical pair of statements.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentHandle evnt) {
        // The helper returns a zero-length array for a null list, so STATUS is still written when
        // the event lists no rows.
        Object[][] updateParameters = getUpdateParameters(evnt.getUpdates());
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Same two statements as the handling step; what distinguishes a return lies only in the
     * status values the event carries.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentReturn evnt) {
        Object[][] updateParameters = getUpdateParameters(evnt.getUpdates());
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Department confirmation writes only SERV_EVENT_SITUATION. It sets CONFIRM_COMPLETED from
     * each row's confirm flag instead of IS_COMPLETED, and leaves the incident STATUS as it was.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentConfirm evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getConfirmCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        // Copied into the batch shape; no listed rows means a zero-length batch.
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, CONFIRM_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Same statements and 5-value rows as EventDepartmentHandle; only the incoming event type
     * differs.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCuringOrgHandle evnt) {
        Object[][] updateParameters = getUpdateParameters(evnt.getUpdates());
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Same statements and 5-value rows as EventDepartmentHandle and EventCuringOrgHandle.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCuringOrgReply evnt) {
        Object[][] updateParameters = getUpdateParameters(evnt.getUpdates());
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Command-center close updates STATUS, batch-inserts rows through the 13-column helper, then
     * applies the 5-value updates. Inserted rows therefore get no STAFF_ID, OVERDUE_TIME or
     * NOTICE_TIME from this statement.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCommandCenterClosed evnt) {
        // Both arrays are built before any statement. The insert helper's value order must match
        // this insert's column list exactly, because the two are defined in different places.
        Object[][] insertParameters = getInsertParameters(evnt.getInserts());
        Object[][] updateParameters = getUpdateParameters(evnt.getUpdates());
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("insert into SERV_EVENT_SITUATION(ID, EVENT_ID, TYPE, EVENT_STATUS, EVENT_NEWEST_STATUS, DEP_ID, ORG_ID, IS_CLOSED, IS_COMPLETED, TIME_STATUS, PARENT_EVENT_ID, CREATE_TIME, UPDATE_TIME)" +
                                " values(?,?,?,?,?,?,?,?,?,?,?,?,?)"
                        , insertParameters),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Command-center finish writes STATUS, then a per-row update that includes IS_COMPLETED. The
     * rows are built inline but have the same layout getUpdateParameters would produce for the
     * same list.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCommandCenterFinished evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        // Copied into the batch shape; a null update list leaves STATUS as the only effective
        // change.
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Department finish uses the same statements and the same row layout as the command-center
     * finish.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventDepartmentFinished evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, IS_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Command-center confirmation, like department confirmation, touches only situation rows and
     * sets CONFIRM_COMPLETED, leaving SERV_EVENT alone.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCommandCenterConfirmed evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getConfirmCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, CONFIRM_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Creator confirmation sets CONFIRM_COMPLETED on the listed rows. Unlike the other confirm
     * handlers, it also updates the incident STATUS, and that statement comes first.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCreatorConfirmed evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getConfirmCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        // Status update first, then the situation batch, both in one tryTransactionAsync call.
        return tryTransactionAsync(
                updateStatement("UPDATE SERV_EVENT SET  STATUS = ? WHERE OBJECTID = ?",
                        new Object[]{evnt.getEventStatus(), evnt.aggregateRootId()}),
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, CONFIRM_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Creator return changes only the listed situation rows, with CONFIRM_COMPLETED from each save
     * info. The incident STATUS is not written here.
     */
    public CompletableFuture<AsyncTaskResult> handleAsync(EventCreatorReturned evnt) {
        List<Object[]> updateParams = new ArrayList<>();
        if (evnt.getUpdates() != null) {
            evnt.getUpdates().stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getConfirmCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return tryTransactionAsync(
                batchStatement("UPDATE SERV_EVENT_SITUATION SET EVENT_STATUS = ?, EVENT_NEWEST_STATUS = ?, CONFIRM_COMPLETED = ?, UPDATE_TIME = ? WHERE ID = ? "
                        , updateParameters)
        );
    }

    /**
     * Builds the 13-value rows for the insert in the close handler, in this order: ID, EVENT_ID,
     * TYPE, the status pair, DEP_ID, ORG_ID, IS_CLOSED, IS_COMPLETED, TIME_STATUS,
     * PARENT_EVENT_ID, then CREATE_TIME and UPDATE_TIME converted to Timestamp. A null or empty
     * list yields a zero-length array.
     */
    private Object[][] getInsertParameters(List<EventSituationSaveInfo> inserts) {
        List<Object[]> insertParams = new ArrayList<>();
        if (inserts != null) {
            inserts.stream().forEach(t -> {
                insertParams.add(
                        new Object[]{
                                t.getId(),
                                t.getEventId(),
                                t.getType(),
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getDepId(),
                                t.getOrgId(),
                                t.getIsClosed(),
                                t.getIsCompleted(),
                                t.getTimeStatus(),
                                t.getParentEventId(),
                                new Timestamp(DateUtils.localDate2Date(t.getCreateTime()).getTime()),
                                new Timestamp(DateUtils.localDate2Date(t.getUpdateTime()).getTime())
                        }); });
        }
        // Rows keep the list's order; for example, two save infos give a 2-row array, row 0 from
        // the first.
        Object[][] insertParameters = new Object[insertParams.size()][];
        for(int i=0;i<insertParams.size();i++){
            insertParameters[i] = insertParams.get(i);
        }
        return insertParameters;
    }

    /**
     * Builds rows for the 5-parameter situation update: the status pair, IS_COMPLETED, the current
     * time as UPDATE_TIME, and the row ID last for the WHERE clause. For example, two save infos
     * give two rows of five values. This helper does not serve the handlers that set
     * CONFIRM_COMPLETED.
     */
    private Object[][] getUpdateParameters(List<EventSituationSaveInfo> updates) {
        List<Object[]> updateParams = new ArrayList<>();
        if (updates != null) {
            updates.stream().forEach(t -> {
                updateParams.add(
                        new Object[]{
                                t.getEventStatus(),
                                t.getEventNewestStatus(),
                                t.getIsCompleted(),
                                new Timestamp(DateUtils.localDate2Date(LocalDateTime.now()).getTime()),
                                t.getId()
                        }); });
        }
        // With no rows, the outer array has length 0, which is what callers pass to batchStatement
        // in that case.
        Object[][] updateParameters = new Object[updateParams.size()][];
        for(int i=0;i<updateParams.size();i++){
            updateParameters[i] = updateParams.get(i);
        }
        return updateParameters;
    }
}
