/*
 * Stand-in for the RTS server's use user group administration remote interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser;

/**
 * Remote view of the use user group administration, bound as rts/UseUserGroupAdminFacade/remote;
 * the configurator looks it up and calls nothing on it.
 */
public interface UseUserGroupAdminFacadeRemote {
}
