/*
 * Decides where the app goes after the intro screen. onCreate loads the user id saved in "ilteoro"
 * preferences into UserData and fetches that user's accounts, then schedules mrun for three
 * seconds later. When mrun runs it fetches shared app data and checks the installed version
 * against the server's. The version check either shows an update dialog or calls permissionCheck.
 * permissionCheck asks for permissions until they are granted, then opens the join-terms screen
 * when UserData.user_idx is empty, or the main screen otherwise.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 1. 최초 앱실행 일 경우 동의 페이지로 이동
 * 2. 이미 회원가입이 되어있는 경우 3초후 바로 메인으로 이동
 */
public class IntroActivity extends AppCompatActivity
{
    /**
     * Posts mrun on the thread that creates it in onCreate, and is kept so onBackPressed can
     * cancel the pending run.
     */
    Handler handler;
    private RetrofitAPI retrofitAPI;
    /**
     * Set by version_check from the installed package, and read later by the server-version
     * callback.
     */
    private String app_verSion = "";
    /**
     * Both this field and update_required are filled from the version response before they are
     * compared with app_verSion.
     */
    private String server_version = "";
    private String update_required = "";
    private PermissionSupport permission;

    /**
     * appdata and version_check each start their own network call and neither waits for the other,
     * so the app data may arrive after this screen has already navigated away.
     */
    Runnable mrun = new Runnable() {
        @Override
        public void run() {
            appdata();
            version_check();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        handler = new Handler();
        // The three-second delay is the intro wait: no version check or navigation happens before
        // it ends.
        handler.postDelayed(mrun, 3000);

        // getPreferences returns "" for a missing key, so on a first run the inner empty check is
        // what skips the account loading.
        if(getPreferences("user_idx")!=null)
        {
            if(!getPreferences("user_idx").equals(""))
            {
                // Connectivity status 3 is treated as offline both here and in version_check; in
                // that case only a toast is shown and the account list is not fetched.
                if (NetworkStatus.getConnectivityStatus(this) == 3)
                    Toast.makeText(this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
                else
                {
                    savePreferences("user_idx", getPreferences("user_idx"));
                    // UserData.user_idx must be set before mrun fires, because permissionCheck
                    // uses it to choose between the main screen and the join-terms screen.
                    UserData.user_idx = getPreferences("user_idx");
                    account_list();
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Removing the pending mrun keeps the version check and its dialogs from starting after
        // the user has left with the back button.
        handler.removeCallbacks(mrun);
    }

    /**
     * Is the last step of every path that does not end in a forced update. While permissions are
     * missing it only requests them; once they are granted it navigates.
     */
    private void permissionCheck()
    {
        permission = new PermissionSupport(this,this);

        if (!permission.checkPermission())
        {
            // The result comes back through onRequestPermissionsResult, which calls this method
            // again, so the request repeats for as long as checkPermission reports false.
            permission.requestPermission();
        }
        else
        {
            // finish() after each startActivity removes the intro from the back stack, so back
            // from the next screen does not return here.
            if(UserData.user_idx.equals(""))
            {
                Intent intent = new Intent(IntroActivity.this,WorkerJoinTermsActivity.class);
                startActivity(intent);
                finish();
            }
            else if(!UserData.user_idx.equals(""))
            {
                Intent intent = new Intent(IntroActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Runs on every result, whatever grantResults holds, so the decision rests only on a fresh
        // checkPermission call.
        permissionCheck();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a non-cancelable message dialog from the permission_dialog layout. Both of its
     * buttons navigate by the same user_idx rule as permissionCheck, but skip the permission
     * check.
     */
    private void OncreateDialog(String content_str)
    {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(IntroActivity.this);
        final AlertDialog Dialog = mBuilder.create();
        View mView = getLayoutInflater().inflate(R.layout.permission_dialog, null);

        final TextView content = (TextView) mView.findViewById(R.id.content);
        final Button cancel_button = (Button) mView.findViewById(R.id.cancel_button);
        final Button confirm_button = (Button) mView.findViewById(R.id.confirm_button);
        // With the cancel button hidden, confirm is the only way out, so its listener below is the
        // one that applies on screen.
        cancel_button.setVisibility(View.GONE);
        confirm_button.setText("확인");
        content.setText(content_str);

        confirm_button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(UserData.user_idx.equals(""))
                {
                    Intent intent = new Intent(IntroActivity.this,WorkerJoinTermsActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if(!UserData.user_idx.equals(""))
                {
                    Intent intent = new Intent(IntroActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                Dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(UserData.user_idx.equals(""))
                {
                    Intent intent = new Intent(IntroActivity.this,WorkerJoinTermsActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if(!UserData.user_idx.equals(""))
                {
                    Intent intent = new Intent(IntroActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                Dialog.dismiss();
            }
        });

        // Without this, back or an outside tap could close the dialog without ever navigating.
        Dialog.setCancelable(false);
        Dialog.setView(mView);
        Dialog.show();
    }

    /**
     * Refreshes the shared lists in UserData (work categories with check marks, regions with their
     * districts, and the alarm count) from one appdata response for the current user id.
     */
    private void appdata()
    {
        if (RetrofitClient.getInstance() != null)
        {
            retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.appdata(UserData.user_idx).enqueue(new Callback<AppDataList>()
            {
                @Override
                public void onResponse(Call<AppDataList> call, Response<AppDataList> response)
                {
                    AppDataList data = response.body();
                    // Any other result leaves the UserData lists as they were before the call.
                    if (data != null && data.getResult().equals("success"))
                    {
                        BunyaData[] bunya = new BunyaData[]{};
                        if (data != null)
                        {
                            bunya = data.getBunya_list();
                        }

                        String bunya_name = "";

                        // Clearing first keeps a repeated call from appending duplicate entries.
                        UserData.bunyaData.clear();

                        for (int i = 0; i < bunya.length; i++)
                        {
                            bunya_name = bunya[i].getBunya_name();
                            // Every category starts unchecked; the next loop marks the ones the
                            // worker has.
                            UserData.bunyaData.add(new MapBunyaData(bunya_name,"N"));
                        }

                        BunyaData[] bunya_list = new BunyaData[]{};
                        if (data != null)
                        {
                            bunya_list = data.getWorker_bunya_list();
                        }

                        //근무자들의 업종 리스트
                        for (int i = 0; i < bunya_list.length; i++)
                        {
                            // For example, categories A, B, C and worker categories B give A:N,
                            // B:Y, C:N.
                            String bunya_name2 = bunya_list[i].getBunya_name();

                            for(int j = 0; j<UserData.bunyaData.size(); j++)
                            {
                                if(UserData.bunyaData.get(j).getBunya_name().equals(bunya_name2))
                                {
                                    UserData.bunyaData.get(j).setCheck("Y");

                                    // Only the first entry with a matching name is marked, so a
                                    // duplicate category name in the full list keeps the rest at
                                    // N.
                                    break;
                                }
                            }
                        }

                        SidoData[] sido_array = new SidoData[]{};
                        if (data != null)
                        {
                            sido_array = data.getSido_list();
                        }

                        // The region list is rebuilt the same way, with each region keeping the
                        // district array it arrived with.
                        UserData.sidoData.clear();

                        String sido_str = "";
                        for(int i=0;i<sido_array.length;i++)
                        {
                            sido_str = sido_array[i].getSido_name();
                            GugunData[] arr_gugun = sido_array[i].getGugun_list();

                            UserData.sidoData.add(new SidoData(sido_str,arr_gugun));
                        }

                        UserData.alarm_count = data.getAlarm_count();
                    }
                }

                @Override
                public void onFailure(Call<AppDataList> call, Throwable t)
                {
                    // A failure is only logged; navigation still goes ahead through version_check
                    // on the same timer run.
                    Log.d("d_log","리스트 호출 실패 : "+t.toString());
                }
            });
        }
    }

    /**
     * Reads the installed versionName and then asks the server for its versions, unless the device
     * is offline.
     */
    private void version_check()
    {
        PackageInfo i = null;  // PackageManager 에 대한 정보를 해당 클래스를 통해서 얻어옴
        try
        {
            i = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        app_verSion =  i.versionName;

        // Offline, only a toast is shown: nothing calls permissionCheck, so the screen stays on
        // the intro.
        if (NetworkStatus.getConnectivityStatus(this) == 3)
            Toast.makeText(this, "인터넷 연결이 필요합니다.", Toast.LENGTH_SHORT).show();
        else
            getServerVesion();
    }

    /**
     * Handles the version response in three ways: below update_required it shows a forced update
     * dialog; if the version differs from the server version it offers an optional update;
     * otherwise it calls permissionCheck. An empty body, a non-success result or a failed call
     * also leads to permissionCheck.
     */
    private void getServerVesion()
    {
        if (RetrofitClient.getInstance() != null)
        {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            retrofitAPI.getVersion().enqueue(new Callback<NewVersionData>()
            {
                @Override
                public void onResponse(Call<NewVersionData> call, Response<NewVersionData> response)
                {
                    NewVersionData data = response.body();

                    if(data != null && data.getResult().equals("success"))
                    {
                        String android_ver = data.getAndroid();
                        server_version = android_ver;
                        update_required = data.getUpdate_required();

                        // Both version names are compared part by part as numbers, so "1.10" is
                        // newer than "1.5". Below update_required the update is forced.
                        if(compareVersion(app_verSion, update_required)<0)
                        {
                            // The forced dialog has only a store button and cannot be cancelled,
                            // so this path never reaches permissionCheck.
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(IntroActivity.this);
                            builder.setMessage("새로운 버전이 출시되었습니다.\n업데이트 후 사용해주세요.")
                                    .setCancelable(false)
                                    .setPositiveButton("업데이트 바로가기", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cymeto.ilteoro"));
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            androidx.appcompat.app.AlertDialog alert = builder.create();
                            alert.show();
                        }
                        else
                        {
                            // This is an exact text comparison, not compareVersion, so any textual
                            // difference between the two names shows the optional prompt.
                            if(!app_verSion.equals(server_version))
                            {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(IntroActivity.this);
                                builder.setMessage("새로운 버전이 출시되었습니다.\n업데이트 하시겠습니까?")
                                        .setCancelable(false)
                                        .setPositiveButton("업데이트 바로가기", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cymeto.ilteoro"));
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .setNegativeButton("다음에 하기", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                // Declining the update goes on to the normal
                                                // permission and navigation path.
                                                permissionCheck();
                                                //  Action for 'NO' Button
                                            }
                                        });

                                androidx.appcompat.app.AlertDialog alert = builder.create();
                                alert.show();
                            }
                            else
                                permissionCheck();
                        }
                    }
                    else
                        permissionCheck();
                }

                @Override
                public void onFailure(Call<NewVersionData> call, Throwable t)
                {
                    Log.d("d_log","마켓버전통신오류 : "+t.toString());
                    // A failed version call still lets the user in rather than leaving them on the
                    // intro.
                    permissionCheck();
                }
            });
        }
    }

    /** Compares dotted version names such as "1.10" and "1.5.2" part by part; a missing part counts as 0. */
    private static int compareVersion(String a, String b)
    {
        // split takes a regular expression, so the dot is escaped to split on literal dots.
        String[] part_a = a.split("\\."), part_b = b.split("\\.");
        // Runs to the longer array's length so a shorter name is padded with zeros.
        for (int k = 0; k < Math.max(part_a.length, part_b.length); k++)
        {
            // For "1.2.3" against "1.3": part 0 gives 1 and 1, then part 1 gives 2 and 3, so the
            // result is negative. A part that is not a plain integer makes Integer.parseInt throw
            // NumberFormatException.
            int x = k < part_a.length ? Integer.parseInt(part_a[k]) : 0;
            int y = k < part_b.length ? Integer.parseInt(part_b[k]) : 0;
            // The first differing part decides; later parts are not read.
            if (x != y)
                return Integer.compare(x, y);
        }
        return 0;
    }

    /**
     * Loads the user's accounts into UserData.arr_account and picks the first one as the selected
     * account.
     */
    private void account_list()
    {
        // Cleared before the request, so a failed or unsuccessful call leaves the list empty
        // rather than stale.
        UserData.arr_account.clear();

        if (RetrofitClient.getInstance() != null)
        {
            RetrofitClient.getRetrofitAPI().get_account_list(UserData.user_idx).enqueue(new Callback<AccountListData>()
            {
                @Override
                public void onResponse(Call<AccountListData> call, Response<AccountListData> response)
                {
                    AccountListData data = response.body();

                    if (data != null && data.getResult().equals("success"))
                    {
                        AccountDataList[] account_list = new AccountDataList[]{};
                        if (data != null)
                            account_list = data.getAccount_list();

                        for (int i = 0; i < account_list.length; i++)
                        {
                            String account_idx = account_list[i].getAccount_idx();
                            String comp_sido_gugun = account_list[i].getComp_sido_gugun();
                            String comp_name = account_list[i].getComp_name();
                            UserData.arr_account.add(new AccountDataList(account_idx,comp_sido_gugun,comp_name));
                        }

                        // With no accounts returned, select_account_idx keeps whatever value it
                        // had before.
                        if(UserData.arr_account.size()>0)
                            UserData.select_account_idx = UserData.arr_account.get(0).getAccount_idx();
                    }
                }

                @Override
                public void onFailure(Call<AccountListData> call, Throwable t)
                {
                    Log.d("d_log","account_list 오류 : "+t.toString());
                    // permissionCheck can navigate here before the three-second timer fires; the
                    // pending mrun is not removed.
                    permissionCheck();
                }
            });
        }
    }

    private void savePreferences(String str,String data)
    {
        // The file name "ilteoro" must match the one used in getPreferences.
        SharedPreferences prefs = getSharedPreferences("ilteoro", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(str, data);
        // commit writes synchronously before returning, so the value is on disk before the next
        // read.
        editor.commit();
    }

    /**
     * Reads from the same "ilteoro" file that savePreferences writes, and returns "" when the key
     * is absent.
     */
    private String getPreferences(String str)
    {
        SharedPreferences prefs = getSharedPreferences("ilteoro", MODE_PRIVATE);
        return prefs.getString(str, "");
    }
}
