/*
 * Tests how transactions and SnapshotJournal work together. A Box takes a snapshot the first time
 * it changes within a transaction; a nested commit passes its snapshots up to the parent, an abort
 * reverts the newest changes first, and a root commit reports each value held before the root
 * opened, in the order the values first changed. Only one root may be open at a time, and a child
 * must be closed before its parent.
 */
package com.cytevia.thaumaturge.api.transaction;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.Test;

class TransactionTest {
    final List<String> log = new ArrayList<>();

    /**
     * Every callback appends to the shared log, so the test can check the order of reverts and
     * commit notices.
     */
    class Box extends SnapshotJournal<Integer> {
        final String name;
        int value;

        Box(String name) { this.name = name; }
        /**
         * updateSnapshots has to run before the write, so that the value from before the change is
         * the one saved.
         */
        void set(TransactionContext transaction, int to) { updateSnapshots(transaction); value = to; }
        protected Integer createSnapshot() { return value; }
        protected void revertToSnapshot(Integer snapshot) { log.add(name + " back " + snapshot); value = snapshot; }
        protected void onRootCommit(Integer original) { log.add(name + " from " + original); }
    }

    @Test
    void abortRestoresNewestFirst() {
        Box a = new Box("a"), b = new Box("b");
        try (Transaction root = Transaction.openRoot()) {
            a.set(root, 1);
            try (Transaction nested = Transaction.open(root)) {
                a.set(nested, 2);
                b.set(nested, 3);
                nested.commit();
            }
            // The nested commit neither reverts nor notifies anything; its snapshots wait in the
            // root.
            assertEquals(List.of(), log);
        }
        // Closing the root without commit aborts it: b, which came up from the nested transaction,
        // reverts before a.
        assertEquals(List.of("b back 0", "a back 0"), log);
        assertEquals(0, a.value + b.value);
    }

    @Test
    void rootCommitNotifiesInOrder() {
        Box a = new Box("a"), b = new Box("b");
        try (Transaction root = Transaction.openRoot()) {
            b.set(root, 5);
            try (Transaction nested = Transaction.open(root)) {
                a.set(nested, 1);
                // This nested transaction closes without commit, which logs "b back 5" and then "a
                // back 0".
                b.set(nested, 6);
            }
            a.set(root, 7);
            root.commit();
        }
        // The root commit reports b before a because b changed first in the root, and each report
        // carries the value from before the root opened.
        assertEquals(List.of("b back 5", "a back 0", "b from 0", "a from 0"), log);
        assertEquals(List.of(7, 5), List.of(a.value, b.value));
    }

    static void fails(org.junit.jupiter.api.function.Executable misuse) {
        assertThrows(IllegalStateException.class, misuse);
    }

    @Test
    void misuseThrows() {
        Transaction root = Transaction.openRoot();
        // A second root is refused while one is already open.
        fails(Transaction::openRoot);
        Transaction nested = Transaction.open(root);
        // A parent cannot close while its child is still open.
        fails(root::close);
        nested.commit();
        fails(nested::commit);
        // A committed transaction can neither commit again nor open children.
        fails(() -> Transaction.open(nested));
        nested.close();
        fails(nested::close);
        // The root has to be closed here, or no other test could open a root.
        root.close();
    }
}
