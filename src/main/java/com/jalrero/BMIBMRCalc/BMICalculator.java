/*
 * Computes BMI and BMR from age, sex, height in inches and weight in kilograms, and returns each
 * as a string rounded half-even to two decimals.
 */
package com.jalrero.BMIBMRCalc;

import java.math.BigDecimal;

class BMICalculator {
	double _age;
	String _sex;
	double _Weight;
	double _Height;

	public BMICalculator(double Age, String Sex, double HeightInInches,
			double Weight)

	{
		_age = Age;
		_sex = Sex;
		_Weight = Weight;
		_Height = HeightInInches;

	}

	/**
	 * For example, 70 in and 80 kg give a height of 1.778 m and a BMI of 25.31.
	 */
	public String BMI() {
		double htMeters = (_Height * 2.54) / (100);
		double nBMI = _Weight / (htMeters * htMeters);
		BigDecimal bigBMI = new BigDecimal(nBMI + "");
		return bigBMI.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
	}

	public String BMR() {
		double tempBMR = 0;
		if (_sex.equalsIgnoreCase("Male")) {
			// Weight goes back to pounds by 2.2, so coefficients apply per pound and per inch. Any
			// sex other than Male or Female leaves 0, giving "0.00".
			tempBMR = 66 + (6.3) * (_Weight) * 2.2 + (12.9) * (_Height) - (6.8)
					* (_age);
		} else if (_sex.equalsIgnoreCase("Female")) {
			tempBMR = 655 + (4.3) * (_Weight) * 2.2 + (_Height) * (4.7)
					- (_age) * (4.7);
		}
		BigDecimal bigBMR = new BigDecimal(tempBMR);
		return bigBMR.setScale(2, BigDecimal.ROUND_HALF_EVEN).toString();
	}
}
