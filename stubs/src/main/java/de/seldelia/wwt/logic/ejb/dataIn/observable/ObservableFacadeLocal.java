/*
 * Stand-in for the RTS server's observable facade local interface (not served): the members the
 * configurator calls.
 */
package de.seldelia.wwt.logic.ejb.dataIn.observable;

/**
 * Local view of the publisher to connected clients, bound as rts/ObservableFacade/local.
 */
public interface ObservableFacadeLocal {

	/**
	 * Publishes the message to the clients that listen on the topic.
	 */
	void notifyClients(String message, String topic);
}
