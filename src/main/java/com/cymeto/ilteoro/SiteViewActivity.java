/*
 * Shows the details of one work order for the signed-in user and offers actions that depend on the
 * user's standing with it. onCreate binds the views, removes the app bar shadow, reads order_idx
 * from the launching intent and attaches click listeners that open other screens. onResume calls
 * get_site_view, which fetches SiteViewData for UserData.user_idx and order_idx in the background,
 * copies its values into the string fields and shows or hides each detail row and action area. The
 * listeners read the id fields when clicked, so before the first successful response they pass the
 * initial empty strings.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteViewActivity extends AppCompatActivity {

    /**
     * Body of the most recent response. Each fetch replaces it, and it is null when the server
     * sent no body.
     */
    private SiteViewData mainData;

    private Button back_button, apply_button, calculate_history_button, send_docu_button, attend_cancel_button;

    /**
     * Every string field starts as "", so the click handlers have a value before the first
     * response arrives. After a fetch, only the traffic text and the eight condition texts are
     * turned from null back into "".
     */
    private String comp_idx = "", order_idx = "", client_idx = "", site_idx = "", str_client_name = "", str_comp_name = "", str_order_lat = "", str_order_lon = "";
    private String str_order_date = "", str_order_addr = "", str_order_work_age = "", str_order_work_time = "", str_order_work_traffic = "";
    private String str_order_attend_edu = "", str_order_attend_check = "", str_site_pay_period = "", str_order_etc = "", str_order_inwon = "";
    private String str_order_bunya = "", str_order_price = "", str_order_content = "", str_bach_state = "", str_sosok_state = "", str_order_traffic = "";
    private String str_bunya = "", str_condition1 = "", str_condition2 = "", str_condition3 = "", str_condition4 = "";
    private String str_condition5 = "", str_condition6 = "", str_condition7 = "", str_condition8 = "";

    private TextView site_name, client_name, bunya, work_age, work_time, attend_how, attend_edu, attend_check, pay_when, etc, attend_date, location, mojip_inwon, price, content, no_content;
    private LinearLayout work_condition_info, apply_layout, detail_layout, traffic_info, attend_date_layout, location_layout, bunya_layout, work_age_layout, work_time_layout, attend_how_layout, attend_edu_layout, attend_check_layout;
    private LinearLayout pay_when_layout, etc_layout, view_location, mojip_inwon_layout, price_layout, content_layout, client_layout;
    private View bunya_view;
    private AppBarLayout appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_view);
        onCreateResource();

        // A StateListAnimator with one entry for the empty state set matches every view state. The
        // app bar's elevation is therefore always animated to 0, which keeps it flat whatever
        // state it is in.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the AppCompatActivity implementation directly rather than an override in
                // this class, so the back button simply closes this screen.
                SiteViewActivity.super.onBackPressed();
            }
        });

        // order_idx is the key that get_site_view sends to the server. It is also passed on to
        // AccountActivity and BachCancelActivity, so it must be present before onResume runs.
        Intent data = getIntent();
        order_idx = data.getStringExtra("order_idx");


        traffic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The traffic text goes into a dialog that cannot be cancelled. After a fetch the
                // row is visible only when that text is non-empty, so the dialog never opens blank
                // from a loaded screen.
                OncreateSimpleDialog("교통정보", str_order_traffic);
            }
        });

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action depends on the button's label, which get_site_view sets. With the
                // "면접요청중" label, used when sosok_state is "W", a click does nothing. Only the
                // "면접요청" label opens ApplyInterviewActivity.
                if(apply_button.getText().equals("면접요청")) {
                    Intent intent = new Intent(SiteViewActivity.this, ApplyInterviewActivity.class);
                    intent.putExtra("comp_idx", comp_idx);
                    startActivity(intent);
                }
            }
        });

        calculate_history_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the three ids from the last successful response. The button sits in
                // detail_layout, which is shown only when both sosok_state and bach_state are "Y".
                Intent intent = new Intent(SiteViewActivity.this, AccountActivity.class);
                intent.putExtra("client_idx", client_idx);
                intent.putExtra("site_idx", site_idx);
                intent.putExtra("order_idx", order_idx);
                startActivity(intent);
            }
        });

        send_docu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // user_idx is read from the static UserData, the same value get_site_view sends to
                // the server.
                Intent intent = new Intent(SiteViewActivity.this, UserBoyuDocuActivity.class);
                intent.putExtra("comp_idx", comp_idx);
                intent.putExtra("user_idx", UserData.user_idx);
                startActivity(intent);
            }
        });

        attend_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is shown only when the order date is today or later, as decided in
                // get_site_view.
                Intent intent = new Intent(SiteViewActivity.this, BachCancelActivity.class);
                intent.putExtra("comp_idx", comp_idx);
                intent.putExtra("order_idx", order_idx);
                startActivity(intent);
            }
        });


        view_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the check that controls view_location's visibility, so the map screen
                // never gets an empty latitude or longitude. The place is labelled with the
                // company name and type "comp".
                if(!str_order_lat.equals("") && !str_order_lon.equals("")) {
                    Intent intent_location = new Intent(SiteViewActivity.this, LocationActivity.class);
                    intent_location.putExtra("lat", str_order_lat);
                    intent_location.putExtra("lon", str_order_lon);
                    intent_location.putExtra("type", "comp");
                    intent_location.putExtra("location_name", str_comp_name);
                    startActivity(intent_location);
                }
            }
        });

        client_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the company screen for comp_idx, which is "" until a response has been
                // received.
                Intent intent = new Intent(SiteViewActivity.this, CompViewActivity.class);
                intent.putExtra("comp_idx", comp_idx);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        // Data is fetched again every time the activity comes to the foreground. After returning
        // from the interview request or cancellation screens, the state flags and buttons
        // therefore show the server's current values.
        super.onResume();
        get_site_view();

    }

    /**
     * Does nothing when RetrofitClient.getInstance() is null. Otherwise the request is queued, and
     * Retrofit on Android delivers the callback on the main thread, so the views can be updated
     * directly. A null body or a result other than "success" leaves every view as it was.
     */
    private void get_site_view() {

        if (RetrofitClient.getInstance() != null) {

            RetrofitClient.getRetrofitAPI().get_site_view(UserData.user_idx, order_idx).enqueue(new Callback<SiteViewData>() {
                @Override
                public void onResponse(Call<SiteViewData> call, Response<SiteViewData> response) {
                    mainData = response.body();

                    if(mainData != null && mainData.getResult().equals("success")) {
                        comp_idx = mainData.getComp_idx();
                        client_idx = mainData.getClient_idx();
                        site_idx = mainData.getSite_idx();
                        str_client_name = mainData.getClient_name();
                        str_order_lat = mainData.getOrder_lat();
                        str_order_lon = mainData.getOrder_lon();
                        str_order_traffic = mainData.getOrder_traffic();
                        str_comp_name = mainData.getComp_name();
                        str_order_date = mainData.getOrder_date();
                        str_order_addr = mainData.getOrder_addr();
                        str_order_bunya = mainData.getBunya();
                        str_condition1 = mainData.getCondition1();
                        str_condition2 = mainData.getCondition2();
                        str_condition3 = mainData.getCondition3();
                        str_condition4 = mainData.getCondition4();
                        str_condition5 = mainData.getCondition5();
                        str_condition6 = mainData.getCondition6();
                        str_condition7 = mainData.getCondition7();
                        str_condition8 = mainData.getCondition8();
                        str_order_inwon = mainData.getOrder_inwon();
                        str_order_price = mainData.getOrder_price();
                        str_bach_state = mainData.getBach_state();
                        str_sosok_state = mainData.getSosok_state();

                        // The traffic text must be non-null because the visibility check below
                        // calls equals on it.
                        if(str_order_traffic == null) {
                            str_order_traffic = "";
                        }

                        // Formatting today as yyyy-MM-dd and parsing it back gives midnight of the
                        // current day, without the time of day. The order date is parsed with the
                        // same pattern, so compareTo compares whole days. For an order dated today
                        // both values are the same midnight, compareTo returns 0 and the cancel
                        // button is shown. For an order dated yesterday the result is negative and
                        // the button is hidden.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String today_str = formatter.format(new Date());
                        Date today = null;
                        try {
                            today = formatter.parse(today_str);
                            Date order_date = formatter.parse(str_order_date);

                            if(order_date.compareTo(today) >= 0) {
                                attend_cancel_button.setVisibility(View.VISIBLE);
                            } else {
                                attend_cancel_button.setVisibility(View.GONE);
                            }

                        } catch (ParseException e) {
                            attend_cancel_button.setVisibility(View.GONE);
                        }


                        // All eight conditions are turned from null into "" so that the row checks
                        // below can call equals safely.
                        if(str_condition1 == null) {
                            str_condition1 = "";
                        }
                        if(str_condition2 == null) {
                            str_condition2 = "";
                        }
                        if(str_condition3 == null) {
                            str_condition3 = "";
                        }
                        if(str_condition4 == null) {
                            str_condition4 = "";
                        }
                        if(str_condition5 == null) {
                            str_condition5 = "";
                        }
                        if(str_condition6 == null) {
                            str_condition6 = "";
                        }
                        if(str_condition7 == null) {
                            str_condition7 = "";
                        }
                        if(str_condition8 == null) {
                            str_condition8 = "";
                        }

                        // A site_idx of "0" shows only the no_content text and hides the condition
                        // block and the apply button. In that case the whole sosok/bach branch is
                        // skipped, so apply_layout and detail_layout keep whatever visibility they
                        // had before.
                        if(site_idx.equals("0")) {
                            no_content.setVisibility(View.VISIBLE);
                            work_condition_info.setVisibility(View.GONE);
                            apply_button.setVisibility(View.GONE);
                        } else {
                            no_content.setVisibility(View.GONE);
                            work_condition_info.setVisibility(View.VISIBLE);
                            apply_button.setVisibility(View.VISIBLE);

                            // The map link appears only when both coordinates are non-empty, the
                            // same test its click handler uses.
                            if(!str_order_lat.equals("") && !str_order_lon.equals("")) {
                                view_location.setVisibility(View.VISIBLE);
                            } else {
                                view_location.setVisibility(View.GONE);
                            }

                            if(str_order_traffic.equals("")) {
                                traffic_info.setVisibility(View.GONE);
                            } else {
                                traffic_info.setVisibility(View.VISIBLE);
                            }

                            // The client_name view is filled with the company name and the
                            // site_name view with the client name.
                            client_name.setText(str_comp_name);
                            site_name.setText(str_client_name);

                            // Each optional row below follows one rule: an empty value hides the
                            // row's layout, and a non-empty value shows the layout and sets its
                            // text.
                            if(str_order_date.equals("")) {
                                attend_date_layout.setVisibility(View.GONE);
                            } else {
                                attend_date_layout.setVisibility(View.VISIBLE);
                                attend_date.setText(str_order_date);
                            }

                            if(str_order_addr.equals("")) {
                                location_layout.setVisibility(View.GONE);
                            } else {
                                location_layout.setVisibility(View.VISIBLE);
                                location.setText(str_order_addr);
                            }

                            // bunya_view is shown and hidden together with bunya_layout.
                            if(str_order_bunya.equals("")) {
                                bunya_layout.setVisibility(View.GONE);
                                bunya_view.setVisibility(View.GONE);
                            } else {
                                bunya_layout.setVisibility(View.VISIBLE);
                                bunya_view.setVisibility(View.VISIBLE);
                                bunya.setText(str_order_bunya);
                            }

                            // Conditions 1 to 8 map in a fixed order to these rows: work_age,
                            // work_time, attend_how, attend_edu, attend_check, pay_when, etc and
                            // content. Changing the server's numbering means changing this
                            // mapping.
                            if(str_condition1.equals("")) {
                                work_age_layout.setVisibility(View.GONE);
                            } else {
                                work_age_layout.setVisibility(View.VISIBLE);
                                work_age.setText(str_condition1);
                            }

                            if(str_condition2.equals("")) {
                                work_time_layout.setVisibility(View.GONE);
                            } else {
                                work_time_layout.setVisibility(View.VISIBLE);
                                work_time.setText(str_condition2);
                            }

                            if(str_condition3.equals("")) {
                                attend_how_layout.setVisibility(View.GONE);
                            } else {
                                attend_how_layout.setVisibility(View.VISIBLE);
                                attend_how.setText(str_condition3);
                            }

                            if(str_condition4.equals("")) {
                                attend_edu_layout.setVisibility(View.GONE);
                            } else {
                                attend_edu_layout.setVisibility(View.VISIBLE);
                                attend_edu.setText(str_condition4);
                            }

                            if(str_condition5.equals("")) {
                                attend_check_layout.setVisibility(View.GONE);
                            } else {
                                attend_check_layout.setVisibility(View.VISIBLE);
                                attend_check.setText(str_condition5);
                            }

                            if(str_condition6.equals("")) {
                                pay_when_layout.setVisibility(View.GONE);
                            } else {
                                pay_when_layout.setVisibility(View.VISIBLE);
                                pay_when.setText(str_condition6);
                            }

                            if(str_condition7.equals("")) {
                                etc_layout.setVisibility(View.GONE);
                            } else {
                                etc_layout.setVisibility(View.VISIBLE);
                                etc.setText(str_condition7);
                            }

                            if(str_condition8.equals("")) {
                                content_layout.setVisibility(View.GONE);
                            } else {
                                content_layout.setVisibility(View.VISIBLE);
                                content.setText(str_condition8);
                            }

                            if(str_order_inwon.equals("")) {
                                mojip_inwon_layout.setVisibility(View.GONE);
                            } else {
                                mojip_inwon_layout.setVisibility(View.VISIBLE);
                                // The count is shown with "명" appended, so a value of "5" is
                                // displayed as "5명".
                                mojip_inwon.setText(str_order_inwon + "명");
                            }

                            if(str_order_price.equals("")) {
                                price_layout.setVisibility(View.GONE);
                            } else {
                                price_layout.setVisibility(View.VISIBLE);
                                price.setText(str_order_price);
                            }


                            // sosok "Y" with bach "Y" shows detail_layout. sosok "Y" with any
                            // other bach value hides both areas. sosok "W" shows the apply area
                            // with the pending label. Any other sosok value shows the apply area
                            // with the actionable label.
                            if(str_sosok_state.equals("Y")) {
                                if(str_bach_state.equals("Y")) {
                                    apply_layout.setVisibility(View.GONE);
                                    detail_layout.setVisibility(View.VISIBLE);

                                } else {
                                    apply_layout.setVisibility(View.GONE);
                                    detail_layout.setVisibility(View.GONE);
                                }
                            } else {
                                if(str_sosok_state.equals("W")) {
                                    apply_layout.setVisibility(View.VISIBLE);
                                    detail_layout.setVisibility(View.GONE);
                                    apply_button.setText("면접요청중");
                                    // Each branch sets the label, background and text colour
                                    // together. The views survive refetches in onResume, so a move
                                    // from "W" to another state must restore all three.
                                    apply_button.setBackgroundResource(R.drawable.main_color_line_button);
                                    apply_button.setTextColor(Color.parseColor("#FB6C3A"));

                                } else {
                                    apply_layout.setVisibility(View.VISIBLE);
                                    detail_layout.setVisibility(View.GONE);
                                    apply_button.setText("면접요청");
                                    apply_button.setBackgroundResource(R.drawable.main_color_button);
                                    apply_button.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                        }


                    }

                }

                @Override
                public void onFailure(Call<SiteViewData> call, Throwable t) {
                    // A failed request is only logged. The screen keeps the values from the last
                    // successful response, or the initial layout if there was none.
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }
    }

    /**
     * Builds an AlertDialog whose content is the inflated simple_dialog layout, with the given
     * title and text. Inflating with a null parent is fine here because setView attaches the view
     * to the dialog.
     */
    private void OncreateSimpleDialog(String title, String content) {
        AlertDialog Dialog = new AlertDialog.Builder(SiteViewActivity.this).create();
        View dialog = getLayoutInflater().inflate(R.layout.simple_dialog, null);

        TextView dialog_title = (TextView)dialog.findViewById(R.id.title);
        TextView dialog_content = (TextView)dialog.findViewById(R.id.content);
        Button confirm_button = (Button)dialog.findViewById(R.id.confirm_button);

        dialog_title.setText(title);
        dialog_content.setText(content);

        // The confirm button is the only way to close the dialog, because setCancelable(false)
        // below stops the back button and outside touches from dismissing it.
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        // setView must come before show so the custom layout is in place when the dialog appears.
        Dialog.setView(dialog);
        Dialog.show();
    }

    /**
     * Looks up every view from activity_site_view. It must run after setContentView and before
     * onCreate uses appbar or sets any listener, otherwise those fields are still null. A cast
     * throws if the layout declares a different view type for an id.
     */
    private void onCreateResource() {
        appbar = (AppBarLayout)findViewById(R.id.appbar);
        back_button = (Button)findViewById(R.id.back_button);
        site_name = (TextView)findViewById(R.id.site_name);
        traffic_info = (LinearLayout)findViewById(R.id.traffic_info);
        attend_date = (TextView)findViewById(R.id.attend_date);
        location = (TextView)findViewById(R.id.location);
        mojip_inwon = (TextView)findViewById(R.id.mojip_inwon);
        bunya = (TextView)findViewById(R.id.bunya);
        work_age = (TextView)findViewById(R.id.work_age);
        work_time = (TextView)findViewById(R.id.work_time);
        attend_how = (TextView)findViewById(R.id.attend_how);
        attend_edu = (TextView)findViewById(R.id.attend_edu);
        pay_when = (TextView)findViewById(R.id.pay_when);
        etc = (TextView)findViewById(R.id.etc);
        view_location = (LinearLayout)findViewById(R.id.view_location);
        price = (TextView)findViewById(R.id.price);
        content = (TextView)findViewById(R.id.content);
        content_layout = (LinearLayout) findViewById(R.id.content_layout);
        attend_check = (TextView)findViewById(R.id.attend_check);
        no_content = (TextView)findViewById(R.id.no_content);
        work_condition_info = (LinearLayout)findViewById(R.id.work_condition_info);
        apply_layout = (LinearLayout)findViewById(R.id.apply_layout);
        apply_button = (Button)findViewById(R.id.apply_button);
        detail_layout = (LinearLayout)findViewById(R.id.detail_layout);
        send_docu_button = (Button)findViewById(R.id.send_docu_button);
        calculate_history_button = (Button)findViewById(R.id.calculate_history_button);
        attend_cancel_button = (Button)findViewById(R.id.attend_cancel_button);
        attend_date_layout = (LinearLayout)findViewById(R.id.attend_date_layout);
        location_layout = (LinearLayout)findViewById(R.id.location_layout);
        bunya_layout = (LinearLayout)findViewById(R.id.bunya_layout);
        work_age_layout = (LinearLayout)findViewById(R.id.work_age_layout);
        work_time_layout = (LinearLayout)findViewById(R.id.work_time_layout);
        attend_how_layout = (LinearLayout)findViewById(R.id.attend_how_layout);
        attend_edu_layout = (LinearLayout)findViewById(R.id.attend_edu_layout);
        attend_check_layout = (LinearLayout)findViewById(R.id.attend_check_layout);
        pay_when_layout = (LinearLayout)findViewById(R.id.pay_when_layout);
        etc_layout = (LinearLayout)findViewById(R.id.etc_layout);
        mojip_inwon_layout = (LinearLayout)findViewById(R.id.mojip_inwon_layout);
        price_layout = (LinearLayout)findViewById(R.id.price_layout);
        bunya_view = findViewById(R.id.bunya_view);
        client_layout = (LinearLayout)findViewById(R.id.client_layout);
        client_name = (TextView)findViewById(R.id.client_name);

    }
}
