/*
 * Checks that ReadCSV turns the shipped data file into CarItems with each column in its own field,
 * and that CarItem builds its label and turns flag codes into yes or no. Row 8 is the same Mustang
 * that AppTest checks on screen.
 */
package com.pelbevo.smjs2000.epavehicledata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The shipped file read into CarItems, and CarItem's label and flag rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadCSVTest {

	@Test
	public void readsEachColumnIntoItsFieldAndDropsTheHeader() {
		// readCSV takes a Context; an activity started here provides one.
		ArrayList<CarItem> list = ReadCSV.readCSV(Robolectric.setupActivity(MainActivity.class));
		// Eleven CarItems means the header line is not read as a car.
		assertEquals(11, list.size());
		assertEquals("34101", list.get(0).getId());

		CarItem car = list.get(8);
		assertEquals("2015", car.getYear());
		assertEquals("Ford", car.getMaker());
		assertEquals("Mustang", car.getModel());
		assertEquals("2.3", car.getEngine());
		assertEquals("Automatic (S6)", car.getTrans());
		assertEquals("4", car.getCyl());
		assertEquals("22", car.getCity());
		assertEquals("31", car.getHwy());
		assertEquals("26", car.getCombined());
		assertEquals("35105", car.getId());
		assertEquals("Subcompact Cars", car.getClas());
		assertEquals("Premium", car.getFuel());
		assertEquals("Rear-Wheel Drive", car.getDrive());
		assertEquals("no", car.getGuzzler());
		assertEquals("yes", car.gettCharger());
		assertEquals("no", car.getsCharger());
	}

	/**
	 * Holds every field fixed except the three flag codes; the constructor takes drive last, after
	 * the flag codes.
	 */
	private static CarItem flags(String guzzler, String tCharger, String sCharger) {
		return new CarItem("2015", "Audi", "A4", "2.5", "Automatic (S8)", "4", "20", "30", "24",
				"1", "Compact Cars", "Regular", guzzler, tCharger, sCharger, "4-Wheel Drive");
	}

	@Test
	public void buildsTheLabelAndTurnsFlagCodesIntoYesNo() {
		// The label joins transmission, cylinders and litres, so empty flags do not affect it.
		assertEquals("Automatic (S8), 4 cyl, 2.5 L", flags("", "", "").getEt());

		// Guzzler answers yes for G and for T, turbo only for T, supercharger only for S; every
		// other code tested, including empty, gives no.
		String[][] cases = {
				// guzzler, tCharger, sCharger codes, then the three answers
				{ "G", "T", "S", "yes", "yes", "yes" },
				{ "T", "S", "T", "yes", "no", "no" },
				{ "", "", "", "no", "no", "no" },
				{ "S", "G", "G", "no", "no", "no" } };
		for (String[] c : cases) {
			CarItem car = flags(c[0], c[1], c[2]);
			assertEquals(c[3], car.getGuzzler());
			assertEquals(c[4], car.gettCharger());
			assertEquals(c[5], car.getsCharger());
		}
	}
}
