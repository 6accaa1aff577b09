/*
 * Stand-in for the RTS server's use user group administration bean (the RTS is not served): the
 * configurator looks it up and calls nothing on it.
 */
package de.seldelia.wwt.logic.ejb.dataOut.useradministration.useuser;

/**
 * The use user group administration, bound as rts/UseUserGroupAdminFacade/remote.
 */
public class UseUserGroupAdminFacadeBean implements UseUserGroupAdminFacadeRemote {
}
