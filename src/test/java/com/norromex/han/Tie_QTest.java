/*
 * Checks that the Tie_Q screen's button starts an ACTION_VIEW intent. The address itself is not
 * compared.
 */
package com.norromex.han;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tie_QTest {

	@Test
	public void theButtonOpensItsWebAddress() {
		// No intent is passed, so the screen must start without any extras.
		Tie_Q screen = BehindCheck.start(Tie_Q.class, null);
		screen.findViewById(R.id.matieqButton1).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
	}
}
