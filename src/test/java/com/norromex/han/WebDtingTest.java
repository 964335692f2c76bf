/*
 * Checks the site grid screen and its sixteen tiles, each built from a map with a "name" entry and
 * an icon chosen by position. A tile click opens the web page screen with uri and title extras.
 * The last tile shows an about dialog whose positive button shares plain text through a chooser.
 * Further tests cover the button that opens Tie_Q and the static parse method, which undoes itself
 * when run again with the same key. Every test starts the grid through BehindCheck.
 */
package com.norromex.han;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebDtingTest {

	@Test
	public void showsSixteenTilesWithTheirIconAndName() {
		WebDting grid = BehindCheck.start(WebDting.class, null);
		GridView gridview = grid.findViewById(R.id.mniperdtingGridView1);
		ListAdapter adapter = gridview.getAdapter();
		// Positions run from 0 to 15, and the last one, 15, is the about tile tested below.
		assertEquals(16, adapter.getCount());

		// A null convertView makes the adapter inflate a fresh tile rather than reuse one.
		View tile = adapter.getView(5, null, gridview);
		ImageView icon = tile.findViewById(R.id.gridadwedrImageView1);
		TextView name = tile.findViewById(R.id.gridadwedrTextView1);
		// Expects drawable tile_5 at position 5, so the icons follow the tile positions.
		assertEquals(R.drawable.tile_5, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(((Map<?, ?>) adapter.getItem(5)).get("name"), name.getText().toString());
	}

	@Test
	public void aTileOpensTheWebPageScreenWithAddressAndTitle() {
		WebDting grid = BehindCheck.start(WebDting.class, null);
		GridView gridview = grid.findViewById(R.id.mniperdtingGridView1);
		// The view is null; the grid's click listener gets position 3 and id 3.
		gridview.performItemClick(null, 3, 3);
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(Li_per_we.class.getName(), started.getComponent().getClassName());
		assertTrue(started.hasExtra("uri"));
		assertTrue(started.hasExtra("title"));

		// Calls intentact directly to show that its two arguments land unchanged in the uri and
		// title extras.
		grid.intentact("http://127.0.0.1:8080/", "Local");
		started = shadowOf(grid).getNextStartedActivity();
		assertEquals("http://127.0.0.1:8080/", started.getStringExtra("uri"));
		assertEquals("Local", started.getStringExtra("title"));
	}

	@Test
	public void theLastTileShowsTheAboutDialogWhoseButtonShares() {
		WebDting grid = BehindCheck.start(WebDting.class, null);
		GridView gridview = grid.findViewById(R.id.mniperdtingGridView1);
		// Position 15 is the last tile, which shows an AlertDialog.
		gridview.performItemClick(null, 15, 15);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted, such as the dialog's dismissal, before the started
		// intent and the dialog state are read.
		ShadowLooper.idleMainLooper();
		Intent chooser = shadowOf(grid).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.hasExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.hasExtra(Intent.EXTRA_TEXT));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theButtonOpensTie_Q() {
		WebDting grid = BehindCheck.start(WebDting.class, null);
		grid.findViewById(R.id.mniperdtingButton1).performClick();
		assertEquals(Tie_Q.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void parseGivesBackTheTextWhenRunAgainWithTheSameKey() {
		String text = "plain text, \u6587\u5b57";
		// The same call both codes and decodes. Running it twice with one key must return the
		// input, non-ASCII characters included.
		String coded = WebDting.parse(text, "key1");
		assertNotEquals(text, coded);
		assertEquals(text, WebDting.parse(coded, "key1"));
	}
}
