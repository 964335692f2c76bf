/*
 * Checks the splash screen's timer: nothing starts at once, then after three seconds of main
 * looper time the site grid opens and the splash is finishing.
 */
package com.norromex.han;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensTheSiteGridThreeSecondsAfterStart() {
		MainActivity splash = BehindCheck.start(MainActivity.class, null);
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Idling in two steps means the test passes only for a delay over 2900 ms and at most 3000
		// ms; a delay of exactly 2900 would start the grid here.
		ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(WebDting.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
