/*
 * Runs the app from its launcher intent under Robolectric, with native graphics and a 411 by 731
 * dp screen, and reports the first screen it reaches. It prints that screen's class name and every
 * label of the theme grid to standard output, then draws the whole window into a PNG. Nothing is
 * asserted, so it passes whenever start-up, the adapter calls and the file write succeed.
 */
package com.tornero;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tornero.RUEN.FREE.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app on its host, Robolectric: run it with mvn -B test -Dtest=AppLauncher.
 * It prints the theme grid's labels and saves a screenshot in target/theme-grid.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		Activity screen = App.start();
		System.out.println("Screen: " + screen.getClass().getName());
		GridView grid = screen.findViewById(R.id.theme_list_panel_grid_view);
		ListAdapter adapter = grid.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Builds each cell through the adapter with no recycled view, instead of reading the
			// grid's children, so cells below the visible area are printed too.
			View item = adapter.getView(i, null, grid);
			System.out.println("  " + ((TextView) item.findViewById(R.id.grid_item_label)).getText());
		}
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's current size, and drawing the decor view captures the
		// window's whole content in one image.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, and PNG is lossless, so the quality value
		// of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/theme-grid.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/theme-grid.png");
	}
}
