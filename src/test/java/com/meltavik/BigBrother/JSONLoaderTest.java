/*
 * Checks that a loader subclass receives the whole response body along with SUCCESS, and that a
 * bad url yields FAILURE without reaching parseResponse.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONLoaderTest {

	static class BodyLoader extends JSONLoader {
		String body;

		@Override
		protected void parseResponse(String source) {
			body = source;
		}
	}

	@Test
	public void aSubclassGetsTheWholeBodyOrAFailure() throws Exception {
		FeedServer server = new FeedServer();
		try {
			BodyLoader loader = new BodyLoader();
			// get blocks until the background task's result is ready.
			assertEquals(JSONLoader.SUCCESS, loader.execute(server.url()).get());
			assertEquals(FeedServer.FEED, loader.body);
		} finally {
			// Stopped in finally so that the port is freed even when an assertion fails.
			server.stop();
		}

		BodyLoader unreadable = new BodyLoader();
		assertEquals(JSONLoader.FAILURE, unreadable.execute("not a url").get());
		assertNull(unreadable.body);
	}
}
