/*
 * Checks the WebUI MBean over a proxy. The disable-login flag reads back as set, and closing all
 * sessions publishes one CloseAllSessions message under WebUIMaintenance on the observable facade.
 */
package de.seldelia.configurator.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.seldelia.configurator.Services;
import de.seldelia.wwt.logic.ejb.dataIn.observable.ObservableFacadeBean;

import java.util.List;

import org.junit.Test;

public class WebUITest {

	private static WebUIMBean webUI() throws Exception {
		return Services.proxy("de.seldelia.configurator:service=WebUI", WebUIMBean.class);
	}

	@Test
	public void keepsDisableLogin() throws Exception {
		webUI().setDisableLogin(true);
		assertTrue(webUI().isDisableLogin());
		webUI().setDisableLogin(false);
		assertFalse(webUI().isDisableLogin());
	}

	@Test
	public void closeAllSessionsPublishesOnWebUIMaintenance() throws Exception {
		final ObservableFacadeBean publisher = Services.lookup("rts/ObservableFacade/local");
		// Counting the messages first lets the test pass when earlier tests already published
		// under this name; the new message must sit at index before.
		final int before = publisher.getMessages("WebUIMaintenance").size();
		webUI().closeAllSessions();
		final List<String> messages = publisher.getMessages("WebUIMaintenance");
		assertEquals(before + 1, messages.size());
		assertEquals("CloseAllSessions", messages.get(before));
	}
}
