package com.cytevia.thaumaturge.api.transaction;

/**
 * State that can take part in a {@link Transaction}: it is snapshotted when it
 * joins, reverted if the transaction is aborted, and notified when the root
 * transaction commits.
 *
 * @param <S> the snapshot type
 */
public abstract class SnapshotJournal<S> {

    /**
     * Joins {@code transaction}, capturing the current state unless this
     * journal has already joined it. Call before modifying the state.
     */
    public final void updateSnapshots(TransactionContext transaction) {
        ((Transaction) transaction).enlist(this);
    }

    /**
     * Captures the state as it stands right now.
     */
    protected abstract S createSnapshot();

    /**
     * Puts back state captured earlier, undoing whatever its transaction wrote.
     */
    protected abstract void revertToSnapshot(S snapshot);

    /**
     * Called when the root transaction commits, with {@code original} the
     * snapshot taken when this joined.
     */
    protected void onRootCommit(S original) {
    }
}
