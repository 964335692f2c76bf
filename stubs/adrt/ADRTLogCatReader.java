/*
 * Stand-in for the debug log reader of the IDE that the app was written in.
 * The IDE is a host program and is not rebuilt here: onContext, the one member
 * the app calls, does nothing, so that every screen's onCreate runs as it would
 * outside the IDE.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static void onContext(Context context, String debuggerPackage) {
	}
}
