/*
 * Shows one order's details for the signed-in worker and lets them submit a cancellation with a
 * typed reason. onCreate reads comp_idx and order_idx from the launching Intent, binds views,
 * wires the buttons, then starts bach_cancel_data. That response fills the date, site and name
 * fields and stores worker_idx and bach_idx. The next button sends bach_cancel with comp_idx, the
 * stored worker_idx, order_idx and the reason, and the screen closes only when the server answers
 * "success".
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BachCancelActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private Button back_button, next_button;
    private TextView bach_date, bach_site;
    private EditText name, reason;
    private String order_idx = "", comp_idx = "", worker_idx = "", bach_idx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bach_cancel);
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults.
        comp_idx = getIntent().getStringExtra("comp_idx");
        order_idx = getIntent().getStringExtra("order_idx");
        // Must run before the lines below, which use appbar and the buttons.
        onCreateResource();
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the app bar's elevation is held at 0.
        stateListAnimator.addState(new int[0] , ObjectAnimator.ofFloat(appbar , "elevation",  0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the system back action: closes this screen without sending a
                // cancellation.
                BachCancelActivity.super.onBackPressed();
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cancel_text = reason.getText().toString();
                // Only an exactly empty reason is blocked; a reason made of spaces passes.
                if (cancel_text.equals("")) {
                    OncreateSimpleDialog("출근취소", "사유를 입력해주세요.");
                } else {
                    // worker_idx stays the empty string until bach_cancel_data's response arrives,
                    // so a tap before then sends it empty.
                    bach_cancel(cancel_text);
                }

            }
        });

        bach_cancel_data();
    }

    private void bach_cancel_data() {
        // When getInstance returns null no request is made and the fields stay blank.
        if (RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().bach_cancel_data(UserData.user_idx , order_idx).enqueue(new Callback<BachCancelData>() {
                @Override
                public void onResponse(Call<BachCancelData> call, Response<BachCancelData> response) {
                    BachCancelData user = response.body();
                    // A null body, as Retrofit gives for non-2xx responses, or a non-success
                    // result leaves the screen unchanged.
                    if (user != null && user.getResult().equals("success")) {
                        String order_date = user.getOrder_date();
                        String order_site_name = user.getClient_name();
                        String worker_name = user.getUser_name();
                        String worker_phone = user.getUser_phone();

                        // Stored for the later bach_cancel request.
                        worker_idx = user.getWorker_idx();
                        bach_idx = user.getBach_idx();

                        bach_date.setText(order_date);
                        bach_site.setText(order_site_name);
                        name.setText(worker_name);
                    }
                }
                @Override
                public void onFailure(Call<BachCancelData> call, Throwable t) {
                    // Network and parsing failures are only logged, and the fields stay empty.
                    Log.d("d_log", "신청 실패 : " + t.toString());
                }
            });
        }
    }

    private void bach_cancel(String reason_text) {
        if (RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().bach_cancel(comp_idx, worker_idx, order_idx, reason_text).enqueue(new Callback<BachCancelData>() {
                @Override
                public void onResponse(Call<BachCancelData> call, Response<BachCancelData> response) {
                    BachCancelData user = response.body();
                    // On any other outcome the activity stays open with the reason still typed in.
                    if (user != null && user.getResult().equals("success")) {
                        finish();
                    }
                }
                @Override
                public void onFailure(Call<BachCancelData> call, Throwable t) {
                    Log.d("d_log", "신청 실패 : " + t.toString());
                }
            });
        }
    }

    private void OncreateSimpleDialog(String title, String content) {
        final AlertDialog.Builder Dialog = new AlertDialog.Builder(BachCancelActivity.this);
        final AlertDialog alertDialog = Dialog.create();
        View view = getLayoutInflater().inflate(R.layout.simple_dialog, null);
        TextView title_view = (TextView) view.findViewById(R.id.title);
        TextView content_view = (TextView) view.findViewById(R.id.content);
        Button confirm_button = (Button) view.findViewById(R.id.confirm_button);

        title_view.setText(title);
        content_view.setText(content);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        // Not cancelable, so only the confirm button closes it.
        alertDialog.setCancelable(false);
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        next_button = (Button) findViewById(R.id.next_button);

        bach_date = (TextView) findViewById(R.id.bach_date);
        bach_site = (TextView) findViewById(R.id.bach_site);
        name = (EditText) findViewById(R.id.name);
        reason = (EditText) findViewById(R.id.reason);
    }
}
