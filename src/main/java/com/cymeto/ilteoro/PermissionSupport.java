/*
 * Checks and requests location and notification permissions for one activity. checkPermission must
 * run first: it fills permissionList with each permission not yet granted, and requestPermission
 * reads that list, which is null before any check. permissionResult then reads the callback for
 * request code 1023.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionSupport {
    private Context context;
    private Activity activity;

    private List permissionList;

    private final int MULTIPLE_PERMISSIONS = 1023;

    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
    };

    public PermissionSupport(Activity _activity, Context _context){
        this.activity = _activity;
        this.context = _context;
    }

    /**
     * Returns true only when none of the three is missing; e.g. with fine location denied and the
     * others granted, the list holds one entry and the result is false.
     */
    public boolean checkPermission(){
        int permissionResult;
        permissionList = new ArrayList<>();
        for(String pm : permissions){
            permissionResult = ContextCompat.checkSelfPermission(context, pm);
            if(permissionResult != PackageManager.PERMISSION_GRANTED){
                permissionList.add(pm);
            };
        }

        if(!permissionList.isEmpty()){
            return false;
        }

        return true;
    }

    public void requestPermission(){
        ActivityCompat.requestPermissions(activity, (String[]) permissionList.toArray(new String[permissionList.size()]), MULTIPLE_PERMISSIONS);
    }

    /**
     * Returns false only when the code matches and some grant is denied, e.g. {GRANTED, DENIED};
     * another request code or an empty array returns true.
     */
    public boolean permissionResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == MULTIPLE_PERMISSIONS && (grantResults.length > 0)){
            for(int i=0; i<grantResults.length; i++){
                if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                    return false;
                }
            }
        }
        return true;
    }
}
