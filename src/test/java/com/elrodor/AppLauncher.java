/*
 * Launches one activity, picked by a system property, inside a Robolectric test and reports what
 * it shows. It prints each visible view's class, id and text, and saves a PNG of the screen.
 * launch drives the steps and shares one bitmap-backed canvas. print walks the view tree
 * depth-first. draw measures, lays out and paints a root view onto that canvas. This lets a dialog
 * that is still open be painted over the already drawn screen after a dimming layer.
 */
package com.elrodor;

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

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): opens one activity of the app in Robolectric as Android does (create,
 * start, resume, layout), prints what its screen and any open dialog show, and saves a PNG of the
 * screen under target/screenshots. Run with -Dtest=AppLauncher -Dactivity=NameOfActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Falls back to MainActivity without -Dactivity; the value must be a simple class name in
        // com.elrodor.ui.activity, otherwise forName throws ClassNotFoundException, and asSubclass
        // throws ClassCastException for a class that is not an Activity.
        String name = System.getProperty("activity", "MainActivity");
        Class<? extends Activity> type = Class.forName("com.elrodor.ui.activity." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Runs the tasks queued on the main looper, so work the activity posted during setup has
        // happened before the tree is printed.
        shadowOf(activity.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        print(screen, 0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // EXACTLY forces the decor view to the full bitmap size, so the centring offset in draw
        // comes out as zero for the screen itself.
        draw(screen, canvas, width, height, View.MeasureSpec.EXACTLY);
        // Only the most recently created dialog is looked at; any earlier dialogs are neither
        // printed nor drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== open dialog");
            View window = dialog.getWindow().getDecorView();
            print(window, 0);
            // Paints translucent black over the finished screen image first; the dialog is then
            // drawn on top at its own wrapped size, centred.
            canvas.drawColor(0x99000000);
            draw(window, canvas, width, height, View.MeasureSpec.AT_MOST);
        }
        File file = new File("target/screenshots/" + name + ".png");
        // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream below
        // throws FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /**
     * Lays the view out at the screen's size (EXACTLY) or at its own, at most the screen's
     * (AT_MOST), and draws it centred.
     */
    private static void draw(View view, Canvas canvas, int width, int height, int mode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        // The view is placed at the origin; its on-screen position comes only from the canvas
        // translation below.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        // Centres the laid-out view; for example, a dialog measured 900 px wide on a 1080 px
        // screen is shifted right by (1080 - 900) / 2 = 90 px.
        canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
        view.draw(canvas);
        // Restores the saved matrix, so the translation does not leak into the dialog drawn later
        // on the same canvas.
        canvas.restore();
    }

    /**
     * Prints one line per view, indented two spaces per depth level; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that do not come from resources, such as ids
                // generated at runtime; the catch then prints the raw number.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
