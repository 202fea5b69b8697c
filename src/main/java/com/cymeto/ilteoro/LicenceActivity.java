/*
 * Lets a user review and edit a driving-licence level, a car option and a list of typed entries,
 * then sends them to the server. onCreate binds the views, wires the add, delete and next
 * handlers, and calls get_licence, which fills the radio buttons, the car spinner and the entry
 * list from the server response. arr_licence is the same list object the adapter holds, so entries
 * loaded from the server and entries added by hand both end up in what the next button later reads
 * through licence_adapter.get_licence. The next button packs the radio, spinner and list state
 * into three strings and passes them to user_license_update, which finishes the activity only on a
 * "success" result.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LicenceActivity extends AppCompatActivity {

    private AppBarLayout appbar;
    private Button back_button;
    private RecyclerView licence_list;
    private RadioButton car_licence_no, car_licence1, car_licence2, car_licence3;
    private EditText edit_licence;
    private Button licence_add_button;
    private LinearLayout no_licence_layout;
    private Button next_button;
    private Spinner user_car, license_cate;

    /**
     * Backing list shared by reference with licence_adapter: the adapter removes from this same
     * object on delete, and get_licence and the add button append to it.
     */
    private ArrayList<LicenceData> arr_licence = new ArrayList<>();
    private LicenceAdapter licence_adapter;

    /**
     * Values sent by user_license_update, rebuilt from the views on each next-button tap;
     * str_car_license keeps its previous value when no radio button is checked, starting as empty.
     */
    private String str_car_license = "";
    private String str_user_car = "";
    private String str_user_license = "";

    /**
     * User key from the launching intent, passed to both server calls.
     */
    private String user_idx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licence);

        // getStringExtra returns null when the extra is absent, and that value is then passed
        // unchanged to both requests.
        user_idx = getIntent().getStringExtra("user_idx");

        onCreateResource();

        // A state list with one animator on the empty state set matches every state, so the app
        // bar's elevation is held at 0 whatever its state.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        licence_list.setLayoutManager(layoutManager);
        licence_adapter = new LicenceAdapter(this, arr_licence, R.layout.licence_item);
        licence_list.setAdapter(licence_adapter);
        // Without an item animator, insertions and removals redraw at once.
        licence_list.setItemAnimator(null);

        // The adapter calls this only when a deletion leaves the list empty, so the empty-state
        // layout replaces the list.
        licence_adapter.setOnItemDeleteListener(new LicenceAdapter.itemDeleteListener() {
            @Override
            public void onItemDelete() {
                licence_list.setVisibility(View.GONE);
                no_licence_layout.setVisibility(View.VISIBLE);
            }
        });

        licence_add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner positions 0, 1 and 2 map to the three category labels stored with each
                // entry; any other position leaves the type empty.
                String type = "";
                if(license_cate.getSelectedItemPosition() == 0){
                    type = "자격증";
                }
                else if(license_cate.getSelectedItemPosition() == 1){
                    type = "경력";
                }
                else if(license_cate.getSelectedItemPosition() == 2){
                    type = "수상";
                }

                String content = edit_licence.getText().toString();
                content.replaceAll(" ","");
                // An empty field shows the dialog and adds nothing.
                if(content.equals("")){
                    OncreateSimpleDialog("자격증 추가", "자격증명을 입력해주세요");
                }
                else{
                    // Showing the list here covers the case where it was hidden after loading no
                    // entries or after the last deletion.
                    licence_list.setVisibility(View.VISIBLE);
                    no_licence_layout.setVisibility(View.GONE);

                    // notifyDataSetChanged redraws the whole list; the field is cleared afterwards
                    // ready for the next entry.
                    arr_licence.add(new LicenceData(type, content));
                    licence_adapter.notifyDataSetChanged();

                    edit_licence.setText("");
                }
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Radio choices map to codes "0" to "3"; get_licence applies the reverse mapping
                // for "1" to "3" when loading.
                if(car_licence_no.isChecked()){
                    str_car_license = "0";
                }
                else if(car_licence1.isChecked()){
                    str_car_license = "1";
                }
                else if(car_licence2.isChecked()){
                    str_car_license = "2";
                }
                else if(car_licence3.isChecked()){
                    str_car_license = "3";
                }

                // Spinner position 0 sends an empty code and positions 1 to 3 send their own
                // number; get_licence maps the codes back to these positions.
                if(user_car.getSelectedItemPosition() == 0){
                    str_user_car = "";
                }
                else if(user_car.getSelectedItemPosition() == 1){
                    str_user_car = "1";
                }
                else if(user_car.getSelectedItemPosition() == 2){
                    str_user_car = "2";
                }
                else if(user_car.getSelectedItemPosition() == 3){
                    str_user_car = "3";
                }

                // This is the same object as arr_licence, so it reflects every add and delete made
                // on this screen.
                ArrayList<LicenceData> arr_data = licence_adapter.get_licence();

                // Entries are joined as "type@@content", separated by "@||@"
                str_user_license = "";
                // For entries (A, x) and (B, y) the loop builds "A@@x@||@B@@y"; an empty list
                // sends an empty string.
                for(int i=0; i<arr_data.size(); i++){
                    String type = arr_data.get(i).getType();
                    if(str_user_license.equals("")){
                        str_user_license = type + "@@" + arr_data.get(i).getContent();
                    }
                    else{
                        str_user_license = str_user_license + "@||@" + type + "@@" + arr_data.get(i).getContent();
                    }
                }

                // The request is asynchronous; the activity closes later from its callback on
                // success, and otherwise stays open.
                user_license_update();
            }
        });

        get_licence();
    }

    /**
     * Loads the saved state for user_idx asynchronously; Retrofit delivers onResponse on the main
     * thread, so the views can be changed there directly.
     */
    private void get_licence() {
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().get_licence(user_idx).enqueue(new Callback<LicenceListData>() {

                @Override
                public void onResponse(Call<LicenceListData> call, Response<LicenceListData> response) {
                    LicenceListData data = response.body();
                    // A null body, as Retrofit gives for a non-2xx response, stops here without
                    // touching the views.
                    if(data == null){
                        return;
                    }
                    String result = data.getResult();

                    String user_car_license = data.getUser_car_license();
                    String user_car = data.getUser_car();

                    // Codes "1" to "3" check the matching radio; any other value, "0" included,
                    // checks nothing and leaves the layout's default.
                    if(user_car_license.equals("1")){
                        car_licence1.setChecked(true);
                    }
                    else if(user_car_license.equals("2")){
                        car_licence2.setChecked(true);
                    }
                    else if(user_car_license.equals("3")){
                        car_licence3.setChecked(true);
                    }

                    // Reverse of the next-button mapping; any unknown code selects position 0.
                    if(user_car.equals("1")){
                        LicenceActivity.this.user_car.setSelection(1);
                    }
                    else if(user_car.equals("2")){
                        LicenceActivity.this.user_car.setSelection(2);
                    }
                    else if(user_car.equals("3")){
                        LicenceActivity.this.user_car.setSelection(3);
                    }
                    else{
                        LicenceActivity.this.user_car.setSelection(0);
                    }

                    // Radio and spinner state is applied whatever the result; only the entry list
                    // depends on "success".
                    if(result.equals("success")){
                        LicenceData[] arr_licence_data;
                        if(data != null) {
                            arr_licence_data = data.getLicenceData();
                        }
                        else{
                            arr_licence_data = new LicenceData[]{};
                        }

                        // Server entries are appended to arr_licence rather than replacing it, so
                        // anything the user added before the response arrived stays ahead of them.
                        if(arr_licence_data.length == 0){
                            licence_list.setVisibility(View.GONE);
                            no_licence_layout.setVisibility(View.VISIBLE);
                        }
                        else{
                            licence_list.setVisibility(View.VISIBLE);
                            no_licence_layout.setVisibility(View.GONE);

                            for(int i=0; i<arr_licence_data.length; i++){
                                String type = arr_licence_data[i].getType();
                                String content = arr_licence_data[i].getContent();

                                arr_licence.add(new LicenceData(type, content));
                            }
                        }

                        licence_adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<LicenceListData> call, Throwable t) {
                    // Network failures are only logged; the views keep their layout defaults.
                    Log.d("d_log","리스트 호출 실패 : " + t.toString());
                }
            });
        }

    }

    /**
     * Sends the three packed strings, which the next button must build before calling this.
     */
    private void user_license_update() {
        if(RetrofitClient.getInstance() != null) {
            RetrofitClient.getRetrofitAPI().user_license_update(user_idx, str_car_license, str_user_car, str_user_license).enqueue(new Callback<LicenceListData>() {

                @Override
                public void onResponse(Call<LicenceListData> call, Response<LicenceListData> response) {
                    LicenceListData data = response.body();
                    if(data == null){
                        return;
                    }
                    String result = data.getResult();

                    // Any other result, a null body or a failure leaves the screen open so the
                    // user can tap next again.
                    if(result.equals("success")){
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<LicenceListData> call, Throwable t) {
                    Log.d("d_log","리스트 호출 실패 : " + t.toString());
                }
            });
        }

    }

    /**
     * Shows a non-cancelable dialog from the simple_dialog layout with divi as title and msg as
     * body; only its confirm button dismisses it.
     */
    private void OncreateSimpleDialog(String divi, String msg){
        AlertDialog Dialog = new AlertDialog.Builder(this).create();
        View dialog_layout = getLayoutInflater().inflate(R.layout.simple_dialog, null);

        TextView title, content;
        Button confirm_button;
        title = (TextView) dialog_layout.findViewById(R.id.title);
        content = (TextView) dialog_layout.findViewById(R.id.content);
        confirm_button = (Button) dialog_layout.findViewById(R.id.confirm_button);


        title.setText(divi);
        content.setText(msg);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(dialog_layout);
        Dialog.show();
    }

    /**
     * Must run after setContentView and before the listeners are set up, since every view field
     * used in onCreate is assigned here.
     */
    private void onCreateResource() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        back_button = (Button) findViewById(R.id.back_button);
        licence_list = (RecyclerView) findViewById(R.id.licence_list);
        car_licence_no = (RadioButton) findViewById(R.id.car_licence_no);
        car_licence1 = (RadioButton) findViewById(R.id.car_licence1);
        car_licence2 = (RadioButton) findViewById(R.id.car_licence2);
        car_licence3 = (RadioButton) findViewById(R.id.car_licence3);
        edit_licence = (EditText) findViewById(R.id.edit_licence);
        licence_add_button = (Button) findViewById(R.id.licence_add_button);
        no_licence_layout = (LinearLayout) findViewById(R.id.no_licence_layout);
        next_button = (Button) findViewById(R.id.next_button);
        user_car = (Spinner) findViewById(R.id.user_car);
        license_cate = (Spinner) findViewById(R.id.license_cate);
    }
}
