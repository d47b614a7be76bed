/*
 * Reports whether a package is installed by asking PackageManager for its info. An unknown name
 * throws NameNotFoundException, which is printed and turned into false.
 */
package app.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {

    public static boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            if(packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) != null)
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

}
