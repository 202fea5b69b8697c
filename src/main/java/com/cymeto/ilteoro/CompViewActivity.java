/*
 * Shows one company's detail screen, keyed by the "comp_idx" extra, and lets the user act on that
 * company. onCreate binds the views and wires the click handlers, and onResume fetches the company
 * record through RetrofitClient each time the screen returns to the front. That response fills the
 * texts, photos, dispatch grid and category chips, and decides which action buttons appear from
 * account_idx and sosok_state. Several handlers branch on a button's current label, so the labels
 * set by the fetch and by the cancel callbacks act as state. Some callbacks also write to the
 * shared UserData: its account list, the selected account and the check flags of its categories.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.library.flowlayout.FlowLayoutManager;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//회사 상세화면
public class CompViewActivity extends AppCompatActivity {

    /**
     * The app bar whose shadow onCreate removes by replacing its state list animator.
     */
    private AppBarLayout appbar;

    private Button back_button;
    private LinearLayout location_button;
    private LinearLayout call_layout;
    private LinearLayout intro_layout;
    private LinearLayout intro_layout2;
    private LinearLayout bach_layout;

    private Button apply_button;
    private Button wokrer_apply_button;

    private RecyclerView bunya_list;
    private CompBunyaAdapter bunya_adapter;

    private RecyclerView bach_list;
    private OrderAdapter order_adapter;

    private LinearLayout apply_layout;
    private LinearLayout apply_after_layout;

    private Button submit_docu_button;
    private Button sosok_cancel_button;

    private LinearLayout regist_sosok_layout;
    private Button regist_sosok_button;

    /**
     * Read from the launching intent in onCreate. It is sent with every company request and passed
     * to the screens this one opens.
     */
    private String comp_idx = "";
    private String account_idx = "";

    /**
     * Latitude and longitude start empty and are filled by get_compdata, which turns null into
     * empty. An empty value in either one means no location: the location button is hidden and its
     * click does nothing.
     */
    private String str_comp_lat = "";
    private String str_comp_lon = "";
    /**
     * Filled by get_compdata; an empty phone number hides call_layout.
     */
    private String str_comp_tel = "";
    private String str_comp_name = "";
    private String str_comp_addr = "";
    /**
     * The flag "Y" shows the chucheon label; the raw value is also forwarded to the location,
     * cancel and document screens.
     */
    private String comp_all_chchun = "";

    private TextView chucheon;

    private View photo_line;
    private View bach_list_line;

    private LinearLayout comp_image_layout;
    private ImageView comp_image1;
    private ImageView comp_image2;
    private ImageView comp_image3;
    private ImageView comp_image4;
    private ImageView comp_image5;
    private TextView score;
    private TextView comp_intro;
    private LinearLayout score_layout;

    private TextView no_bach_list;
    private TextView bach_more;
    private TextView unregist;

    private TextView comp_name;
    private TextView comp_ceo;
    private TextView comp_addr;
    private TextView comp_homepage;

    private LinearLayout ceo_layout;
    private LinearLayout addr_layout;
    private LinearLayout homepage_layout;

    /**
     * The value "미등록" or an empty string is treated as having no homepage: it is shown as plain
     * text and is not clickable.
     */
    private String str_comp_homepage = "";

    /**
     * Backs bunya_adapter. The adapter holds this same list object, so get_compdata refills it in
     * place and then calls notifyDataSetChanged instead of replacing it.
     */
    private ArrayList<MapBunyaData> arr_bunya = new ArrayList<>();
    /**
     * Backs order_adapter in the three-column dispatch grid. It is refilled in place for the same
     * reason as arr_bunya.
     */
    private ArrayList<OrderData> arr_order = new ArrayList<>();

    /**
     * Set by get_compdata and sent by may_sosok_update, so that request uses the value from the
     * last fetch.
     */
    private String sosok_idx = "";

    /**
     * "Y" once an info-registration request exists, either from the server or set locally after
     * apply_regist succeeds. The info_regist_button click opens the dialog only when this is "N".
     */
    private String regist_state = "";

    private TextView info_regist_button;

    /**
     * Starts as "0". get_compdata treats "0" as an unregistered company: it shows the unregist
     * label and hides the dispatch section. The value is also passed to LocationActivity.
     */
    private String comp_account_idx = "0";

    /**
     * Sets up views and listeners only; no data is loaded here because onResume, which always
     * follows onCreate, performs the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_view);

        // Read before any listener can fire, because every request and child-screen intent below
        // uses comp_idx.
        comp_idx = getIntent().getStringExtra("comp_idx");

        // Must run after setContentView and before the listener setup below, since every view
        // field stays null until it is bound here.
        onCreateResource();

        //앱바 그림자 없애기
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the elevation is animated to 0 in all states
        // and the app bar never shows its shadow.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        //뒤로가기 버튼 클릭시
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // FlowLayoutManager wraps the category chips onto new rows as they fill the width.
        FlowLayoutManager manager = new FlowLayoutManager();
        bunya_list.setLayoutManager(manager);

        // Each chip uses the bunya_checkbox layout, and its check flag comes from the "Y"/"N"
        // value that get_compdata stores in each entry.
        bunya_adapter = new CompBunyaAdapter(CompViewActivity.this, arr_bunya, R.layout.bunya_checkbox);
        bunya_list.setAdapter(bunya_adapter);

        // Dispatch records are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        bach_list.setLayoutManager(gridLayoutManager);

        order_adapter = new OrderAdapter(CompViewActivity.this, arr_order, R.layout.area_item);
        bach_list.setAdapter(order_adapter);

        regist_sosok_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                may_sosok_update();
            }
        });

        // The label decides the action. "구직면접요청(구직자)", set for state N99 and after a cancel, first
        // checks the request count. "면접요청취소", set for state N98, cancels the interview request.
        // Any other label does nothing.
        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (apply_button.getText().toString().equals("구직면접요청(구직자)")){
                    get_interview_count();
                }else if (apply_button.getText().toString().equals("면접요청취소")){
                    comp_apply_cancel();
                }

            }
        });

        // Registered in onCreate, because an activity result launcher has to be registered before
        // the activity is started. When WorkerApplyActivity returns RESULT_OK, only the label
        // changes to the cancel form; the data is refreshed by the onResume fetch that follows the
        // return.
        final ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            wokrer_apply_button.setText("인력요청(업체문의)취소");
                        }
                    }
                }
        );

        wokrer_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two labels work as a toggle. The plain label opens the request screen, and
                // the "취소" label sends worker_apply_cancel. The fetch and both callbacks switch
                // between these exact strings, so any change to their wording has to be made in
                // all those places.
                if (wokrer_apply_button.getText().toString().equals("인력요청(업체문의)")){
                    Intent intent = new Intent(CompViewActivity.this, WorkerApplyActivity.class);
                    intent.putExtra("comp_idx", comp_idx);
                    startActivityResult.launch(intent);
                }else if (wokrer_apply_button.getText().toString().equals("인력요청(업체문의)취소")){
                    worker_apply_cancel();
                }
            }
        });

        location_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty; otherwise the click is ignored. get_compdata
                // also hides the button in that case.
                if (!str_comp_lat.equals("") && !str_comp_lon.equals("")){
                    Intent intent = new Intent(CompViewActivity.this, LocationActivity.class);
                    intent.putExtra("lat", str_comp_lat);
                    intent.putExtra("lon", str_comp_lon);
                    intent.putExtra("comp_account_idx", comp_account_idx);
                    intent.putExtra("comp_all_chchun", comp_all_chchun);
                    intent.putExtra("location_name", str_comp_name);
                    startActivity(intent);
                }

            }
        });

        sosok_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the company's identity and display fields to the cancellation screen; the
                // next onResume fetch shows any change it makes.
                Intent intent = new Intent(CompViewActivity.this, CancelSosokActivity.class);
                intent.putExtra("comp_idx", comp_idx);
                intent.putExtra("comp_name", str_comp_name);
                intent.putExtra("comp_addr", str_comp_addr);
                intent.putExtra("comp_all_chchun", comp_all_chchun);
                startActivity(intent);
            }
        });

        submit_docu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // account_idx and the name and address come from the most recent get_compdata
                // response, so they are empty until the first fetch finishes.
                Intent intent = new Intent(CompViewActivity.this, CompDocuActivity.class);
                intent.putExtra("user_idx", UserData.user_idx);
                intent.putExtra("account_idx", account_idx);
                intent.putExtra("comp_name", str_comp_name);
                intent.putExtra("comp_addr", str_comp_addr);
                intent.putExtra("comp_all_chchun", comp_all_chchun);
                startActivity(intent);
            }
        });

        info_regist_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value "N" opens the registration dialog. "Y" and any other value
                // leave the click without effect, so the request cannot be sent twice from this
                // screen.
                if (regist_state.equals("N")){
                    OncreateRegistDialog();
                }
            }
        });

        call_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // A "tel:" URI with ACTION_VIEW opens the dialer with the number already filled
                // in, without placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + str_comp_tel));
                startActivity(intent);
            }
        });

    }

    /**
     * Refetching on every resume brings back changes made in the screens this one opens, such as a
     * submitted document or a cancelled affiliation, without passing results back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        get_compdata();
    }

    //업체 정보 가져오기
    private void get_compdata(){

        // The dispatch list is emptied before the request, and its adapter told at once.
        arr_order.clear();
        order_adapter.notifyDataSetChanged();

        // Without a client instance no request is sent, and the screen keeps whatever it showed
        // before; the dispatch list has already been emptied.
        if (RetrofitClient.getInstance() != null){
            // Retrofit on Android delivers enqueue callbacks on the main thread, so the views are
            // updated directly inside onResponse.
            RetrofitClient.getRetrofitAPI().get_comp_data(UserData.user_idx, comp_idx).enqueue(new Callback<CompListData>() {
                @Override
                public void onResponse(Call<CompListData> call, Response<CompListData> response) {
                    CompListData result = response.body();
                    // A null body (for example, a non-success HTTP status) ends the update here.
                    // The dispatch list stays empty and every other view keeps its previous
                    // content.
                    if (result == null) return;

                    result.getResult();

                    BunyaData[] bunyaData;
                    OrderData[] bachData;

                    // These assignments feed the fields that the click handlers read later, so the
                    // handlers always act on the last successful response.
                    str_comp_name = result.getComp_name();
                    String comp_ceo = result.getComp_ceo();
                    str_comp_addr = result.getComp_addr();
                    // comp_account_idx and, further down, account_idx both take the same
                    // getAccount_idx value; this one drives the unregistered-company check and the
                    // location extra.
                    comp_account_idx = result.getAccount_idx();
                    String sosok_state= result.getSosok_state();
                    String sosok_state2= result.getWorker_apply_state();
                    String comp_image5 = result.getComp_image5();
                    String comp_image1 = result.getComp_image1();
                    String comp_image2 = result.getComp_image2();
                    String comp_image3 = result.getComp_image3();
                    String comp_image4 = result.getComp_image4();
                    result.getComp_all_score();
                    String comp_intro = result.getComp_intro();
                    comp_all_chchun = result.getComp_all_chchun();

                    str_comp_homepage = result.getComp_homepage();

                    regist_state = result.getRegist_state();

                    //정보등록 요청을 이미 한 경우
                    if (regist_state.equals("Y")){
                        info_regist_button.setBackgroundResource(R.drawable.btn_disable);
                        info_regist_button.setTextColor(Color.parseColor("#A0A7BD"));
                        info_regist_button.setText("요청완료");
                    }

                    CompViewActivity.this.comp_intro.setText(comp_intro);

                    if (comp_all_chchun.equals("Y")){
                        chucheon.setVisibility(View.VISIBLE);
                    }else{
                        chucheon.setVisibility(View.GONE);
                    }

                    // An account value of "0" marks an unregistered company: the notice is shown
                    // and both the dispatch section and its divider are hidden. Any other value
                    // only hides the notice.
                    if (comp_account_idx.equals("0")){
                        unregist.setVisibility(View.VISIBLE);
                        bach_layout.setVisibility(View.GONE);
                        bach_list_line.setVisibility(View.GONE);
                    }else {
                        unregist.setVisibility(View.GONE);
                    }

                    // Example: if only image 3 is non-empty, the strip is shown and only
                    // comp_image3 gets a Glide load; the other four views keep their layout
                    // default. If all five are empty, both the divider and the strip are hidden.
                    if (comp_image1.equals("") && comp_image2.equals("") && comp_image3.equals("") && comp_image4.equals("") && comp_image5.equals("")){
                        photo_line.setVisibility(View.GONE);
                        comp_image_layout.setVisibility(View.GONE);
                    }else{
                        photo_line.setVisibility(View.VISIBLE);
                        comp_image_layout.setVisibility(View.VISIBLE);

                        // A single transformation is shared by all five loads: the bitmap is
                        // center-cropped first and then given corners of 8 pixels, so the rounding
                        // applies to the cropped result.
                        MultiTransformation multiTransformation = new MultiTransformation(
                                new CenterCrop(),new RoundedCorners(8)
                        );

                        // Image values are paths relative to the server, so they are appended to
                        // ServerUrl.domain. The btn_disable drawable shows until the load
                        // finishes.
                        if (!comp_image1.equals("")){
                            Glide.with(CompViewActivity.this)
                                    .load(ServerUrl.domain + comp_image1)
                                    .placeholder(R.drawable.btn_disable)
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(CompViewActivity.this.comp_image1);
                        }

                        if (!comp_image2.equals("")){
                            Glide.with(CompViewActivity.this)
                                    .load(ServerUrl.domain + comp_image2)
                                    .placeholder(R.drawable.btn_disable)
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(CompViewActivity.this.comp_image2);
                        }

                        if (!comp_image3.equals("")){
                            Glide.with(CompViewActivity.this)
                                    .load(ServerUrl.domain + comp_image3)
                                    .placeholder(R.drawable.btn_disable)
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(CompViewActivity.this.comp_image3);
                        }

                        if (!comp_image4.equals("")){
                            Glide.with(CompViewActivity.this)
                                    .load(ServerUrl.domain + comp_image4)
                                    .placeholder(R.drawable.btn_disable)
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(CompViewActivity.this.comp_image4);
                        }

                        if (!comp_image5.equals("")){
                            Glide.with(CompViewActivity.this)
                                    .load(ServerUrl.domain + comp_image5)
                                    .placeholder(R.drawable.btn_disable)
                                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                                    .into(CompViewActivity.this.comp_image5);
                        }

                        // Each of the five thumbnails opens the same viewer with only comp_idx, so
                        // the viewer is not told which image was tapped.
                        CompViewActivity.this.comp_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CompViewActivity.this, ImageViewWebview.class);
                                intent.putExtra("comp_idx", comp_idx);
                                startActivity(intent);
                            }
                        });

                        CompViewActivity.this.comp_image2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CompViewActivity.this, ImageViewWebview.class);
                                intent.putExtra("comp_idx", comp_idx);
                                startActivity(intent);
                            }
                        });

                        CompViewActivity.this.comp_image3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CompViewActivity.this, ImageViewWebview.class);
                                intent.putExtra("comp_idx", comp_idx);
                                startActivity(intent);
                            }
                        });

                        CompViewActivity.this.comp_image4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CompViewActivity.this, ImageViewWebview.class);
                                intent.putExtra("comp_idx", comp_idx);
                                startActivity(intent);
                            }
                        });

                        CompViewActivity.this.comp_image5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(CompViewActivity.this, ImageViewWebview.class);
                                intent.putExtra("comp_idx", comp_idx);
                                startActivity(intent);
                            }
                        });

                    }

                    comp_name.setText(str_comp_name);
                    CompViewActivity.this.comp_ceo.setText(comp_ceo);
                    comp_addr.setText(str_comp_addr);

                    // The "미등록" value and an empty value are shown as plain text. Any other value
                    // is styled as a link with a blue color and underline paint.
                    if (str_comp_homepage.equals("미등록") || str_comp_homepage.equals("")){
                        comp_homepage.setText(str_comp_homepage);
                    }else{
                        comp_homepage.setTextColor(Color.parseColor("#1a0dab"));
                        comp_homepage.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        comp_homepage.setText(str_comp_homepage);
                    }

                    // The listener is set on every fetch; for the "미등록" value and for an empty
                    // value the click does nothing.
                    comp_homepage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (str_comp_homepage.equals("미등록") || str_comp_homepage.equals("")){
                            }else{
                                // Uri.parse does not add a scheme. A stored homepage value without
                                // one gets http:// in front before it is passed to the browser intent.
                                Uri homepage_uri = Uri.parse(str_comp_homepage);
                                if (homepage_uri.getScheme() == null) homepage_uri = Uri.parse("http://" + str_comp_homepage);
                                Intent intent = new Intent(Intent.ACTION_VIEW, homepage_uri);
                                startActivity(intent);
                            }

                        }
                    });

                    // These values can arrive null and are normalised to empty strings below, so
                    // the equals checks here and in the location click stay valid.
                    str_comp_lat = result.getComp_lat();
                    str_comp_lon = result.getComp_lon();

                    str_comp_tel = result.getComp_tel();

                    // This hide can be undone by the sosok_state branches further down, which set
                    // call_layout's visibility again; for a registered company those branches
                    // decide its final state.
                    if (str_comp_tel.equals("")){
                        call_layout.setVisibility(View.GONE);
                    }

                    if(str_comp_lat == null){
                        str_comp_lat = "";
                    }

                    if (str_comp_lon == null){
                        str_comp_lon = "";
                    }

                    if (str_comp_lat.equals("") || str_comp_lon.equals("")){
                        location_button.setVisibility(View.GONE);
                    }

                    // Kept for may_sosok_update; account_idx is kept for the document screen
                    // intents.
                    sosok_idx = result.getSosok_idx();
                    account_idx = result.getAccount_idx();

                    // A company with no account gets no action buttons. intro_layout2 replaces
                    // intro_layout, and the call button is hidden even when a phone number exists.
                    if (account_idx.equals("") || account_idx.equals("0")){
                        apply_layout.setVisibility(View.GONE);
                        apply_button.setVisibility(View.GONE);
                        wokrer_apply_button.setVisibility(View.GONE);
                        apply_after_layout.setVisibility(View.GONE);
                        submit_docu_button.setVisibility(View.GONE);
                        sosok_cancel_button.setVisibility(View.GONE);

                        regist_sosok_layout.setVisibility(View.GONE);
                        regist_sosok_button.setVisibility(View.GONE);

                        intro_layout.setVisibility(View.GONE);
                        intro_layout2.setVisibility(View.VISIBLE);
                        call_layout.setVisibility(View.GONE);
                    }else{

                        intro_layout.setVisibility(View.VISIBLE);
                        intro_layout2.setVisibility(View.GONE);

                        // The user is already affiliated: only the document submission and
                        // affiliation cancel buttons are shown, and call_layout is made visible.
                        if (sosok_state.equals("Y")){ //가등록 완료
                            apply_layout.setVisibility(View.GONE);
                            apply_button.setVisibility(View.GONE);
                            wokrer_apply_button.setVisibility(View.GONE);
                            apply_after_layout.setVisibility(View.VISIBLE);
                            submit_docu_button.setVisibility(View.VISIBLE);
                            sosok_cancel_button.setVisibility(View.VISIBLE);

                            regist_sosok_layout.setVisibility(View.GONE);
                            regist_sosok_button.setVisibility(View.GONE);
                            call_layout.setVisibility(View.VISIBLE);

                        } else if(sosok_state.equals("N")){ //가등록/시작전
                            apply_layout.setVisibility(View.GONE);
                            apply_button.setVisibility(View.GONE);
                            wokrer_apply_button.setVisibility(View.GONE);
                            apply_after_layout.setVisibility(View.GONE);
                            submit_docu_button.setVisibility(View.GONE);
                            sosok_cancel_button.setVisibility(View.GONE);

                            regist_sosok_layout.setVisibility(View.GONE);
                            regist_sosok_button.setVisibility(View.GONE);
                            call_layout.setVisibility(View.GONE);

                        }else if(sosok_state.equals("N98")){ //가등록 시작 - 일반 면접신청
                            apply_layout.setVisibility(View.VISIBLE);
                            apply_button.setVisibility(View.VISIBLE);
                            wokrer_apply_button.setVisibility(View.VISIBLE);
                            apply_after_layout.setVisibility(View.GONE);
                            submit_docu_button.setVisibility(View.GONE);
                            sosok_cancel_button.setVisibility(View.GONE);

                            regist_sosok_layout.setVisibility(View.GONE);
                            regist_sosok_button.setVisibility(View.GONE);

                            apply_button.setText("면접요청취소");
                            apply_button.setBackgroundResource(R.drawable.main_color_button);
                            apply_button.setTextColor(Color.parseColor("#FFFFFF"));
                            call_layout.setVisibility(View.GONE);

                        }else if(sosok_state.equals("N99")){ //가등록 시작 - 구직자 면접신청
                            apply_layout.setVisibility(View.VISIBLE);
                            apply_button.setVisibility(View.VISIBLE);
                            wokrer_apply_button.setVisibility(View.VISIBLE);
                            apply_after_layout.setVisibility(View.GONE);
                            submit_docu_button.setVisibility(View.GONE);
                            sosok_cancel_button.setVisibility(View.GONE);

                            regist_sosok_layout.setVisibility(View.GONE);
                            regist_sosok_button.setVisibility(View.GONE);

                            apply_button.setText("구직면접요청(구직자)");
                            apply_button.setBackgroundResource(R.drawable.main_color_button);
                            apply_button.setTextColor(Color.parseColor("#FFFFFF"));
                            call_layout.setVisibility(View.GONE);

                        }else if(sosok_state.equals("N97")){ //구직중 - 인력업체 소속 미가입
                            apply_layout.setVisibility(View.GONE);
                            apply_button.setVisibility(View.GONE);
                            wokrer_apply_button.setVisibility(View.GONE);
                            apply_after_layout.setVisibility(View.GONE);
                            submit_docu_button.setVisibility(View.GONE);
                            sosok_cancel_button.setVisibility(View.GONE);

                            regist_sosok_layout.setVisibility(View.VISIBLE);
                            regist_sosok_button.setVisibility(View.VISIBLE);
                            call_layout.setVisibility(View.GONE);
                        }

                        // sosok_state2 is the manpower request's state, so this label offers to
                        // cancel a request already sent.
                        if (sosok_state2.equals("Y")){
                            wokrer_apply_button.setText("인력요청(업체문의)취소");
                        }else{
                            wokrer_apply_button.setText("인력요청(업체문의)");
                        }

                        // Cleared again before refilling. The dispatch section is only filled for
                        // a company that has an account.
                        arr_order.clear();

                        if (result != null){
                            bachData = result.getBachData();
                        }else{
                            bachData = new OrderData[0];
                        }

                        // An empty array shows the "no records" text instead of the grid. No
                        // notify is needed in that case, because the clear and notify at the start
                        // of get_compdata already emptied the grid.
                        if (bachData.length == 0){
                            no_bach_list.setVisibility(View.VISIBLE);
                            bach_list.setVisibility(View.GONE);

                        }else{
                            no_bach_list.setVisibility(View.GONE);
                            bach_list.setVisibility(View.VISIBLE);


                            // Only the order date and client name are copied from each record into
                            // new OrderData entries.
                            for (int i = 0; i < bachData.length; i++){

                                String order_date = bachData[i].getOrder_date();
                                String client_name = bachData[i].getClient_name();

                                arr_order.add(new OrderData(order_date, client_name));

                            }
                            order_adapter.notifyDataSetChanged();

                        }
                    }

                    // The categories are rebuilt for both account branches.
                    arr_bunya.clear();

                    if (result != null){
                        bunyaData = result.getBunyaData();
                    }else{
                        bunyaData = new BunyaData[0];
                    }

                    // First pass: every category of the company is added with the flag "Y".
                    for (int i = 0; i < bunyaData.length; i++){

                        String bunya_name = bunyaData[i].getBunya_name();

                        arr_bunya.add(new MapBunyaData(bunya_name, "Y"));

                    }

                    ArrayList<MapBunyaData> arr_user_bunya = new ArrayList<>();

                    // This refers to the same list object as UserData.bunyaData, not a copy, so
                    // the setCheck calls below change the flags stored in UserData as well.
                    arr_user_bunya = UserData.bunyaData;

                    // Every flag is reset to "N" first, so marks left from a previously viewed
                    // company do not carry over.
                    for (int j = 0; j < arr_user_bunya.size(); j++){
                        arr_user_bunya.get(j).setCheck("N");
                    }

                    // Names are matched exactly. Example: the company has A and C, and the user
                    // has A, B and C; after this loop A and C are "Y" and B is "N".
                    for (int i = 0; i < arr_bunya.size(); i++){
                        for (int j = 0; j< arr_user_bunya.size(); j++){
                            if (arr_bunya.get(i).getBunya_name().equals(arr_user_bunya.get(j).getBunya_name())){
                                arr_user_bunya.get(j).setCheck("Y");
                            }
                        }
                    }

                    // The list is rebuilt from the user's categories, in the user's order, each
                    // with its flag. A company category the user does not have, such as D in the
                    // example above, is not shown.
                    arr_bunya.clear();

                    for (int i = 0 ; i < arr_user_bunya.size(); i++){
                        arr_bunya.add(new MapBunyaData(arr_user_bunya.get(i).getBunya_name(), arr_user_bunya.get(i).getCheck()));
                    }

                    bunya_adapter.notifyDataSetChanged();

                }
                @Override
                public void onFailure(Call<CompListData> call, Throwable t) {
                    // A failure is only logged; the screen keeps its earlier content and the
                    // dispatch grid stays empty.
                    Log.d("d_log", "comp_data 리스트 호출 실패 : " + t.toString());

                }
            });
        }
    }

    //면접신청취소
    private void comp_apply_cancel(){

        // On "success", the buttons are reset locally to the request state used for N99, without a
        // refetch. A failure or another result leaves the screen unchanged.
        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().interview_apply_cancel(UserData.user_idx, comp_idx).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData result = response.body();
                    if (result == null) return;

                    if (result.getResult().equals("success")){

                        apply_layout.setVisibility(View.VISIBLE);
                        apply_button.setVisibility(View.VISIBLE);
                        wokrer_apply_button.setVisibility(View.VISIBLE);
                        apply_after_layout.setVisibility(View.GONE);
                        submit_docu_button.setVisibility(View.GONE);
                        sosok_cancel_button.setVisibility(View.GONE);
                        apply_button.setText("구직면접요청(구직자)");
                        apply_button.setBackgroundResource(R.drawable.main_color_button);
                        apply_button.setTextColor(Color.parseColor("#FFFFFF"));

                    }

                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    //인력요청(업체 문의하기) 신청취소
    private void worker_apply_cancel(){

        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().worker_apply_cancel(UserData.user_idx, comp_idx).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData result = response.body();
                    if (result == null) return;

                    // Only the label is reset, so the next click on wokrer_apply_button opens the
                    // request screen again.
                    if (result.getResult().equals("success")){
                        wokrer_apply_button.setText("인력요청(업체문의)");
                    }

                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    //면접요청 횟수 확인
    private void get_interview_count(){

        // The server decides whether another interview request is allowed. "success" opens
        // ApplyInterviewActivity for this company, "error" shows the limit message, and any other
        // result does nothing.
        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().get_interview_count(UserData.user_idx).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData result = response.body();
                    if (result == null) return;

                    String result_msg = result.getResult();

                    if (result_msg.equals("success")){

                        Intent intent = new Intent(CompViewActivity.this, ApplyInterviewActivity.class);
                        intent.putExtra("comp_idx", comp_idx);
                        startActivity(intent);

                    } else if (result_msg.equals("error")){
                        OncreateSimpleDialog("면접요청","면접요청은 24시간 내 3번만 가능합니다");
                    }

                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }

    }


    /**
     * Sends the resign request for this user and company. On "success" it refetches the company,
     * so the buttons follow the new sosok_state.
     */
    private void comp_resign(){

        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().comp_resign(UserData.user_idx, comp_idx).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData result = response.body();
                    if (result == null) return;

                    if (result.getResult().equals("success")){
                        get_compdata();
                    }

                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }

    }

    //소속 정보 업데이트
    private void may_sosok_update(){

        if (RetrofitClient.getInstance() != null){
            // Sends the stored sosok_idx with the action "update". On "success" it refetches the
            // company, reloads the user's accounts and opens the document screen.
            RetrofitClient.getRetrofitAPI().may_sosok_update(sosok_idx, UserData.user_idx, "update").enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData result = response.body();
                    if (result == null) return;

                    if (result.getResult().equals("success")){
                        // get_compdata and account_list only start asynchronous requests, so the
                        // intent below is built from account_idx and the name fields of the
                        // previous fetch, not the one just started.
                        get_compdata();
                        account_list();

                        Intent intent = new Intent(CompViewActivity.this, CompDocuActivity.class);
                        intent.putExtra("user_idx", UserData.user_idx);
                        intent.putExtra("account_idx", account_idx);
                        intent.putExtra("comp_name", str_comp_name);
                        intent.putExtra("comp_addr", str_comp_addr);
                        intent.putExtra("comp_all_chchun", comp_all_chchun);
                        startActivity(intent);

                    }

                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }

    }


    /**
     * Sends the representative name and phone number that the dialog has already checked.
     */
    private void apply_regist(String name, String phone){

        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().comp_info_regist(UserData.user_idx, comp_idx, name, phone).enqueue(new Callback<ResultData>() {
                @Override
                public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                    
                    ResultData result = response.body();
                    if (result == null) return;
                    
                    if (result.getResult().equals("success")){
                        // Setting the flag locally makes later clicks on info_regist_button do
                        // nothing, without a refetch.
                        regist_state = "Y";
                        info_regist_button.setBackgroundResource(R.drawable.btn_disable);
                        info_regist_button.setTextColor(Color.parseColor("#A0A7BD"));
                        info_regist_button.setText("요청완료");
                        OncreateSimpleDialog("정보등록요청", "소개소 정보등록요청 되었습니다.");
                    }
                    
                }
                @Override
                public void onFailure(Call<ResultData> call, Throwable t) {

                }
            });
        }

    }

    private void account_list(){

        // The shared list is emptied before the request. If the request fails or the result is not
        // "success", it stays empty.
        UserData.arr_account.clear();

        if (RetrofitClient.getInstance() != null){

            RetrofitClient.getRetrofitAPI().get_account_list(UserData.user_idx).enqueue(new Callback<AccountListData>() {

                @Override
                public void onResponse(Call<AccountListData> call, Response<AccountListData> response) {

                    AccountListData result = response.body();
                    if (result == null) return;

                    String result_msg = result.getResult();

                    String account_idx;
                    String account_sido;
                    String account_name;

                    AccountDataList[] dataListArray;

                    if (result_msg.equals("success")){

                        if (result != null){
                            dataListArray = result.getAccount_list();
                        }else{
                            dataListArray = new AccountDataList[0];
                        }

                        // Each account is copied into a new AccountDataList with only its index,
                        // area and name.
                        for (int i = 0; i < dataListArray.length; i++){

                            account_idx = dataListArray[i].getAccount_idx();
                            account_sido = dataListArray[i].getComp_sido_gugun();
                            account_name = dataListArray[i].getComp_name();

                            UserData.arr_account.add(new AccountDataList(account_idx, account_sido, account_name));

                        }

                        // The first account becomes the selected one. With an empty list the
                        // previous selection is kept.
                        if (UserData.arr_account.size() > 0){
                            UserData.select_account_idx = UserData.arr_account.get(0).getAccount_idx();
                        }

                    }

                }

                @Override
                public void onFailure(Call<AccountListData> call, Throwable t) {

                    Log.d("d_log", "account_list 오류 : " + t.toString());

                }

            });
        }

    }

    //알림창 표시
    private void OncreateSimpleDialog(String title, String content){

        // A modal message dialog. It cannot be dismissed by back or an outside tap, so only its
        // confirm button closes it.
        final AlertDialog Dialog = new AlertDialog.Builder(CompViewActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.simple_dialog, null);

        TextView title_text = (TextView)view.findViewById(R.id.title);
        TextView content_text = (TextView)view.findViewById(R.id.content);

        Button confirm_button = (Button)view.findViewById(R.id.confirm_button);

        title_text.setText(title);
        content_text.setText(content);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(view);
        Dialog.show();

    }

    /**
     * Collects a representative name and phone number for an info-registration request and keeps
     * the dialog open until both pass the checks.
     */
    private void OncreateRegistDialog(){

        final AlertDialog Dialog = new AlertDialog.Builder(CompViewActivity.this).create();
        View view = getLayoutInflater().inflate(R.layout.unregist_comp_dialog, null);

        Button cancel_button = (Button)view.findViewById(R.id.cancel_button);
        Button confirm_button = (Button)view.findViewById(R.id.confirm_button);

        EditText name = (EditText)view.findViewById(R.id.name);
        EditText phone = (EditText)view.findViewById(R.id.phone);

        TextView warning_text = (TextView)view.findViewById(R.id.warning_text);
        // INVISIBLE rather than GONE keeps the warning's space reserved, so the dialog does not
        // change size when a message appears.
        warning_text.setVisibility(View.INVISIBLE);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name_text = name.getText().toString();
                String phone_text = phone.getText().toString();

                // The phone must start with 01, then 0, 1 or a digit from 6 to 9, then three or
                // four digits, then four more: 10 or 11 digits in all. Example: 01012345678
                // matches as 01, 0, 1234, 5678; a number with hyphens fails.
                String regexp = "^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$";
                boolean regExp = Pattern.compile(regexp).matcher(phone_text).matches();

                // The checks run in order: empty name, then empty phone, then the pattern. Only
                // the first failing check's message is shown.
                if (name_text.equals("")){
                    warning_text.setVisibility(View.VISIBLE);
                    warning_text.setText("대표자명을 입력해주세요.");
                }else if (phone_text.equals("")){
                    warning_text.setVisibility(View.VISIBLE);
                    warning_text.setText("연락처를 입력해주세요.");
                }else if (!regExp){
                    warning_text.setVisibility(View.VISIBLE);
                    warning_text.setText("연락처를 정확하게 입력해주세요.");
                }else{
                    warning_text.setVisibility(View.INVISIBLE);
                    // The dialog closes as soon as the request is sent. The user only sees a
                    // result if the server answers "success"; otherwise nothing is shown.
                    apply_regist(name_text, phone_text);
                    Dialog.dismiss();

                }

            }


        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(view);
        Dialog.show();

    }

    /**
     * Binds every view field from the content view, so it must run after setContentView and before
     * any listener or callback touches those fields.
     */
    private void onCreateResource(){

        appbar = findViewById(R.id.appbar);

        back_button = findViewById(R.id.back_button);
        location_button = findViewById(R.id.location_button);

        bunya_list = findViewById(R.id.bunya_list);
        bach_list = findViewById(R.id.bach_list);

        comp_name = findViewById(R.id.comp_name);
        comp_ceo = findViewById(R.id.comp_ceo);
        comp_addr = findViewById(R.id.comp_addr);

        no_bach_list = findViewById(R.id.no_bach_list);

        apply_layout = findViewById(R.id.apply_layout);
        apply_button = findViewById(R.id.apply_button);
        wokrer_apply_button = findViewById(R.id.wokrer_apply_button);
        apply_after_layout = findViewById(R.id.apply_after_layout);
        submit_docu_button = findViewById(R.id.submit_docu_button);
        sosok_cancel_button = findViewById(R.id.sosok_cancel_button);

        regist_sosok_layout = findViewById(R.id.regist_sosok_layout);
        regist_sosok_button = findViewById(R.id.regist_sosok_button);

        bach_more = findViewById(R.id.bach_more);

        chucheon = findViewById(R.id.chucheon);

        photo_line = findViewById(R.id.photo_line);

        comp_image_layout = findViewById(R.id.comp_image_layout);
        comp_image1 = findViewById(R.id.comp_image1);
        comp_image2 = findViewById(R.id.comp_image2);
        comp_image3 = findViewById(R.id.comp_image3);
        comp_image4 = findViewById(R.id.comp_image4);
        comp_image5 = findViewById(R.id.comp_image5);
        score = findViewById(R.id.score);
        comp_intro = findViewById(R.id.comp_intro);
        score_layout = findViewById(R.id.score_layout);

        comp_homepage = findViewById(R.id.comp_homepage);

        ceo_layout = findViewById(R.id.ceo_layout);
        addr_layout = findViewById(R.id.addr_layout);
        homepage_layout = findViewById(R.id.homepage_layout);

        unregist = findViewById(R.id.unregist);

        bach_list_line = findViewById(R.id.bach_list_line);

        intro_layout = findViewById(R.id.intro_layout);
        intro_layout2 = findViewById(R.id.intro_layout2);

        bach_layout = findViewById(R.id.bach_layout);

        info_regist_button = findViewById(R.id.info_regist_button);

        call_layout = findViewById(R.id.call_layout);

    }

}
