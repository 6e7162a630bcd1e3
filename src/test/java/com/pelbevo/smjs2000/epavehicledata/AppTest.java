/*
 * Drives the whole app under Robolectric through the Launch helpers: start builds MainActivity and
 * idles past the loading timer, tap clicks a list row found by its text and idles the main looper,
 * and back runs the platform Back. Each test then reads the screen as a user would, through the
 * activity title, the hint TextView and the list rows in their shown order. The expected rows and
 * counts come from the shipped data file, and GLOBAL_LIST is static state that one test clears on
 * purpose.
 */
package com.pelbevo.smjs2000.epavehicledata;

import static com.pelbevo.smjs2000.epavehicledata.Launch.back;
import static com.pelbevo.smjs2000.epavehicledata.Launch.rows;
import static com.pelbevo.smjs2000.epavehicledata.Launch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.pelbevo.smjs2000.epavehicledata.fragment.DetailFragment;
import com.pelbevo.smjs2000.epavehicledata.fragment.LoadingFragment;
import com.pelbevo.smjs2000.epavehicledata.fragment.YearFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/**
 * The app from MainActivity through the drill-down, tapped as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Row labels on the transmission-and-engine screen, in the same transmission, cylinders,
	 * litres form that CarItem builds.
	 */
	private static final String CAMRY_4 = "Automatic (S6), 4 cyl, 2.5 L";
	private static final String MUSTANG_4 = "Automatic (S6), 4 cyl, 2.3 L";

	/**
	 * Casts the found view, so an id that is missing or not a TextView fails the test with an
	 * exception rather than an assertion.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Rows are compared as an ordered list, so this checks both the sort order and that no value
	 * appears twice.
	 */
	private static void screen(Activity activity, String title, String hint, String... rows) {
		assertEquals(title, activity.getTitle().toString());
		assertEquals(hint, text(activity, R.id.hint));
		assertEquals(Arrays.asList(rows), rows(activity));
	}

	/**
	 * The row text is the assertion message, so a failing tap names the row that was not on
	 * screen; later taps are then skipped.
	 */
	private static void tapAll(Activity activity, String... texts) {
		for (String text : texts)
			assertTrue(text, tap(activity, text));
	}

	/**
	 * Two seconds covers the one-second loading timer; an empty back stack means Back from the
	 * years screen cannot return to the loading screen.
	 */
	@Test
	public void startShowsLoadingThenYearsWithoutBackStack() {
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof LoadingFragment);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof YearFragment);
		assertEquals(11, Global.GLOBAL_LIST.size());
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
	}

	/**
	 * The activity is recreated during loading and then stopped with its state saved before the
	 * timer runs out; YearFragment must still appear once it resumes, with no back stack entry.
	 */
	@Test
	public void loadingWaitsOutRotationAndLeaving() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.recreate();
		controller.pause().stop().saveInstanceState(new Bundle());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		controller.start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity activity = controller.get();
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof YearFragment);
		assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
	}

	/**
	 * Eleven data rows give only three years, so duplicates are collapsed and the years run from
	 * newest to oldest.
	 */
	@Test
	public void yearsNewestFirstEachOnce() {
		screen(Launch.start(), "EPA Vehicle Data", "Choose a year", "2016", "2015", "2014");
	}

	@Test
	public void yearGivesItsMakesSorted() {
		Activity activity = Launch.start();
		tapAll(activity, "2015");
		screen(activity, "2015", "Choose a make", "Dodge", "Ford", "Toyota");
	}

	@Test
	public void makeGivesItsModelsSorted() {
		Activity activity = Launch.start();
		tapAll(activity, "2015", "Toyota");
		screen(activity, "2015 Toyota", "Choose a model", "Camry", "Corolla");
	}

	@Test
	public void modelGivesItsLabelsOnceSorted() {
		Activity activity = Launch.start();
		tapAll(activity, "2015", "Toyota", "Camry");
		screen(activity, "2015 Toyota Camry", "Choose a transmission and engine",
				CAMRY_4, "Automatic (S6), 6 cyl, 3.5 L");
	}

	/**
	 * The flag fields show yes or no rather than the raw codes, and the MPG values gain an " MPG"
	 * suffix.
	 */
	@Test
	public void labelGivesDetails() {
		Activity activity = Launch.start();
		tapAll(activity, "2015", "Ford", "Mustang", MUSTANG_4);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof DetailFragment);
		assertEquals("2015 Ford Mustang", activity.getTitle().toString());
		assertEquals(MUSTANG_4, text(activity, R.id.detail_et));
		assertEquals("Subcompact Cars", text(activity, R.id.detail_clas));
		assertEquals("Rear-Wheel Drive", text(activity, R.id.detail_drive));
		assertEquals("Premium", text(activity, R.id.detail_fuel));
		assertEquals("no", text(activity, R.id.detail_guzzler));
		assertEquals("yes", text(activity, R.id.detail_tCharger));
		assertEquals("no", text(activity, R.id.detail_sCharger));
		assertEquals("26 MPG", text(activity, R.id.detail_combined));
		assertEquals("22 MPG", text(activity, R.id.detail_city));
		assertEquals("31 MPG", text(activity, R.id.detail_hwy));
		TextView link = activity.findViewById(R.id.detail_web_link);
		assertEquals("more information", link.getText().toString());
		// The link text is plain, so the target is read from the first URLSpan on it, which
		// carries the Mustang's id.
		URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
		assertEquals("http://fueleconomy.gov/m/m.do?action=vehicles&id=35105", spans[0].getURL());
	}

	/**
	 * Clearing GLOBAL_LIST after destroy stands in for a killed process, so the restored list
	 * fragments depend on MainActivity reloading the data before super.onCreate.
	 */
	@Test
	public void listsComeBackAfterTheProcessIsKilled() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		tapAll(controller.get(), "2015", "Toyota");
		Bundle state = new Bundle();
		controller.pause().stop().saveInstanceState(state).destroy();
		Global.GLOBAL_LIST = null;

		// setup(state) passes the saved Bundle to onCreate, which takes the reload branch and
		// restores the make screen as the top fragment.
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup(state).get();
		screen(activity, "2015 Toyota", "Choose a model", "Camry", "Corolla");
		back(activity);
		screen(activity, "2015", "Choose a make", "Dodge", "Ford", "Toyota");
	}

	/**
	 * Each Back pops one fragment and must restore that screen's title, hint and rows, ending at
	 * the years screen.
	 */
	@Test
	public void backReturnsToEachScreenBefore() {
		Activity activity = Launch.start();
		tapAll(activity, "2015", "Ford", "Mustang", MUSTANG_4);
		back(activity);
		screen(activity, "2015 Ford Mustang", "Choose a transmission and engine",
				MUSTANG_4, "Manual 6-spd, 8 cyl, 5.0 L");
		back(activity);
		screen(activity, "2015 Ford", "Choose a model", "Mustang");
		back(activity);
		screen(activity, "2015", "Choose a make", "Dodge", "Ford", "Toyota");
		back(activity);
		screen(activity, "EPA Vehicle Data", "Choose a year", "2016", "2015", "2014");
	}
}
