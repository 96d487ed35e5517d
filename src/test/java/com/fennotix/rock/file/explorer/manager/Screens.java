/*
 * Turns an activity's current screen into two test artifacts: a PNG drawn from the window's root
 * view, and an indented text outline of its visible views. png draws at the root's laid-out size
 * and writes the file, creating its folders first. dump recurses depth first, two spaces per
 * level, with one line per view giving its type, resource id name, text and size.
 */
package com.fennotix.rock.file.explorer.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helpers: text dump of a view tree and a PNG of an activity's window (needs @GraphicsMode(NATIVE)). */
public final class Screens {
    private Screens() {}

    public static File png(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a width or height of 0, so the activity must already be
        // laid out, as setup() does.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is made absolute first because a bare relative name has no parent, and
        // getParentFile would give null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    public static String dump(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A view that is not VISIBLE returns here, so its whole subtree is left out, visible
        // children included.
        if (v.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {   // a resource id, not a generated one
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Resources.NotFoundException ignored) { }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" \"").append(t).append('"');
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
