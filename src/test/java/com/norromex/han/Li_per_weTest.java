/*
 * Checks the web page screen that opens with "uri" and "title" extras. The tests cover its title
 * text, the address its WebView loads, JavaScript, links kept inside the same WebView, downloads
 * handed to an ACTION_VIEW intent, the toast shown with no active network, and the button back to
 * the site grid. Each test builds a fresh screen through open().
 */
package com.norromex.han;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Li_per_weTest {

	/**
	 * The shadow WebView only records this address and never fetches it, so a loopback address is
	 * enough.
	 */
	private static final String PAGE = "http://127.0.0.1:8080/page";

	/**
	 * Puts the two extras the screen reads on an explicit intent, so the asserts can compare
	 * against PAGE and "Local page".
	 */
	private Li_per_we open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Li_per_we.class);
		intent.putExtra("uri", PAGE);
		intent.putExtra("title", "Local page");
		return BehindCheck.start(Li_per_we.class, intent);
	}

	@Test
	public void showsTheTitleAndLoadsTheAddressWithLinksAndDownloads() {
		Li_per_we page = open();
		assertEquals("Local page", ((TextView) page.findViewById(R.id.lisperfzhTextView1)).getText().toString());
		WebView webview = page.findViewById(R.id.lisperfzhWebView1);
		ShadowWebView shadow = shadowOf(webview);
		assertEquals(PAGE, shadow.getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());

		// True means the client handled the link itself, and the next assert shows that it loaded
		// the link in the same WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webview, "http://127.0.0.1:8080/next"));
		assertEquals("http://127.0.0.1:8080/next", shadow.getLastLoadedUrl());

		// The user agent and content disposition are empty, and the length is 1; the test checks
		// only the action and data of the intent that gets started.
		shadow.getDownloadListener().onDownloadStart("http://127.0.0.1:8080/file.zip", "", "", "application/zip", 1);
		Intent download = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(Uri.parse("http://127.0.0.1:8080/file.zip"), download.getData());
	}

	@Test
	public void toastsItsNoNetworkMessageWithoutAnActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Must be set before open(), because the toast checked below is shown while setup() runs.
		shadowOf(cm).setActiveNetworkInfo(null);
		open();
		// Compares the exact escaped text, so any change to the screen's message breaks this test.
		assertEquals("\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u2026\u2026", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theButtonGoesBackToTheSiteGrid() {
		Li_per_we page = open();
		page.findViewById(R.id.lisperfzhButton1).performClick();
		assertEquals(WebDting.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
