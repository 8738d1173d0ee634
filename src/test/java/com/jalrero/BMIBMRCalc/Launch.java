/*
 * Builds the activity with no preferences preset, prints the text of every visible non-empty
 * TextView on the screen and on any dialog showing, and renders both into one bitmap saved as
 * target/screen.png. The screen is drawn first, then the newest dialog on top, centred, so the
 * image shows what a user would see on start-up.
 */
package com.jalrero.BMIBMRCalc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as Android does, with nothing preset: prints what shows
 * and writes target/screen.png. Run by `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(BMIBMRCalc.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Activity: " + activity.getTitle());
		print(screen);
		// The bitmap takes the decor view's size, which is known only after setup() has laid it
		// out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		// A start-up dialog may or may not appear, so a null or hidden dialog just leaves the
		// screen alone in the image.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View top = dialog.getWindow().getDecorView();
			System.out.println("Dialog on top:");
			print(top);
			// Moves the origin by half the leftover width and height, so the dialog is drawn
			// centred over the screen.
			canvas.translate((screen.getWidth() - top.getWidth()) / 2f,
					(screen.getHeight() - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		// The relative path is resolved against the working directory, and try-with-resources
		// closes the file even if compressing fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	/**
	 * Walks the view tree depth first; buttons are TextViews too, so their labels are printed
	 * along with the plain text.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown()
				&& ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
