/*
 * Decides whether the current activity's screen has a display cutout. hasCutout only checks
 * fullscreen windows. It then either runs one check chosen by the device brand or, when no brand
 * matches, tries the vendor checks in a fixed order. The last fallback is the platform
 * DisplayCutout from the window insets. The vendor checks use reflection on classes loaded from
 * the activity's class loader, a system dimension resource, or a package manager feature, and
 * reflective failures count as no cutout. getCutoutHeight turns a positive answer into a fixed
 * pixel height.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.applovin.impl.sdk.SdkStringDecoder;

import java.lang.reflect.Method;

/**
 * 设备信息工具类
 *
 */
public class DeviceUtils {
    private static final String tag = SdkStringDecoder.decode("");

    public static boolean hasCutout(Activity context) {
        // A window without FLAG_FULLSCREEN returns false before any check runs.
        if (!isFullscreen(context)) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return false;
        }
        DebugLog.debug(tag, SdkStringDecoder.decode(""));

        String brand = getBrand();
        // When the brand equals one of the four decoded names, that single check's result is
        // returned even if false, and the later checks are skipped.
        if (brand != null && !brand.isEmpty()) {
            brand.toUpperCase();
            if (SdkStringDecoder.decode("").equals(brand)) {
                return invokeNoArgBoolean(context);
            }
            if (SdkStringDecoder.decode("").equals(brand)) {
                return hasDeviceFeature(context);
            }
            if (SdkStringDecoder.decode("").equals(brand)) {
                return hasCutoutResource(context);
            }
            if (SdkStringDecoder.decode("").equals(brand)) {
                return invokeNamedMethod(context);
            }
        }

        // 品牌未匹配时依次尝试各项检测
        if (invokeIntMethod(SdkStringDecoder.decode(""), context) == 1) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return true;
        }

        if (invokeNoArgBoolean(context)) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return true;
        }

        if (invokeNamedMethod(context)) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return true;
        }

        if (hasDeviceFeature(context)) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return true;
        }

        if (hasCutoutResource(context)) {
            DebugLog.debug(tag, SdkStringDecoder.decode(""));
            return true;
        }
        // Final fallback; it yields false below API 28 or while the root view has no insets.
        return getDisplayCutout(context) != null;
    }

    /**
     * 是否全屏展示
     *
     * @param context {@link Activity}
     * @return true 为全屏
     */
    public static boolean isFullscreen(Activity context) {
        // Reads the window layout flags; the result is true only when the FLAG_FULLSCREEN bit is
        // set.
        int systemUiVisibility = context.getWindow().getAttributes().flags;
        return (systemUiVisibility & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static DisplayCutout getDisplayCutout(Activity context) {
        DisplayCutout displayCutout = null;
        View rootView = context.getWindow().getDecorView();

        // getRootWindowInsets returns null until the view is attached, so an early call yields
        // null.
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = rootView.getRootWindowInsets();

            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            }
        }

        return displayCutout;
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌
     */
    public static String getBrand() {
        DebugLog.debug(tag, SdkStringDecoder.decode("") + Build.BRAND);
        return Build.BRAND;
    }

    public static boolean hasCutoutResource(Context context) {
        // Checked only on a matching manufacturer at API 26 or higher; a missing resource (id 0)
        // or a zero size gives false.
        if (isManufacturer() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int resId = context.getResources().getIdentifier(SdkStringDecoder.decode(""), SdkStringDecoder.decode(""), SdkStringDecoder.decode(""));
            int notchSize = 0;
            if (resId > 0) {
                notchSize = context.getResources().getDimensionPixelSize(resId);
            }
            if (notchSize > 0) {
                return true;
            }
        }
        return false;
    }

    public static int invokeIntMethod(String key, Activity context) {
        int hasCutout = 0;
        // A non-matching manufacturer returns 0 without reflection. Otherwise a method taking
        // (String, int) is invoked with the key and 0, and any exception leaves 0.
        if(isManufacturer()) {
            try {
                ClassLoader cl = context.getClassLoader();
                Class loadedClass = cl.loadClass(SdkStringDecoder.decode(""));
                Class[] typeArgs = new Class[2];
                typeArgs[0] = String.class;
                typeArgs[1] = int.class;
                Method method = loadedClass.getMethod(SdkStringDecoder.decode(""), typeArgs);
                Object[] valueArgs = new Object[2];
                valueArgs[0] = key;
                valueArgs[1] = 0;
                hasCutout = (Integer) method.
                        invoke(loadedClass, valueArgs);
            } catch (Exception e) {

            }
        }
        return hasCutout;
    }

    public static boolean invokeNamedMethod(Context context) {
        boolean hasCutout = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class loadedClass = cl.loadClass(SdkStringDecoder.decode(""));
            Method[] methods = loadedClass.getDeclaredMethods();
            if (methods != null) {
                for (int i=0; i < methods.length; i++) {
                    Method method = methods[i];
                    // Only the first declared method whose name matches, ignoring case, is
                    // invoked, with the int argument 32; a missing class or method leaves false.
                    if ((method != null) && (method.getName().equalsIgnoreCase(SdkStringDecoder.decode("")))) {
                        hasCutout =  (Boolean) method.invoke(loadedClass, 32);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasCutout;
    }

    public static boolean invokeNoArgBoolean(Context context) {
        boolean hasCutout = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class loadedClass = cl.loadClass(SdkStringDecoder.decode(""));
            Method method = loadedClass.getMethod(SdkStringDecoder.decode(""));
            if (method != null) {
                // The Class object is passed as receiver, which Method.invoke ignores for a static
                // method; a non-static method throws and the result stays false.
                hasCutout = (Boolean) method.invoke(loadedClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasCutout;
    }

    public static boolean isManufacturer() {
        return SdkStringDecoder.decode("").equals(Build.MANUFACTURER);
    }

    public static int getCutoutHeight(Activity activity) {
        int height = 0;
        if (hasCutout(activity)) {
            // The height is fixed at DensityUtils.toPixels(35.0F) whatever the real cutout size,
            // and is 0 when no cutout is found.
            height = DensityUtils.toPixels(35.0F);
        }

        return height;
    }

    public static boolean hasDeviceFeature(Context context) {
        PackageManager pm = context.getPackageManager();
        // False whenever the package manager does not report the feature.
        boolean hasCutout = pm.hasSystemFeature(SdkStringDecoder.decode(""));
        return hasCutout;
    }
}
