/*
 * Reports whether locale, UI mode, screen layout or display density changed since the previous
 * check, and keeps the last values in static fields. The density starts at -1, so the first check
 * after class load or recycle reports a change.
 */
package com.fennotix.rock.file.explorer.manager.utils;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

public class InterestingConfigChange {

    private static Configuration lastConfiguration = new Configuration();
    private static int lastDensity = -1;

    public static boolean isConfigChanged(Resources currentResources) {

        // updateFrom copies the current values into lastConfiguration and returns a bitmask of the
        // fields that differed.
        int deltaConfig = lastConfiguration.updateFrom(currentResources.getConfiguration());
        boolean densityChanged = lastDensity != currentResources.getDisplayMetrics().densityDpi;
        lastDensity = currentResources.getDisplayMetrics().densityDpi;
        boolean configChanged = densityChanged || (deltaConfig & (ActivityInfo.CONFIG_LOCALE |
                ActivityInfo.CONFIG_UI_MODE | ActivityInfo.CONFIG_SCREEN_LAYOUT)) != 0;
        return configChanged;
    }

    public static void recycle() {

        lastConfiguration = new Configuration();
        lastDensity = -1;
    }
}
