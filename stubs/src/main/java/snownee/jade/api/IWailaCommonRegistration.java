// Stand-in for Jade's IWailaCommonRegistration: server-side registrations (none used here).
package snownee.jade.api;

/**
 * Empty here, unlike Jade, which registers server data providers here.
 */
public interface IWailaCommonRegistration {}
