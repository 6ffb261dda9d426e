/*
 * Reads account names and integer settings through the platform's account and settings APIs.
 */
package app.device.info.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

public class SettingsUtil {

    /**
     * Collects the name of every account AccountManager returns, in its order and with duplicates
     * kept.
     */
    public static ArrayList<String> getAccountList(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (Account account : AccountManager.get(context).getAccounts()) {
            names.add(account.name);
        }
        return names;
    }

    /** The setting from Settings.Global, else System, else Secure; -1 where none holds it. */
    public static int getInt(Context context, String name) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // The first table that holds the name wins, so a Global value hides a System or Secure
            // value of the same name.
            return Settings.Global.getInt(resolver, name);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        try {
            return Settings.System.getInt(resolver, name);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        // The variant with a default never throws for a missing setting, so the chain ends with
        // -1.
        return Settings.Secure.getInt(resolver, name, -1);
    }

    public static boolean getDeveloperOptions(Context context) {
        // A missing setting reads as 0, and only exactly 1 counts as enabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }
}
