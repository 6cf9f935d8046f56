/*
 * Work runs on the calling thread, so each returned future is already complete. A failing
 * statement rolls back every statement of the call and comes back as an IOException status
 * carrying the exception's message, not as a failed future. An empty batch runs nothing.
 */
package com.qianzhui.enode.infrastructure.impl;

import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.common.io.AsyncTaskStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.CompletableFuture;

import javax.sql.DataSource;

/**
 * Stand-in for ENode's AbstractAsyncDenormalizer: runs a denormalizer's SQL (plain JDBC, parameters bound in order)
 * on the DataSource it is given, each call in one transaction.
 */
public abstract class AbstractAsyncDenormalizer {
    private final DataSource dataSource;

    public AbstractAsyncDenormalizer(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** One statement (or batch) run on the transaction's connection. */
    public interface QueryRunnerExecuter {
        void execute(Connection connection) throws SQLException;
    }

    protected QueryRunnerExecuter insertStatement(String sql, Object[] params) {
        return updateStatement(sql, params);
    }

    protected QueryRunnerExecuter updateStatement(String sql, Object[] params) {
        return connection -> {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                bind(statement, params);
                statement.executeUpdate();
            }
        };
    }

    protected QueryRunnerExecuter batchStatement(String sql, Object[][] params) {
        return connection -> {
            if (params.length == 0) {
                return;
            }
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                for (Object[] row : params) {
                    bind(statement, row);
                    statement.addBatch();
                }
                statement.executeBatch();
            }
        };
    }

    protected CompletableFuture<AsyncTaskResult> tryInsertRecordAsync(String sql, Object[] params) {
        return tryTransactionAsync(insertStatement(sql, params));
    }

    protected CompletableFuture<AsyncTaskResult> tryUpdateRecordAsync(String sql, Object[] params) {
        return tryTransactionAsync(updateStatement(sql, params));
    }

    protected CompletableFuture<AsyncTaskResult> tryTransactionAsync(QueryRunnerExecuter... executers) {
        try (Connection connection = dataSource.getConnection()) {
            connection.setAutoCommit(false);
            try {
                for (QueryRunnerExecuter executer : executers) {
                    executer.execute(connection);
                }
                connection.commit();
            } catch (SQLException | RuntimeException e) {
                connection.rollback();
                throw e;
            } finally {
                connection.setAutoCommit(true);
            }
            return CompletableFuture.completedFuture(AsyncTaskResult.Success);
        } catch (SQLException | RuntimeException e) {
            return CompletableFuture.completedFuture(new AsyncTaskResult<>(AsyncTaskStatus.IOException, e.getMessage(), null));
        }
    }

    private static void bind(PreparedStatement statement, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
    }
}
