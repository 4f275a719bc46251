/*
 * Inserts an array of ChangedPackages through the DAO's insertion adapter inside one transaction
 * and returns Kotlin's Unit.
 */
package com.brinetia.timetracking.database;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ChangedPackagesInsertCallable implements Callable<Unit> {

    public final ChangedPackages[] changedPackages;

    public final ChangedPackagesDaoImpl dao;

    public ChangedPackagesInsertCallable(ChangedPackagesDaoImpl dao, ChangedPackages[] changedPackages) {
        this.dao = dao;
        this.changedPackages = changedPackages;
    }

    @Override
    public final Unit call() {
        // The rows commit together or not at all: endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached, for example when any insert throws.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfChangedPackages.insert(this.changedPackages);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
