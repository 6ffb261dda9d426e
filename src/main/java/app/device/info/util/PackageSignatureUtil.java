/*
 * Looks up a package's signing signatures through the package manager.
 */
package app.device.info.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageSignatureUtil {

    /** The package's signatures; null when the package is unknown. */
    public static Signature[] getSignatures(Context context, String packageName) {
        try {
            // The GET_SIGNATURES flag is what fills the signatures field of the returned package
            // info.
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
