/*
 * Starts app-wide services when the process launches: it registers the splitties app context,
 * opens the private "app" preferences and starts Koin with the listed modules. The login flag
 * lives in those preferences, so it can be read or written only after onCreate, since preferences
 * is assigned there.
 */
package com.ralterix.android.moneysavehelper;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralterix.android.moneysavehelper.utils.LoginKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

import di.AppModulesKt;
import kotlin.Unit;
import splitties.init.AppCtxKt;

/** Starts Koin and the app-wide parts, and keeps the login flag across starts. */
public class App extends Application {
    private static final String KEY_LOGIN = "isLogin";

    private SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCtxKt.injectAsAppCtx(this);
        preferences = getSharedPreferences("app", MODE_PRIVATE);
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, this);
            koin.modules(AppModulesKt.getAppModules());
            return Unit.INSTANCE;
        });
    }

    public boolean isLogin() {
        return preferences.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        // apply() writes to disk in the background, but isLogin sees the new value at once.
        preferences.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    /** True while a logged-in user is stored on the device. */
    public boolean isLoggedIn() {
        // This does not read the isLogin flag.
        return LoginKt.isLoggedIn();
    }
}
