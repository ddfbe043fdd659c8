package com.cytevia.thaumaturge.api.transaction;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.Nullable;

/**
 * A nestable transaction. Closing it without committing reverts every enlisted
 * journal; committing a nested one hands its journals to the parent, and
 * committing the root notifies them. It must be used on the thread that opened it.
 */
public final class Transaction implements TransactionContext, AutoCloseable {

    private static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();

    private final @Nullable Transaction parent;
    private final Thread owner = Thread.currentThread();
    private final Map<SnapshotJournal<?>, Entry<?>> snapshots = new IdentityHashMap<>();
    private final List<Entry<?>> ordered = new ArrayList<>();
    private boolean committed;
    private boolean closed;

    private Transaction(@Nullable Transaction parent) {
        this.parent = parent;
        // A new transaction becomes current at once; close hands back to the parent.
        CURRENT.set(this);
    }

    public static Transaction openRoot() {
        return open(null);
    }

    /**
     * Opens a transaction nested under {@code parent}, or a root one when it is
     * {@code null}; a root may only be opened while no transaction is open on
     * this thread.
     */
    public static Transaction open(@Nullable TransactionContext parent) {
        // TransactionContext is sealed to Transaction, so any non-null context casts.
        Transaction enclosing = (Transaction) parent;
        if (enclosing != null) {
            // A nested transaction may only be opened under the current, uncommitted scope.
            enclosing.checkActive();
        } else if (CURRENT.get() != null) {
            throw new IllegalStateException("An open transaction must be supplied as the parent");
        }

        return new Transaction(enclosing);
    }

    /**
     * Marks this transaction committed; the changes are kept when it closes.
     */
    public void commit() {
        checkActive();
        committed = true;
    }

    <S> void enlist(SnapshotJournal<S> journal) {
        checkActive();

        // Only the first snapshot per journal is kept, so an abort restores the state from when it
        // first joined.
        if (!snapshots.containsKey(journal)) {
            Entry<S> entry = new Entry<>(journal, journal.createSnapshot());
            snapshots.put(journal, entry);
            ordered.add(entry);
        }
    }

    private void checkActive() {
        if (Thread.currentThread() != owner
                || CURRENT.get() != this
                || closed
                || committed) {
            throw new IllegalStateException("Transaction is not the active uncommitted scope");
        }
    }

    @Override
    public void close() {
        // Closing out of nesting order, twice, or from another thread throws before any state
        // changes.
        if (closed || Thread.currentThread() != owner || CURRENT.get() != this) {
            throw new IllegalStateException("Transactions must close once, in nesting order on their owning thread");
        }

        closed = true;
        // The scope is handed back before journals are reverted or published, so their callbacks
        // run with the parent as current.
        if (parent == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(parent);
        }

        if (committed && parent != null) {
            for (Entry<?> entry : ordered) {
                // A snapshot the parent already holds is older and wins; the child's is dropped.
                if (!parent.snapshots.containsKey(entry.journal())) {
                    parent.snapshots.put(entry.journal(), entry);
                    parent.ordered.add(entry);
                }
            }
            return;
        }

        // Commits publish in enlistment order, aborts revert in reverse order.
        RuntimeException failure = null;
        // Reverting in reverse order undoes later changes first, so each journal sees the state it
        // captured.
        for (int index = 0; index < ordered.size(); index++) {
            Entry<?> entry = ordered.get(committed ? index : ordered.size() - 1 - index);
            try {
                if (committed) {
                    entry.publish();
                } else {
                    entry.restore();
                }
            } catch (RuntimeException exception) {
                if (failure == null) {
                    failure = exception;
                } else {
                    failure.addSuppressed(exception);
                }
            }
        }

        if (failure != null) {
            throw failure;
        }
    }

    private record Entry<S>(SnapshotJournal<S> journal, S snapshot) {

        void restore() {
            journal.revertToSnapshot(snapshot);
        }

        void publish() {
            journal.onRootCommit(snapshot);
        }
    }
}
