/*
 * Creates every ContentProvider declared for the app's package, in the order the package manager
 * lists them, so tests can run code that needs those providers. The private constructor leaves
 * only the static method.
 */
package com.fennotix.rock.file.explorer.manager;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.Robolectric;

/**
 * Robolectric 4.18.1 does not start the manifest's ContentProviders, which on a device start before
 * Application.onCreate (androidx.startup: ProcessLifecycleOwner, WorkManager, MaxInitialize).
 */
public final class AppStart {
    private AppStart() {}

    @SuppressWarnings("unchecked")
    public static void installContentProviders(Context ctx) throws Exception {
        PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        // A package with no providers gives null here, and nothing is created.
        if (pi.providers == null) return;
        for (ProviderInfo p : pi.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }
}
