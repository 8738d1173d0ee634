/*
 * Runs a BMI and BMR calculator screen. onCreate checks a license, then shows either imperial
 * input rows (feet and inches spinners, pounds) or metric ones (centimetres, kilograms), chosen by
 * the "Settings" preference. The calculate button's onClick validates the fields, converts the
 * input to inches and kilograms, asks BMICalculator for both values, picks a category text from
 * the BMI and shows a result dialog. The unit mode and the results live in static fields that
 * onClick writes and onCreateDialog reads when it builds a dialog. The preferences dialog saves
 * the unit mode and rebuilds the screen through onCreate.
 */
package com.jalrero.BMIBMRCalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdView;
import com.slideme.slidelock.License;

import java.io.IOException;

public class BMIBMRCalc extends Activity implements OnClickListener,
		AdListener {

	private final static int APP_PREF_MODE = MODE_PRIVATE;

	/**
	 * Set at the start of every onCreate; saveSettings and checkSlideMeLicense read it, so they
	 * work only after onCreate has begun.
	 */
	private static SharedPreferences appPref;

	private final static int DIALOG_BMIBMR_RESULT = 1;
	private final static int DIALOG_PREFERENCES = 2;
	private final static int DIALOG_INFO = 3;
	private final static int DIALOG_DATA_ENTRY_ERROR = 4;
	private final static int DIALOG_INVALID_LICENSE = 5;

	/**
	 * These three result strings are written by onClick just before it shows the result dialog,
	 * and onCreateDialog reads them when it builds that dialog.
	 */
	private static String bmiRes;
	private static String bmrRes;
	private static String resultText;
	/**
	 * Holds the unit mode: "METRIC", or any other value for imperial. onCreate reloads it from
	 * preferences and the preferences dialog buttons update it.
	 */
	private static String strSettings = " ";

	/**
	 * Builds each dialog the first time showDialog asks for its id. The result and preferences
	 * dialogs call removeDialog on OK, so the next showDialog builds them again from the current
	 * static values. The info and error dialogs are never removed and stay cached.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case DIALOG_BMIBMR_RESULT:
			LayoutInflater factory = LayoutInflater.from(this);
			final View resultView = factory.inflate(R.layout.result, null);
			TextView bmi = (TextView) resultView.findViewById(R.id.bmi);
			TextView bmr = (TextView) resultView.findViewById(R.id.bmr);
			TextView result = (TextView) resultView
					.findViewById(R.id.result_text);
			bmi.setText(bmiRes);
			bmr.setText(bmrRes);
			result.setText(resultText);
			// The text is green only for the normal-range category set in onClick; every other
			// category shows in red.
			if (resultText.equalsIgnoreCase("You are Perfect!"))
				result.setTextColor(Color.GREEN);
			else
				result.setTextColor(Color.RED);
			resultView.setScrollContainer(true);
			resultView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
			resultView.setVerticalScrollBarEnabled(true);
			resultView.setBackgroundColor(Color.BLACK);

			dialog = new AlertDialog.Builder(BMIBMRCalc.this).setIcon(
					R.drawable.bmilogo).setTitle(R.string.result).setView(
					resultView).setNegativeButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							// Discarding the dialog makes the next calculation inflate a new view
							// with the new bmiRes, bmrRes and resultText instead of reusing the
							// old text.
							removeDialog(DIALOG_BMIBMR_RESULT);
						}
					}).create();

			break;
		case DIALOG_PREFERENCES:
			LayoutInflater factorySettings = LayoutInflater.from(this);
			final View settingsView = factorySettings.inflate(
					R.layout.appsetting, null);
			Button defaultButton = (Button) settingsView
					.findViewById(R.id.defaultButton);
			Button metricButton = (Button) settingsView
					.findViewById(R.id.metricButton);
			TextView settingsText = (TextView) settingsView
					.findViewById(R.id.settingsValue);
			// The selected mode's button gets shape_2 and the other gets shape_1, the same
			// highlight the click handlers below apply.
			if (strSettings.equalsIgnoreCase("METRIC")) {
				settingsText.setText(R.string.settingsText1);
				metricButton.setBackgroundResource(R.drawable.shape_2);
				defaultButton.setBackgroundResource(R.drawable.shape_1);
			} else {

				settingsText.setText(R.string.settingsText);
				defaultButton.setBackgroundResource(R.drawable.shape_2);
				metricButton.setBackgroundResource(R.drawable.shape_1);
			}
			metricButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Button defaultButton = (Button) settingsView
							.findViewById(R.id.defaultButton);
					Button metricButton = (Button) settingsView
							.findViewById(R.id.metricButton);
					TextView settingsText = (TextView) settingsView
							.findViewById(R.id.settingsValue);

					metricButton.setBackgroundResource(R.drawable.shape_2);
					defaultButton.setBackgroundResource(R.drawable.shape_1);
					settingsText.setText(R.string.settingsText1);
					// saveSettings commits the value and re-runs onCreate, which already reloads
					// strSettings and swaps the visible input rows while this dialog stays open.
					saveSettings("METRIC");
					strSettings = "METRIC";
				}
			});

			defaultButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					Button defaultButton = (Button) settingsView
							.findViewById(R.id.defaultButton);
					Button metricButton = (Button) settingsView
							.findViewById(R.id.metricButton);
					TextView settingsText = (TextView) settingsView
							.findViewById(R.id.settingsValue);

					metricButton.setBackgroundResource(R.drawable.shape_1);
					defaultButton.setBackgroundResource(R.drawable.shape_2);
					settingsText.setText(R.string.settingsText);
					saveSettings("DEFAULT");
					strSettings = "DEFAULT";

				}
			});

			dialog = new AlertDialog.Builder(BMIBMRCalc.this).setIcon(
					R.drawable.settings).setTitle(R.string.defaultSettingText)
					.setView(settingsView).setPositiveButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Removing the dialog makes reopening it rebuild the button
									// highlight from the saved mode.
									removeDialog(DIALOG_PREFERENCES);
								}
							}).create();

			break;
		case DIALOG_INFO:
			LayoutInflater factoryInfo = LayoutInflater.from(this);
			final View infoView = factoryInfo.inflate(R.layout.info, null);
			dialog = new AlertDialog.Builder(BMIBMRCalc.this).setIcon(
					R.drawable.xenioslogo).setTitle(R.string.info).setView(
					infoView).setNegativeButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					}).create();

			break;

		case DIALOG_DATA_ENTRY_ERROR:
			LayoutInflater factoryErr = LayoutInflater.from(this);
			final View errView = factoryErr.inflate(R.layout.dataerror, null);
			dialog = new AlertDialog.Builder(BMIBMRCalc.this).setIcon(
					R.drawable.warning).setTitle(R.string.alert).setView(
					errView).setNegativeButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					}).create();
			break;
		case DIALOG_INVALID_LICENSE:
			dialog = new AlertDialog.Builder(BMIBMRCalc.this).setIcon(
					R.drawable.bmilogo).setTitle("License invalid")
					.setNegativeButton(R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Ends the process, so the app cannot be used past the
									// invalid-license dialog.
									System.exit(0);
								}
							}).create();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Stores the unit mode under "Settings", then calls onCreate(null) so the main layout is
	 * inflated again with the rows for that mode.
	 */
	private void saveSettings(String data) {

		SharedPreferences.Editor editor = appPref.edit();
		editor.putString("Settings", data);

		editor.commit();
		onCreate(null);
	}

	/**
	 * Returns true at once when a "valid" flag is cached in preferences. Otherwise it fetches and
	 * digests a license, returns false on an IOException, and caches "valid" only when full rights
	 * come back non-null.
	 */
	public boolean checkSlideMeLicense() {
		boolean isValid = false;
		boolean isLicense = appPref.contains("License");
		String validateLicense;
		if (isLicense) {
			validateLicense = appPref.getString("License", "invalid");
			if ("valid".equalsIgnoreCase(validateLicense))
				return true;
		}
		License myLicense = new License("BMIBMRLicense", "YOUR_SLIDEME_LICENSE_KEY",
				this);

		try {
			// An IOException from fetch or digest counts as invalid and caches nothing, so the
			// check runs again on the next onCreate.
			myLicense.digest(myLicense.fetch());
		} catch (IOException io) {
			return isValid;
		}

		License.Rights someRights = myLicense.getFullRights();
		if (someRights != null) {
			isValid = true;
			SharedPreferences.Editor editor = appPref.edit();
			editor.putString("License", "valid");

			editor.commit();

		}
		return isValid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before the license check and the settings read below, because both use
		// appPref.
		appPref = getSharedPreferences("APP", APP_PREF_MODE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Without a valid license only the license dialog is shown and no button listeners are
		// wired, so the form cannot calculate.
		if (!checkSlideMeLicense())
			showDialog(DIALOG_INVALID_LICENSE);
		else {

			TableLayout heightDefault = (TableLayout) findViewById(R.id.heightDefault);
			TableRow heightSpecial = (TableRow) findViewById(R.id.heightSpecialRow);
			TableRow weightDefault = (TableRow) findViewById(R.id.weightDefaultRow);
			TableRow weightSpecial = (TableRow) findViewById(R.id.weightSpecialRow);

			AdView ad = (AdView) findViewById(R.id.ad);
			ad.setAdListener(this);
			ad.requestFreshAd();

			boolean isSettings = appPref.contains("Settings");
			// On first run this stores the imperial default, so the preference exists from then
			// on.
			if (!isSettings) {

				SharedPreferences.Editor editor = appPref.edit();
				editor.putString("Settings", "DEFAULT");

				editor.commit();
			}
			strSettings = appPref.getString("Settings", "DEFAULT");
			Spinner sexSpinner = (Spinner) findViewById(R.id.spinner1);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter
					.createFromResource(this, R.array.sexList,
							android.R.layout.simple_spinner_item);
			adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sexSpinner.setAdapter(adapter);

			if (strSettings.equalsIgnoreCase("METRIC")) {
				heightDefault.setVisibility(View.GONE);
				heightSpecial.setVisibility(View.VISIBLE);
				weightDefault.setVisibility(View.GONE);
				weightSpecial.setVisibility(View.VISIBLE);
				// The feet and inches spinners are hidden in metric mode, so focus moves from the
				// sex spinner straight to the centimetre field.
				sexSpinner.setNextFocusDownId(R.id.heightSpecial);
			} else {
				heightDefault.setVisibility(View.VISIBLE);
				heightSpecial.setVisibility(View.GONE);
				weightDefault.setVisibility(View.VISIBLE);
				weightSpecial.setVisibility(View.GONE);

			}

			Spinner htFtSpinner = (Spinner) findViewById(R.id.spinnerFeet);
			ArrayAdapter<CharSequence> adapterHtFt = ArrayAdapter
					.createFromResource(this, R.array.htFeetList,
							android.R.layout.simple_spinner_item);
			adapterHtFt
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			htFtSpinner.setAdapter(adapterHtFt);

			Spinner htInchesSpinner = (Spinner) findViewById(R.id.spinnerInches);
			ArrayAdapter<CharSequence> adapterHtIn = ArrayAdapter
					.createFromResource(this, R.array.htInchesList,
							android.R.layout.simple_spinner_item);
			adapterHtIn
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			htInchesSpinner.setAdapter(adapterHtIn);

			Button calculateButton = (Button) findViewById(R.id.calculate);
			// The activity handles the calculate button itself, through onClick(View).
			calculateButton.setOnClickListener(this);

			ImageButton info = (ImageButton) findViewById(R.id.infoButton);
			info.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showDialog(DIALOG_INFO);
				}
			});

			ImageButton settings = (ImageButton) findViewById(R.id.settingsButton);
			settings.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					showDialog(DIALOG_PREFERENCES);
				}
			});

		}
	}

	// ****************************************click
	// listener*****************************************************

	public void onClick(View v) {

		// In both unit modes, height ends up in inches and weight in kilograms, the units
		// BMICalculator takes.
		double tempHeight;
		double tempWeight;
		double tempAge;

		EditText ageText = (EditText) findViewById(R.id.age);

		Spinner sexSpinner = (Spinner) findViewById(R.id.spinner1);

		// Validation checks only for empty text in the fields of the active unit system. Text that
		// is not a number, or a zero height, fails below and shows the same error.
		boolean isValid = validateData();
		if (!isValid) {
			showDialog(DIALOG_DATA_ENTRY_ERROR);
		} else try {
			if (strSettings.equalsIgnoreCase("METRIC")) {
				EditText weightText = (EditText) findViewById(R.id.weightSpecial);
				tempWeight = Double.parseDouble(weightText.getText().toString());

				// centimetres to inches
				EditText heightText = (EditText) findViewById(R.id.heightSpecial);
				// For example, 175 cm / 2.54 gives 68.9 inches, the height unit BMICalculator
				// expects.
				tempHeight = (Double.parseDouble(heightText.getText()
						.toString()) / 2.54);

			} else {
				Spinner htFtSpinner = (Spinner) findViewById(R.id.spinnerFeet);

				Spinner htInchesSpinner = (Spinner) findViewById(R.id.spinnerInches);

				// pounds to kilograms
				EditText weightText = (EditText) findViewById(R.id.weightDefault);
				// For example, 180 lb / 2.2046 gives 81.65 kg.
				tempWeight = Double.parseDouble(weightText.getText().toString()) / 2.2046;
				// Spinner items come from the htFeetList and htInchesList arrays and are parsed as
				// integers. A non-numeric item throws NumberFormatException, which shows the data
				// error dialog.
				int htFeet = Integer.parseInt(htFtSpinner.getItemAtPosition(
						htFtSpinner.getSelectedItemPosition()).toString());
				int htInches = Integer
						.parseInt(htInchesSpinner.getItemAtPosition(
								htInchesSpinner.getSelectedItemPosition())
								.toString());
				
				// For example, 5 ft and 10 in give 5 * 12 + 10 = 70 inches.
				tempHeight = htFeet * 12 + htInches;

			}

			tempAge = Double.parseDouble(ageText.getText().toString());

			String sex = sexSpinner.getItemAtPosition(
					sexSpinner.getSelectedItemPosition()).toString();

			BMICalculator bcalc = new BMICalculator(tempAge, sex, tempHeight,
					tempWeight);
			bmiRes = bcalc.BMI();
			bmrRes = bcalc.BMR();

			// bmiRes is a two-decimal string, so the category tests compare the rounded value. For
			// example, "25.31" falls in the band above 25 and below 30, giving Pre-Obese, while
			// exactly "25.00" gives Over-Weight.
			double bmiForText = Double.parseDouble(bmiRes);

			if (bmiForText < 18.5)
				resultText = "You are Under-Weight!";
			else if (bmiForText >= 18.5 && bmiForText < 25)
				resultText = "You are Perfect!";
			else if (bmiForText == 25)
				resultText = "You are Over-Weight!";
			else if (bmiForText > 25 && bmiForText < 30)
				resultText = "You are Pre-Obese!";
			else if (bmiForText >= 30)
				resultText = "You are Obese!";

			showDialog(DIALOG_BMIBMR_RESULT);
		} catch (NumberFormatException e) {
			// BMI() also throws this when height is zero, because the text of the infinite
			// quotient cannot be parsed as a BigDecimal.
			showDialog(DIALOG_DATA_ENTRY_ERROR);
		}
	}

	/**
	 * Returns false as soon as the age field, the weight field of the active mode or, in metric
	 * mode only, the centimetre field is empty. Imperial height comes from spinners and is not
	 * checked here.
	 */
	public boolean validateData() {
		boolean isValid = true;
		EditText ageText = (EditText) findViewById(R.id.age);
		if (ageText.getText().toString() == null
				|| ageText.getText().toString().equals(""))
			isValid = false;
		else {
			EditText weightText = null;
			EditText heightText = null;
			// heightText stays null in imperial mode and is read only under the same METRIC test
			// below.
			if (strSettings.equalsIgnoreCase("METRIC")) {
				weightText = (EditText) findViewById(R.id.weightSpecial);
				heightText = (EditText) findViewById(R.id.heightSpecial);
			} else
				weightText = (EditText) findViewById(R.id.weightDefault);
			if (weightText.getText().toString() == null
					|| weightText.getText().toString().equals(""))
				isValid = false;
			else {
				if (strSettings.equalsIgnoreCase("METRIC")) {
					if (heightText.getText().toString() == null
							|| heightText.getText().toString().equals(""))
						isValid = false;
				}
			}
		}
		return isValid;
	}

	// *************************************** Admob Functions
	// **********************************************

	public void onFailedToReceiveAd(AdView adView) {

	}

	public void onFailedToReceiveRefreshedAd(AdView adView) {

	}

	public void onReceiveAd(AdView adView) {

	}

	public void onReceiveRefreshedAd(AdView adView) {

	}
}
