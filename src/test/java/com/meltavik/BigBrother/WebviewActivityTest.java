/*
 * Opens the item page with the extras a list screen sends and checks both of its modes. As an
 * article it shows the title, a shortened date and the processed body, and sends its link to a
 * browser. As audio the same button plays and stops the enclosure, with Robolectric's media player
 * shadow controlling preparation time and errors.
 */
package com.meltavik.BigBrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

	private WebviewActivity open(String url, boolean isAudio) {
		return open(url, isAudio, false);
	}

	/**
	 * Every page gets the same title, body and date; only the url, the audio flag and title
	 * suppression vary.
	 */
	private WebviewActivity open(String url, boolean isAudio, boolean suppressTitle) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
		i.putExtra("url", url);
		i.putExtra("html", "Big win for the team");
		i.putExtra("itemTitle", "Big win");
		i.putExtra("pubDate", "Sun, 01 Dec 2026 12:00:00 +0000");
		i.putExtra("isAudio", isAudio);
		i.putExtra("suppressTitleInWebview", suppressTitle);
		return Robolectric.buildActivity(WebviewActivity.class, i).setup().get();
	}

	private static String text(WebviewActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void articleShowsItsTitleDateAndBodyAndOpensItsLink() {
		WebviewActivity page = open("http://news.test/win", false);
		assertEquals("Big win", text(page, R.id.itemTitleView));
		// The date is shown without its zone: Sun, 01 Dec 2026 12:00:00 +0000 becomes the text up
		// to and including the space before +0000.
		assertEquals("Sun, 01 Dec 2026 12:00:00 ", text(page, R.id.dateView));
		assertEquals(WebviewActivity.processHtml("Big win for the team"),
				shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

		page.findViewById(R.id.browserButton).performClick();
		Intent view = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("http://news.test/win"), view.getData());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void suppressedTitleLeavesTheDateOneNormalPixelLarger() {
		WebviewActivity page = open("http://news.test/win", false, true);
		assertEquals(View.GONE, page.findViewById(R.id.itemTitleView).getVisibility());
		assertEquals(page.getResources().getDimension(R.dimen.textSizeNormal) + 1,
				((TextView) page.findViewById(R.id.dateView)).getTextSize(), 0.01f);
	}

	@Test
	public void processHtmlLinksAddressesUsersAndTagsAndEscapesTheRest() {
		assertEquals(String.format(WebviewActivity.HTML_TEMPLATE,
				"<a href='https://a.test/?x=1&amp;y'>https://a.test/?x=1&amp;y</a> "
						+ "<a href='http://www.b.test'>www.b.test</a> "
						+ "<a href='http://twitter.com/Saints'>@Saints</a> "
						+ "<a href='http://twitter.com/search/WhoDat'>#WhoDat</a> "
						+ "&lt;b&gt;win "),
				WebviewActivity.processHtml("https://a.test/?x=1&y  www.b.test\n@Saints #WhoDat <b>win"));
	}

	@Test
	public void audioButtonPlaysAndPausesTheEnclosure() {
		String episode = "http://news.test/ep1.mp3";
		// Registers the episode with a 60000 ms duration and a 2000 ms preparation delay, so
		// preparing takes two seconds of looper time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(episode)),
				new ShadowMediaPlayer.MediaInfo(60000, 2000));
		WebviewActivity page = open(episode, true);
		Button button = (Button) page.findViewById(R.id.browserButton);
		assertEquals("Play Audio...", button.getText().toString());

		button.performClick();
		// While the player is preparing, nothing plays and the button is disabled.
		assertEquals(false, page.mp.isPlaying());
		assertEquals(false, button.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(true, button.isEnabled());
		assertEquals("Stop Audio.", button.getText().toString());
		assertEquals(true, page.mp.isPlaying());

		button.performClick();
		assertEquals("Play Audio...", button.getText().toString());
		assertEquals(false, page.mp.isPlaying());
	}

	@Test
	public void audioThatCannotPlayShowsTheFailureDialog() {
		// No media info is registered for this url, so the player cannot load it and the failure
		// dialog appears at once.
		WebviewActivity page = open("http://news.test/missing.mp3", true);
		page.findViewById(R.id.browserButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Audio play failed.", shadowOf(dialog).getMessage().toString());
		assertEquals("Play Audio...", ((Button) page.findViewById(R.id.browserButton)).getText().toString());

		String episode = "http://news.test/broken.mp3";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(episode)),
				new ShadowMediaPlayer.MediaInfo(60000, -1));
		WebviewActivity buffering = open(episode, true);
		Button button = (Button) buffering.findViewById(R.id.browserButton);
		button.performClick();
		// The simulated error must produce a new dialog, drop the player and re-enable the button.
		shadowOf(buffering.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Audio play failed.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, buffering.mp);
		assertEquals(true, button.isEnabled());
	}
}
