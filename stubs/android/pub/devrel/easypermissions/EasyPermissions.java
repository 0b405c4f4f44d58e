/**
 * Stand-in for EasyPermissions 2.x (pub.devrel.easypermissions): runtime permissions on
 * ContextCompat.checkSelfPermission / ActivityCompat.requestPermissions, with a rationale dialog and the
 * PermissionCallbacks / @AfterPermissionGranted dispatch of the result.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions
{
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback
    {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return true;
        }
        if (context == null)
        {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms)
        {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Already granted: the result is reported at once as all granted. Otherwise, when the system
     * advises a rationale, a dialog with it comes first (cancel reports the permissions denied),
     * then the system request.
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode,
                                          final String... perms)
    {
        if (hasPermissions(host, perms))
        {
            int[] grantResults = new int[perms.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, perms, grantResults, host);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms)
        {
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!showRationale)
        {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        // The rationale is an AlertDialog shown straight away, not the dialog fragment the library
        // uses, so it is not kept when the activity is recreated.
        new AlertDialog.Builder(host)
                .setCancelable(false)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ActivityCompat.requestPermissions(host, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (host instanceof PermissionCallbacks)
                        {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                })
                .show();
    }

    /**
     * Sorts the result into granted and denied lists for each receiver that implements
     * PermissionCallbacks; when nothing was denied, runs the receiver's
     * {@code @AfterPermissionGranted(requestCode)} methods.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers)
    {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
        {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
            {
                granted.add(permissions[i]);
            } else
            {
                denied.add(permissions[i]);
            }
        }
        for (Object object : receivers)
        {
            if (object instanceof PermissionCallbacks)
            {
                if (!granted.isEmpty())
                {
                    ((PermissionCallbacks) object).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty())
                {
                    ((PermissionCallbacks) object).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty())
            {
                runAnnotatedMethods(object, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object object, int requestCode)
    {
        Class<?> clazz = object.getClass();
        // The walk stops at the first class whose name starts with "android.", whereas the library
        // follows the whole superclass chain, so an annotated method declared in such a class is
        // never run here.
        while (clazz != null && !clazz.getName().startsWith("android."))
        {
            for (Method method : clazz.getDeclaredMethods())
            {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                if (ann == null || ann.value() != requestCode)
                {
                    continue;
                }
                if (method.getParameterTypes().length > 0)
                {
                    throw new RuntimeException("Cannot execute method " + method.getName()
                            + " because it is non-void method and/or has input parameters.");
                }
                try
                {
                    if (!method.isAccessible())
                    {
                        method.setAccessible(true);
                    }
                    method.invoke(object);
                } catch (IllegalAccessException e)
                {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e)
                {
                    throw new RuntimeException(e.getCause());
                }
            }
            clazz = clazz.getSuperclass();
        }
    }
}
