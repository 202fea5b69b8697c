/*
 * Runs the main screen: one fragment container that a bottom navigation bar and a floating action
 * button switch between screens. onCreate picks the first fragment from the launching Intent and
 * UserData.alarm_count. It then registers the bar's item listener, asks for the notification
 * permission on newer Android and wires the button to the attend screen. Each switch replaces the
 * fragment in R.id.fragment_content, sets the button icon and sets the coordinator layout's
 * background color. A back press closes the screen only if it comes within two seconds of the
 * previous one.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    private FloatingActionButton fab;

    private CoordinatorLayout co_layout;

    /**
     * Static, so it holds the bar of the most recently created MainActivity and can be reached
     * without an instance.
     */
    public static BottomNavigationView bottomBar;

    private final long FINISH_INTERVAL_TIME = 2000;     // 종료 시간 지연 2초
    /**
     * Time of the last back press that did not close the screen; starting at 0 puts the first
     * press outside the window.
     */
    private long backPressedTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        co_layout = findViewById(R.id.co_layout);

        bottomBar = findViewById(R.id.bottombar);

        fab = (FloatingActionButton) findViewById(R.id.fab);

        // The sosok extra wins over the alarm count. With no extra, an empty or "0" alarm_count
        // opens the attend screen and any other value opens the alarm screen. alarm_count must not
        // be null here.
        if(getIntent().hasExtra("sosok")){
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, new SosokFragment()).commit();
            // The item listener is only registered further down, so this call just marks the tab
            // and starts no second fragment transaction.
            bottomBar.setSelectedItemId(R.id.sosok);
        } else {
            if(UserData.alarm_count.equals("") || UserData.alarm_count.equals("0")){
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, new AttendFragment()).commit();
                bottomBar.setSelectedItemId(R.id.attend);
                co_layout.setBackgroundColor(Color.parseColor("#F2F2F5"));
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_content, new AlarmFragment()).commit();
                bottomBar.setSelectedItemId(R.id.alarm);
            }
        }

        bottomBar.setBackground(null);  // 바텀 네비게이션 배경 제거

        // 바텀 네비게이션 눌렀을 때 이벤트를 처리하는 리스너 객체 생성
        bottomBar.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case swaps the fragment, puts back the unlit button icon and sets the
                // background. R.id.attend has no case, so selecting it, as the button does,
                // changes nothing here.
                switch(item.getItemId()){
                    case R.id.alarm :
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new AlarmFragment()).commit();
                        fab.setImageResource(R.drawable.attend_icon);
                        co_layout.setBackgroundColor(Color.parseColor("#F2F2F5"));
                        break;
                    case R.id.sosok :
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new SosokFragment()).commit();
                        fab.setImageResource(R.drawable.attend_icon);
                        co_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                    case R.id.mypage :
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new MyzoneFragment()).commit();
                        fab.setImageResource(R.drawable.attend_icon);
                        co_layout.setBackgroundColor(Color.parseColor("#F2F2F5"));
                        break;
                    case R.id.map :
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new MapFragment()).commit();
                        fab.setImageResource(R.drawable.attend_icon);
                        co_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        break;
                }
                return true;
            }
        });

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. It is also skipped when the permission is already granted or when the system
        // says a rationale should be shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                && !TedPermissionUtil.isGranted(Manifest.permission.POST_NOTIFICATIONS)){

            PermissionListener permission = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Toast.makeText(MainActivity.this, "알림 허용 완료", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    Toast.makeText(MainActivity.this, "알림 허용 거부", Toast.LENGTH_SHORT).show();
                }
            };
            TedPermission.create()
                    .setPermissionListener(permission)
                    .setRationaleTitle("권한 요청")
                    .setRationaleMessage("알림 수신을 위한 알림 권한을 요청합니다")
                    .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
                    .check();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar listener has no attend case, so the button does the swap itself and
                // lights its own icon before selecting the tab.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new AttendFragment()).commit();
                fab.setImageResource(R.drawable.attend_icon_on);
                bottomBar.setSelectedItemId(R.id.attend);
                co_layout.setBackgroundColor(Color.parseColor("#F2F2F5"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        // Worked case: with backPressedTime 0, a press at 10000 ms gives a gap of 10000, outside
        // the window, so the time is stored and a toast shows. A press at 11500 then gives 1500
        // and goes to the default back handling. The 0 <= test turns away negative gaps if the
        // clock moves back.
        long intervalTime = tempTime - backPressedTime;

        if (0 <= intervalTime && FINISH_INTERVAL_TIME >= intervalTime) {
            super.onBackPressed();
        } else {
            backPressedTime = tempTime;
            Toast.makeText(getApplicationContext(), "'뒤로'버튼을 한번 더 누르시면 앱이 종료됩니다.", Toast.LENGTH_SHORT).show();

        }
    }


    }
