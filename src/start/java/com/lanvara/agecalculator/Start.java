// The start. Robolectric is this app's host here and stands for the phone: it launches MA as the
// launcher would, with the phone's network connected, and prints what the screen shows. It asserts
// nothing and is no test; run it with `mvn -q test -Dtest=Start`.
package com.lanvara.agecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs under Robolectric so that MA gets a simulated Android framework and resources.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Reports Wi-Fi and mobile as a phone does: both connected, or both disconnected. */
	static void network(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager shadow = shadowOf(manager);
		for (String name : new String[] {"WIFI", "MOBILE"}) {
			int type = name.equals("WIFI") ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
			// Subtype 0; the detailed state, the coarse state and availability all follow the
			// flag, so any of them that is read gives the same answer.
			NetworkInfo info = ShadowNetworkInfo.newInstance(
					connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
			// Robolectric's NetworkInfo has no type name, which MA reads; a phone's has one.
			ReflectionHelpers.setField(info, "mTypeName", name);
			// Replaces the info for that type, so a later call overwrites the earlier state;
			// MATest relies on this to go offline partway through a test.
			shadow.setNetworkInfo(type, info);
		}
	}

	@Test
	public void start() {
		// Comes before setup, because the activity reads the network while it is being created;
		// the offline test in MATest sees the banner hidden.
		network(true);
		// setup runs create, start, resume and visible, so the screen is laid out as a user would
		// first see it.
		MA activity = Robolectric.buildActivity(MA.class).setup().get();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is not visible, so a hidden subtree is
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// A view without an id prints as (no id), so no resource lookup is made for it.
			String name = view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId());
			// Empty text with a hint prints the hint, marked (hint); text that is present always
			// wins, and a view with no hint prints its text even when it is empty.
			CharSequence shown = text.getText().length() > 0 || text.getHint() == null ? text.getText() : "(hint) " + text.getHint();
			System.out.println(name + ": " + shown);
		}
		// This is checked apart from TextView, so every container is walked depth-first in child
		// order.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
