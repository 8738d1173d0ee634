/*
 * Robolectric tests that drive the BMI/BMR activity through its views and dialogs, sharing the
 * app's "APP" preferences as the state that carries the licence and the unit choice between steps
 * and between activity instances. Helpers build the activity with a cached licence, type into
 * fields, click and then drain the main looper, and read back the newest dialog. Tests cover the
 * start-up licence refusal, imperial and metric results, data entry errors, switching and keeping
 * units, the info dialog, and each BMI band at its edge.
 */
package com.jalrero.BMIBMRCalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BMIBMRCalcTest {

	/**
	 * Both the tests and the activity use this store, so what a test writes here is what the
	 * activity reads on its next start.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("APP",
				Context.MODE_PRIVATE);
	}

	/** Starts the app behind the licence: the test itself caches a valid one. */
	private static BMIBMRCalc start() {
		// commit() writes before the activity is built, so start-up finds the cached value instead
		// of asking the licence client.
		prefs().edit().putString("License", "valid").commit();
		return Robolectric.buildActivity(BMIBMRCalc.class).setup().get();
	}

	private static AlertDialog shown() {
		// The newest dialog is taken to be an AlertDialog, and it must be showing; otherwise the
		// assertion fails.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static void type(BMIBMRCalc app, int id, String value) {
		((EditText) app.findViewById(id)).setText(value);
	}

	/**
	 * Clicks and dialog updates are posted to the main looper, so idling it runs them all before
	 * the caller asserts anything.
	 */
	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The unit button applies the choice and the positive button closes settings, leaving the main
	 * screen in the new units.
	 */
	private static void chooseUnits(BMIBMRCalc app, int button) {
		click(app.findViewById(R.id.settingsButton));
		click(shown().findViewById(button));
		click(shown().getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/** Fills the metric fields, calculates, and returns the result dialog. */
	private static AlertDialog calculateMetric(BMIBMRCalc app, String cm, String kg,
			String age, int sex) {
		((Spinner) app.findViewById(R.id.spinner1)).setSelection(sex);
		type(app, R.id.heightSpecial, cm);
		type(app, R.id.weightSpecial, kg);
		type(app, R.id.age, age);
		click(app.findViewById(R.id.calculate));
		return shown();
	}

	private static int visibility(BMIBMRCalc app, int id) {
		return app.findViewById(id).getVisibility();
	}

	/**
	 * Gives the drawable resource the background was built from; the tests take shape_2 to mark
	 * the chosen unit button and shape_1 the other.
	 */
	private static int background(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startWithoutCachedLicenceShowsLicenceInvalid() {
		// Nothing is cached and the licence client grants no rights, so the refusal dialog shows
		// and no licence key is stored.
		Robolectric.buildActivity(BMIBMRCalc.class).setup();
		assertEquals("License invalid", title(shown()));
		assertFalse(prefs().contains("License"));
	}

	@Test
	public void mainScreenOpensInImperialUnitsWithAdBanner() {
		BMIBMRCalc app = start();
		// On a first start the unit setting is saved as "DEFAULT", which is the imperial layout.
		assertEquals("DEFAULT", prefs().getString("Settings", null));
		assertEquals(View.VISIBLE, visibility(app, R.id.heightDefault));
		assertEquals(View.VISIBLE, visibility(app, R.id.weightDefaultRow));
		assertEquals(View.GONE, visibility(app, R.id.heightSpecialRow));
		assertEquals(View.GONE, visibility(app, R.id.weightSpecialRow));
		Spinner sex = (Spinner) app.findViewById(R.id.spinner1);
		assertEquals("Male", sex.getItemAtPosition(0).toString());
		assertEquals("Female", sex.getItemAtPosition(1).toString());
		assertTrue(app.findViewById(R.id.ad).isShown());
		assertTrue(app.findViewById(R.id.infoButton).isShown());
		assertTrue(app.findViewById(R.id.settingsButton).isShown());
	}

	@Test
	public void imperialCalculationShowsBmiBmrAndClass() {
		BMIBMRCalc app = start();
		((Spinner) app.findViewById(R.id.spinner1)).setSelection(0); // Male
		((Spinner) app.findViewById(R.id.spinnerFeet)).setSelection(2); // 5 ft
		((Spinner) app.findViewById(R.id.spinnerInches)).setSelection(10); // 10 in
		type(app, R.id.weightDefault, "180");
		type(app, R.id.age, "30");
		click(app.findViewById(R.id.calculate));
		// 180 lb / 2.2046 = 81.6475 kg, 70 in = 1.778 m; BMR 66 + 6.3*81.6475*2.2 + 12.9*70 - 6.8*30
		AlertDialog result = shown();
		assertEquals("Result", title(result));
		// 81.6475 kg divided by 1.778 squared (3.161284) gives 25.827, shown as 25.83.
		assertEquals("25.83", text(result, R.id.bmi));
		assertEquals("1896.63", text(result, R.id.bmr));
		assertEquals("You are Pre-Obese!", text(result, R.id.result_text));
	}

	@Test
	public void metricCalculationShowsBmiBmrAndClass() {
		BMIBMRCalc app = start();
		chooseUnits(app, R.id.metricButton);
		// 175 cm / 2.54 = 68.8976 in = 1.75 m; BMR 655 + 4.3*70*2.2 + 68.8976*4.7 - 40*4.7
		AlertDialog result = calculateMetric(app, "175", "70", "40", 1);
		// 70 kg divided by 1.75 squared (3.0625) gives 22.857, shown as 22.86.
		assertEquals("22.86", text(result, R.id.bmi));
		assertEquals("1453.02", text(result, R.id.bmr));
		assertEquals("You are Perfect!", text(result, R.id.result_text));
		assertEquals(Color.GREEN, ((TextView) result.findViewById(R.id.result_text))
				.getCurrentTextColor());
	}

	@Test
	public void emptyFieldShowsDataEntryErrorInsteadOfResult() {
		BMIBMRCalc app = start();
		// Weight alone is filled and age stays empty, so the calculation stops at the error
		// dialog.
		type(app, R.id.weightDefault, "150");
		click(app.findViewById(R.id.calculate));
		AlertDialog error = shown();
		assertEquals("Data entry error", title(error));
		// The error dialog's body is a single TextView set as its view, not a message.
		assertEquals(app.getString(R.string.errorText),
				((TextView) shadowOf(error).getView()).getText().toString());
	}

	@Test
	public void emptyWeightOrMetricHeightIsADataEntryError() {
		BMIBMRCalc app = start();
		type(app, R.id.age, "30");
		click(app.findViewById(R.id.calculate));
		assertEquals("Data entry error", title(shown()));
		// Each error dialog is closed before the next step so that shown() then finds a fresh one.
		click(shown().getButton(AlertDialog.BUTTON_NEGATIVE));

		chooseUnits(app, R.id.metricButton);
		assertEquals("Data entry error", title(calculateMetric(app, "", "70", "30", 0)));
		click(shown().getButton(AlertDialog.BUTTON_NEGATIVE));
		// A lone "." cannot be read as a number and counts as an entry error.
		assertEquals("Data entry error", title(calculateMetric(app, "175", ".", "30", 0)));
		click(shown().getButton(AlertDialog.BUTTON_NEGATIVE));
		// A zero height is refused too, rather than giving a result.
		assertEquals("Data entry error", title(calculateMetric(app, "0", "70", "30", 0)));
	}

	@Test
	public void settingsSwitchUnitsAndTheChoiceHolds() {
		BMIBMRCalc app = start();
		click(app.findViewById(R.id.settingsButton));
		AlertDialog settings = shown();
		assertEquals("Settings", title(settings));
		View metric = settings.findViewById(R.id.metricButton);
		View imperial = settings.findViewById(R.id.defaultButton);
		assertEquals(app.getString(R.string.settingsText), text(settings, R.id.settingsValue));
		assertEquals(R.drawable.shape_2, background(imperial));
		assertEquals(R.drawable.shape_1, background(metric));

		// The choice is saved and the main screen's rows switch as soon as the button is clicked,
		// before OK.
		click(metric);
		assertEquals("METRIC", prefs().getString("Settings", null));
		assertEquals(app.getString(R.string.settingsText1), text(settings, R.id.settingsValue));
		assertEquals(R.drawable.shape_2, background(metric));
		assertEquals(R.drawable.shape_1, background(imperial));
		assertEquals(View.GONE, visibility(app, R.id.heightDefault));
		assertEquals(View.VISIBLE, visibility(app, R.id.heightSpecialRow));
		assertEquals(View.VISIBLE, visibility(app, R.id.weightSpecialRow));
		assertEquals(View.GONE, visibility(app, R.id.weightDefaultRow));
		click(settings.getButton(AlertDialog.BUTTON_POSITIVE));

		// A new activity reads the same preferences, so it opens in metric units.
		BMIBMRCalc restarted = start();
		assertEquals(View.VISIBLE, visibility(restarted, R.id.heightSpecialRow));
		click(restarted.findViewById(R.id.settingsButton));
		settings = shown();
		assertEquals(app.getString(R.string.settingsText1), text(settings, R.id.settingsValue));
		assertEquals(R.drawable.shape_2, background(settings.findViewById(R.id.metricButton)));

		// Switching back in the second activity's settings updates that activity's rows at once.
		click(settings.findViewById(R.id.defaultButton));
		assertEquals("DEFAULT", prefs().getString("Settings", null));
		assertEquals(View.VISIBLE, visibility(restarted, R.id.heightDefault));
		assertEquals(View.GONE, visibility(restarted, R.id.heightSpecialRow));
	}

	@Test
	public void infoButtonOpensInfo() {
		BMIBMRCalc app = start();
		click(app.findViewById(R.id.infoButton));
		AlertDialog info = shown();
		assertEquals("Info", title(info));
		assertTrue(shadowOf(info).getView().isShown());
	}

	/**
	 * The bands compare the BMI rounded to two decimals; only Perfect is green. Each result is
	 * closed with OK, so the next calculation must show a new dialog with the new values.
	 */
	@Test
	public void bmiBandsAtTheirEdgesWithNewResultAfterOk() {
		BMIBMRCalc app = start();
		chooseUnits(app, R.id.metricButton);
		// 250 cm = 2.5 m
		String[][] cases = { { "115.5", "18.48", "You are Under-Weight!" },
				{ "115.6", "18.50", "You are Perfect!" },
				{ "156.24", "25.00", "You are Over-Weight!" },
				{ "156.375", "25.02", "You are Pre-Obese!" },
				{ "187.49", "30.00", "You are Obese!" } };
		// assertNotSame passes on the first case because nothing equals null.
		AlertDialog previous = null;
		for (String[] c : cases) {
			// The height is 2.5 m, so the squared height is 6.25. For example, 115.6 / 6.25 =
			// 18.496 rounds to 18.50 and is Perfect, while 187.49 / 6.25 = 29.9984 rounds to 30.00
			// and is Obese.
			AlertDialog result = calculateMetric(app, "250", c[0], "30", 0);
			assertNotSame(previous, result);
			assertEquals(c[1], text(result, R.id.bmi));
			assertEquals(c[2], text(result, R.id.result_text));
			assertEquals(c[2].contains("Perfect") ? Color.GREEN : Color.RED,
					((TextView) result.findViewById(R.id.result_text)).getCurrentTextColor());
			// OK must close the result, or the next calculation could reuse the open dialog.
			click(result.getButton(AlertDialog.BUTTON_NEGATIVE));
			assertFalse(result.isShowing());
			previous = result;
		}
	}
}
