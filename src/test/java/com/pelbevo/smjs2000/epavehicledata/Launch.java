package com.pelbevo.smjs2000.epavehicledata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: Robolectric is the app's host here. It starts
 * MainActivity, then for each entry of -Dtaps ("|" between them) taps the list row with that text,
 * or runs Android's own Back for "back", and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		Activity activity = start();
		print(activity);
		for (String tap : System.getProperty("taps", "").split("\\|")) {
			if (tap.isEmpty())
				continue;
			if (tap.equals("back")) {
				back(activity);
			}
			else if (!tap(activity, tap)) {
				System.out.println("no row \"" + tap + "\" on this screen");
				return;
			}
			print(activity);
		}
	}

	// build MainActivity and let LoadingFragment's one-second timer finish
	static Activity start() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return activity;
	}

	static List<String> rows(Activity activity) {
		ListView lv = activity.findViewById(R.id.basic_list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; lv != null && i < lv.getAdapter().getCount(); i++) {
			rows.add((String) lv.getAdapter().getItem(i));
		}
		return rows;
	}

	// returns false when no row on the screen has that text
	static boolean tap(Activity activity, String text) {
		int position = rows(activity).indexOf(text);
		if (position < 0)
			return false;
		ListView lv = activity.findViewById(R.id.basic_list);
		lv.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	// Robolectric turns onBackPressed() into finish(); this is Android's own, which pops the back stack
	static void back(Activity activity) {
		Shadow.directlyOn(activity, Activity.class, "onBackPressed");
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getTitle());
		print(activity.findViewById(R.id.content_frame));
	}

	private static void print(View view) {
		if (view instanceof ListView) {
			for (String row : rows((Activity) view.getContext()))
				System.out.println("  " + row);
		}
		else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
