package com.fennotix.rock.file.explorer.manager;

import com.fennotix.rock.file.explorer.manager.application.AppConfig;

/** The app as a device starts it: the manifest's providers first, then AppConfig.onCreate. */
public class TestAppConfig extends AppConfig {
    @Override
    public void onCreate() {
        try {
            AppStart.installContentProviders(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
