/*
 * Lets the user turn push notifications on or off with one switch that mirrors a server-side
 * setting for UserData.user_idx. onCreate binds the views, flattens the app bar and wires the back
 * button and the switch listener, then calls get_push_state, whose reply sets the switch. Every
 * switch change passes through the listener. On API 33 and later it first requires the
 * POST_NOTIFICATIONS permission; without it, the listener forces the switch off and opens a dialog
 * that leads to this app's system settings. Other changes go to UpdatePushState as "Y" or "N", and
 * any reply other than "success" calls get_push_state to restore the server's value.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.gun0912.tedpermission.TedPermissionUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private SwitchCompat switch_button;

    /**
     * Last state string returned by the server. Only get_push_state writes it, and only "Y" turns
     * the switch on.
     */
    private String str_push_state = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        oncreateResource();


        // A state list whose single entry has an empty state set matches every state, so the app
        // bar elevation stays at 0 and it draws without a shadow.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // This fires for user taps and also for the setChecked calls in get_push_state. A loaded
        // value that differs from the switch is therefore also sent back through UpdatePushState.
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below
                // that, the switch value is sent as it is.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    if(!TedPermissionUtil.isGranted(Manifest.permission.POST_NOTIFICATIONS)){
                        // Reverting the switch keeps it from showing on while the system will not
                        // post notifications for the app.
                        switch_button.setChecked(false);
                        showPermissionDialog();
                    }else{
                        if(isChecked){
                            UpdatePushState("Y");
                        }else{
                            UpdatePushState("N");
                        }
                    }
                }else{
                    if(isChecked){
                        UpdatePushState("Y");
                    }else{
                        UpdatePushState("N");
                    }
                }


            }
        });


        get_push_state();
    }


    private void get_push_state(){

        // A null client skips the request, and the switch keeps its current state.
        if(RetrofitClient.getInstance() != null){

            RetrofitClient.getRetrofitAPI().get_push_state(UserData.user_idx).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {

                    // Retrofit gives a null body for a non-2xx reply, which leaves the switch and
                    // str_push_state untouched.
                    if(response.body() == null){
                        return;
                    }

                    String str_state = response.body().getResult();

                    str_push_state = str_state;

                    // Any value other than "Y", such as "N" or an empty string, shows the switch
                    // as off.
                    if(str_push_state.equals("Y")){
                        switch_button.setChecked(true);
                    }else{
                        switch_button.setChecked(false);
                    }


                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // A network or parsing failure is only logged, and the switch keeps whatever
                    // it last showed.
                    Log.d("d_log", "\ud478\uc2dc \uc0c1\ud0dc \ubcc0\uacbd \ud638\ucd9c \uc2e4\ud328 : "+ t.toString());
                }
            });

        }

    }


    /**
     * Sends status ("Y" or "N") for UserData.user_idx. The switch has already moved by the time
     * the reply arrives.
     */
    private void UpdatePushState(String status){

        if(RetrofitClient.getInstance() != null){

            RetrofitClient.getRetrofitAPI().update_push_state(UserData.user_idx, status).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {

                    if(response.body() == null){
                        return;
                    }

                    String str_result = response.body().getResult();

                    // On "success" nothing is done, because the switch already shows the new
                    // value. Any other result re-reads the server state to bring the switch back
                    // in line.
                    if(str_result.equals("success")){
                    }else{
                        get_push_state();
                    }


                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {
                    // A failed update is only logged, and the switch keeps the value the user
                    // picked.
                    Log.d("d_log", "\ud478\uc2dc \uc0c1\ud0dc \ubcc0\uacbd \ud638\ucd9c \uc2e4\ud328 : "+ t.toString());
                }
            });
        }

    }


    /**
     * Offers to open this app's system details screen so the user can grant the notification
     * permission there. The negative button only closes the dialog.
     */
    private void showPermissionDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("\uc54c\ub9bc \uc571 \uad8c\ud55c");
        builder.setMessage("\ud478\uc2dc\uc54c\ub9bc \uc571 \uad8c\ud55c\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.\n (\uad8c\ud55c > \uc54c\ub9bc \uad8c\ud55c\uc744 \ud5c8\uc6a9\ud574\uc8fc\uc138\uc694.)");
        builder.setPositiveButton("\uc124\uc815", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The "package:" URI selects this app's own page in
                // ACTION_APPLICATION_DETAILS_SETTINGS.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("\ucde8\uc18c", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }





    /**
     * Looks up views by id. It must run after setContentView and before onCreate uses appbar,
     * back_button or switch_button.
     */
    private void oncreateResource(){

        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        switch_button = (SwitchCompat) findViewById(R.id.switch_button);


    }










}
