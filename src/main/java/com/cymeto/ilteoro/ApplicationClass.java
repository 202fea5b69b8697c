/*
 * Runs once when the app process starts. It initialises OneSignal, stores the device's push user
 * id in UserData.user_token, and restores the saved user_idx from the private "ilteoro"
 * preferences into UserData. When both values are non-empty, it sends them to the server through
 * worker_set_token. OneSignal must be initialised and given its app id before getDeviceState is
 * read.
 */
package com.cymeto.ilteoro;

import android.app.Application;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationClass extends Application {
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Sends verbose OneSignal output to logcat and shows no on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
        
        UserData.user_token = OneSignal.getDeviceState().getUserId();

        // getPreferences returns "" for a missing key, so this branch runs only when a non-empty
        // user_idx was saved before.
        if(getPreferences("user_idx") != null && !getPreferences("user_idx").equals("")){
            savePreferences("user_idx", getPreferences("user_idx"));
            UserData.user_idx = getPreferences("user_idx");
        }

        // The token is registered only when both the user id and the push id are non-empty.
        if(!UserData.user_idx.equals("") && UserData.user_token != null && !UserData.user_token.equals("")) {
            set_token();
        }
    }

    /**
     * Sends the id pair asynchronously. The response changes no state, and failures are ignored.
     */
    private void set_token(){
        if(RetrofitClient.getInstance() != null){
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.worker_set_token(UserData.user_idx, UserData.user_token).enqueue(new Callback<NoticeListData>() {
                @Override
                public void onResponse(Call<NoticeListData> call, Response<NoticeListData> response) {
                    NoticeListData temp_data = response.body();
                    if (temp_data == null) {
                        return;
                    }
                    String t_result = temp_data.getResult();
                    if (t_result.equals("success")) {
                    }
                }

                @Override
                public void onFailure(Call<NoticeListData> call, Throwable t) {
                }
            });
        }
    }
    
    private void savePreferences (String key, String value) {
        SharedPreferences pref =  getSharedPreferences("ilteoro", MODE_PRIVATE) ;
        SharedPreferences.Editor edit = pref.edit() ;
        edit.putString(key, value);
        // commit writes to disk synchronously and returns a success flag, which is ignored here.
        edit.commit() ;
    }

    /**
     * Returns "" instead of null when the key has never been saved.
     */
    private String getPreferences (String key) {
        SharedPreferences pref = getSharedPreferences("ilteoro", MODE_PRIVATE);
        String temp_value = pref.getString(key, "");
        return temp_value;
    }
}
