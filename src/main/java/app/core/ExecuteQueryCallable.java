/*
 * Deferred storage query meant to run as a Callable. The constructor captures a service plus
 * database name, table name and where clause. call() makes sure the service's manager is
 * initialized, then returns the result of its storage query unchanged.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ExecuteQueryCallable implements Callable {

    public final MeasurementService2 dao;

    public final String databaseName;

    public final String tableName;

    public final String whereClause;

    public ExecuteQueryCallable(MeasurementService2 measurementService2, String str, String str2, String str3) {
        databaseName = str;
        tableName = str2;
        whereClause = str3;
        // A null service fails here, at construction, rather than later inside call().
        Objects.requireNonNull(measurementService2);
        dao = measurementService2;
    }

    @Override
    public final Object call() {
        this.dao.getManager().ensureInitialized();
        return this.dao.getManager().getStorage().query(this.databaseName, this.tableName, this.whereClause);
    }
}
