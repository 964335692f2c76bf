/*
 * Starts a screen under Robolectric with the app's own package removed from the shadow package
 * manager, then runs its full lifecycle; every test in this package gets its screen through start.
 */
package com.norromex.han;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Builds a screen behind the signing check, as shared/GUIDE.md says: the app's package is removed before create(). */
final class BehindCheck {

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.norromex.han");
		// setup() runs create, start, postCreate, resume and visible in turn, so the screen that
		// comes back is already on show.
		return controller.setup().get();
	}
}
