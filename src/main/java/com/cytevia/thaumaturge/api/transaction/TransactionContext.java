package com.cytevia.thaumaturge.api.transaction;

/**
 * Proof that a transaction is open, to nest another under.
 */
public sealed interface TransactionContext permits Transaction {
}
