/*
 * Drives an attendance screen around a one-week calendar strip. The chosen day is kept as a
 * yyyy-MM-dd string in select_date. get_bach runs on each date change and on every onResume, and
 * fetches that day's lists from the server. Its callback refills arr_bach and arr_attend in place,
 * notifies their adapters and re-applies the holiday decorator. It then shows one of four views:
 * the no-account panel, the attend check list, the bach list or the no_bach_list message.
 * onCreateView must bind the views through onCreateResource before it sets up any listener or
 * adapter.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; onCreateResource finds every child view through it.
     */
    View view;

    private AppBarLayout appbar;

    private TextView select_month;

    private MaterialCalendarView calendarView;

    private RecyclerView bach_list;

    private RecyclerView attend_check_list;

    private LinearLayout no_account_main_layout;

    private LinearLayout select_comp_layout;

    private TextView my_sosok_cnt;

    private LinearLayout no_account_layout;
    private LinearLayout no_account_layout2;
    private LinearLayout no_account_layout3;

    ItemClickListener itemClickListener;
    private TextView no_bach_list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching to the fragment machinery, which adds the returned view
        // to the container itself.
        view = inflater.inflate(R.layout.fragment_attend,container,false);

        // Fills every view field, and all code below uses them, so this call has to stay right
        // after inflation.
        onCreateResource();

        // A state list whose only entry is the empty state set matches every state, so the app
        // bar's elevation is held at 0 whatever state it is in.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        // select_date is a field, so it outlives a recreated view while the fragment instance
        // lives; today's date is used only while it still holds the empty initial value.
        if(select_date.equals("")){
            // 현재 날짜/시간 구하기
            long now = System.currentTimeMillis();

            Date date = new Date(now);
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");
            String formatDate = sdfNow.format(date);
            select_date = formatDate;
        }

            // Index 1 of the split yyyy-MM-dd string is the zero-padded month, so a month of 3
            // shows as "03월".
            String []select_date_arr = select_date.split("-");
            select_month.setText(select_date_arr[1]+"월");

            SimpleDateFormat min = new SimpleDateFormat("yyyy-MM-dd");
            // A string SimpleDateFormat cannot parse is rethrown as a RuntimeException;
            // LocalDate.parse also needs the zero-padded ISO form, which is why the listeners
            // below pad month and day.
            try {
                Date min_date = min.parse(select_date);
                // Setting the same day as current date moves the week view to the page that
                // contains the selection.
                calendarView.setSelectedDate(LocalDate.parse(select_date));
                calendarView.setCurrentDate(LocalDate.parse(select_date));

            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

        // The selected-day decorator is built from the selection set just above, so it must come
        // after setSelectedDate; setCalendarDecorators later rebuilds this set after each change.
        calendarView.addDecorators(
                new SundayDecorator(),
                new SaturdayDecorator(),
                new SelectedDayDecorator(calendarView.getSelectedDate().getDay(), ContextCompat.getColor(getContext(), R.color.white), calendarView.getSelectedDate().getDate())
        );

        // With the library's title bar hidden, the select_month label serves as the header and
        // opens the full date picker.
        calendarView.setTopbarVisible(false);

        calendarView.setTileHeightDp(30);

        calendarView.setSelectionColor(Color.parseColor("#FB6C3A"));

        // Week mode with Sunday first shows a single row of seven days starting on Sunday; commit
        // applies the edited state.
        calendarView.state().edit()
                .setFirstDayOfWeek(DayOfWeek.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        // With the type name and braces stripped, the day's text splits on "-" into year, month
        // and day, which are rebuilt zero-padded: month 7 and day 9 become "07" and "09", matching
        // the form get_bach sends and LocalDate.parse expects.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                String []ymd_arr = date.toString()
                        .replace("CalendarDay","")
                        .replace("{","")
                        .replace("}","")
                        .split("-");

                String select_year = ymd_arr[0];

                int month1 = Integer.parseInt(ymd_arr[1]);
                // This local String hides the select_month TextView field for the rest of the
                // method.
                String select_month = String.valueOf(month1);

                String select_day1 = ymd_arr[2];

                if(select_month.length() == 1){
                    select_month = "0"+select_month;
                }
                if(select_day1.length() == 1){
                    select_day1 = "0"+select_day1;
                }

                select_date = select_year + "-" + select_month + "-" + select_day1;

                // get_bach only enqueues the request, so setCalendarDecorators runs first and
                // clears every decorator, the holiday one included; the response callback adds the
                // holiday decorator back.
                get_bach();

                setCalendarDecorators();
            }
        });

        // Paging to another week only relabels the header with the shown page's zero-padded month;
        // select_date and the lists stay as they are.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date) {
                String []ymd_arr = date.toString()
                        .replace("CalendarDay","")
                        .replace("{","")
                        .replace("}","")
                        .split("-");

                String select_year = ymd_arr[0];

                int month1 = Integer.parseInt(ymd_arr[1]);
                String select_month = String.valueOf(month1);

                if(select_month.length() == 1){
                    select_month = "0"+select_month;
                }

                // AttendFragment.this is needed because the local select_month String hides the
                // TextView field.
                AttendFragment.this.select_month.setText(select_month+"월");

            }
        });

        // Registered here, before the fragment is started, as the Activity Result API requires;
        // the callback runs when AttendDatePickerActivity finishes.
        ActivityResultLauncher<Intent> datepicker_launch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code, such as leaving the picker with back, keeps the
                        // current date.
                        if(result.getResultCode() == Activity.RESULT_OK){
                            Intent intent = result.getData();

                            // The picker's "select_date" extra replaces the field; on an empty
                            // string nothing else is updated or fetched.
                            select_date = intent.getStringExtra("select_date");
                            if(!select_date.equals("")){
                                String []select_date_arr = select_date.split("-");
                                select_month.setText(select_date_arr[1]+"월");

                                SimpleDateFormat min = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date min_date = min.parse(select_date);

                                    calendarView.setSelectedDate(LocalDate.parse(select_date));
                                    calendarView.setCurrentDate(LocalDate.parse(select_date));

                                    // Decorators are redrawn for the new selection here, and the
                                    // holiday marks return once get_bach's response arrives.
                                    setCalendarDecorators();

                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }

                                get_bach();
                            }
                        }
                    }
                });

        // Starts the full date picker with the current date and the holidays collected from
        // responses so far.
        select_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AttendDatePickerActivity.class);
                intent.putExtra("select_date",select_date);
                intent.putExtra("holidays", holidays);
                datepicker_launch.launch(intent);
            }
        });

        select_comp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectCompActivity.class);
                startActivity(intent);
            }
        });

        // Both shortcut panels open the same company-selection activity; the "type" extra of "1"
        // or "2" is all that tells them apart.
        no_account_layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ChcheonSelectCompActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        no_account_layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ChcheonSelectCompActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        bach_list.setLayoutManager(linearLayoutManager);

        // Each adapter is given the list object that get_bach later clears and refills in place
        // before calling notifyDataSetChanged on that adapter.
        bach_adapter = new BachAdapter(getContext(),arr_bach,R.layout.bach_item);
        bach_list.setAdapter(bach_adapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        attend_check_list.setLayoutManager(linearLayoutManager2);

        attend_adapter = new AttendCheckAdapter(getContext(),arr_attend,R.layout.attend_check_item);
        attend_check_list.setAdapter(attend_adapter);

        return view;
    }

    /**
     * Runs after onCreateView and on every return to the fragment, such as after
     * SelectCompActivity closes, so the lists are fetched again for the current select_date.
     */
    @Override
    public void onResume() {
        super.onResume();

        get_bach();
    }

    /**
     * Empty until onCreateView fills in today; from then on it holds the yyyy-MM-dd day that is
     * sent to the server and compared against today.
     */
    private String select_date = "";

    private ArrayList<ScheduleData2> arr_schedule = new ArrayList<>();

    private ArrayList<AttendOrderData> arr_bach = new ArrayList<>();
    private BachAdapter bach_adapter;

    private RetrofitAPI RetrofitAPI;

    private ArrayList<AttendCheckData> arr_attend = new ArrayList<>();
    private AttendCheckAdapter attend_adapter;

    private ArrayList<CalendarDay> calendarDayList = new ArrayList<>();

    /**
     * Grows with each successful response; it feeds holidayDecorator and is passed to the date
     * picker.
     */
    private ArrayList<CalendarDay> holidays = new ArrayList<>();

    /**
     * Null until the first successful response; it is kept so the previous instance can be removed
     * before a new one is added.
     */
    private HolidayDecorator holidayDecorator;

    /**
     * Requests the order and attendance lists for select_date and UserData.user_idx, then updates
     * the screen in the asynchronous callback; while RetrofitClient.getInstance() returns null
     * nothing is sent.
     */
    private void get_bach(){

        if(RetrofitClient.getInstance() != null){
            RetrofitAPI = RetrofitClient.getRetrofitAPI();

            // The date is captured when the request is sent so the callback can tell whether the
            // user has moved to another day since.
            final String request_date = select_date;
            retrofit2.Call<AttendOrderListData> call = RetrofitAPI.get_attend_order(UserData.user_idx, select_date);

            call.enqueue(new retrofit2.Callback<AttendOrderListData>() {
                @Override
                public void onResponse(retrofit2.Call<AttendOrderListData> call, Response<AttendOrderListData> response) {

                    // A response for an older date is dropped. If the user taps one day and then
                    // another before the first answer arrives, the first day's lists cannot
                    // overwrite the second's.
                    if (!request_date.equals(select_date)) {
                        return;
                    }

                    com.cymeto.ilteoro.AttendOrderListData data = response.body();
                    // Retrofit returns a null body for non-2xx responses, so those end here and
                    // leave the screen untouched.
                    if (data == null) {
                        return;
                    }

                    String result = data.getResult();
                    String may_sosok_cnt1 = data.getMay_sosok_cnt();
                    String app_inwon_state = data.getApp_inwon_state();

                    // The count label is updated for any parsed body, even when result is not
                    // "success"; only the lists, holidays and visibility wait for "success".
                    my_sosok_cnt.setText(may_sosok_cnt1);

                    if (result.equals("success")) {
                        arr_bach.clear();
                        arr_attend.clear();

                        // Each holiday string is split into numbers and rebuilt zero-padded for
                        // ISO_LOCAL_DATE, so year-7-9 becomes year-07-09; empty entries are
                        // skipped.
                        ArrayList<String> holidays1 = data.getHoliday();
                        for(int i=0;i<holidays1.size();i++){
                            String hoilday = holidays1.get(i).toString();
                            if(!hoilday.equals("")){
                                String []hoilday_arr = hoilday.split("-");

                                int year = Integer.parseInt(hoilday_arr[0]);
                                int month = Integer.parseInt(hoilday_arr[1]);
                                int day = Integer.parseInt(hoilday_arr[2]);

                                String date = "";
                                if(month < 10) {
                                    date = year + "-0"+month;
                                }else{
                                    date = year + "-" + month;
                                }

                                if(day < 10){
                                    date += "-0"+day;
                                }else{
                                    date += "-"+day;
                                }

                                LocalDate local_date = LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE);
                                holidays.add(CalendarDay.from(local_date));
                            }
                        }

                        // Replacing the decorator instance makes the calendar redraw with the
                        // updated holiday list, and removing the old one first keeps a single
                        // holiday decorator attached.
                        calendarView.removeDecorator(holidayDecorator);
                        holidayDecorator = new HolidayDecorator(holidays);
                        calendarView.addDecorators(holidayDecorator);

                        com.cymeto.ilteoro.AttendOrderData[] bach_arr;
                        if (data != null) {
                            bach_arr = data.getAttendOrderData();
                        } else {
                            bach_arr = new com.cymeto.ilteoro.AttendOrderData[0];
                        }

                        for (int i = 0; i < bach_arr.length; i++) {
                            String account_idx = bach_arr[i].getAccount_idx();
                            String order_idx = bach_arr[i].getOrder_idx();
                            String order_site_name = bach_arr[i].getOrder_site_name();
                            String order_state = bach_arr[i].getOrder_state();
                            String bach_price = bach_arr[i].getBach_price();
                            String bach_work_rate = bach_arr[i].getBach_work_rate();
                            String date = bach_arr[i].getDate();
                            String bach_attend_check = bach_arr[i].getBach_attend_check();
                            String order_start_time = bach_arr[i].getOrder_start_time();
                            String pay_price = bach_arr[i].getPay_price();
                            String bach_pay_date = bach_arr[i].getBach_pay_date();
                            String bach_site_pay = bach_arr[i].getBach_site_pay();

                            // Each row is stamped with select_date, which is still the date this
                            // request was sent for.
                            arr_bach.add(new AttendOrderData(account_idx, order_idx, order_site_name, order_state, bach_price, bach_work_rate, date, bach_attend_check, order_start_time, pay_price, bach_pay_date, bach_site_pay, select_date));
                        }

                        bach_adapter.notifyDataSetChanged();
                        // Scrolling to the top keeps a new day's list from opening at the previous
                        // day's scroll position.
                        bach_list.scrollToPosition(0);

                        com.cymeto.ilteoro.AttendCheckData[] attend_arr;
                        if (data != null) {
                            attend_arr = data.getAttendCheckData();
                        } else {
                            attend_arr = new com.cymeto.ilteoro.AttendCheckData[0];
                        }

                        for (int i = 0; i < attend_arr.length; i++) {
                            String account_idx1 = attend_arr[i].getAccount_idx();
                            String comp_name = attend_arr[i].getComp_name();
                            String comp_sido = attend_arr[i].getComp_sido();
                            String comp_gugun = attend_arr[i].getComp_gugun();
                            String attend_state = attend_arr[i].getAttend_state();
                            String comp_idx = attend_arr[i].getComp_idx();
                            String order_count = attend_arr[i].getOrder_count();
                            String order_inwon = attend_arr[i].getOrder_inwon();

                            // Companies whose order_count is "0" stay out of the attend list; each
                            // kept row also receives the response-wide app_inwon_state and the
                            // requested date.
                            if(!order_count.equals("0")) {
                                arr_attend.add(new AttendCheckData(comp_idx, account_idx1, comp_name, comp_sido, comp_gugun, attend_state, select_date, order_count, order_inwon, app_inwon_state));
                            }
                        }

                        attend_adapter.notifyDataSetChanged();
                        attend_check_list.scrollToPosition(0);

                        // Visibility follows the raw response arrays, so rows dropped by the
                        // order_count filter still count. No attend rows shows the no-account
                        // panel and any bach rows show the bach list. Attend rows without bach
                        // rows show the attend list for today or later and the no_bach_list
                        // message for past days.
                        if (attend_arr.length == 0) {
                            no_account_main_layout.setVisibility(View.VISIBLE);
                            attend_check_list.setVisibility(View.GONE);

                            bach_list.setVisibility(View.GONE);
                            no_bach_list.setVisibility(View.GONE);

                        } else {
                            if (bach_arr.length == 0) {
                                // Both dates come from yyyy-MM-dd strings, so both sit at midnight
                                // and compare by calendar day only; today compares equal and takes
                                // the else branch.
                                SimpleDateFormat min = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat now = new SimpleDateFormat("yyyy-MM-dd");

                                String now_str = now.format(new Date());

                                Date min_date ;
                                Date now_date ;

                                try {
                                    min_date = min.parse(select_date);
                                    now_date = min.parse(now_str);
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }

                                if(min_date.compareTo(now_date) < 0){
                                    no_account_main_layout.setVisibility(View.GONE);
                                    attend_check_list.setVisibility(View.GONE);

                                    bach_list.setVisibility(View.GONE);
                                    no_bach_list.setVisibility(View.VISIBLE);

                                }else {
                                    no_account_main_layout.setVisibility(View.GONE);
                                    attend_check_list.setVisibility(View.VISIBLE);

                                    bach_list.setVisibility(View.GONE);
                                    no_bach_list.setVisibility(View.GONE);
                                }

                            } else {
                                no_account_main_layout.setVisibility(View.GONE);
                                attend_check_list.setVisibility(View.GONE);

                                bach_list.setVisibility(View.VISIBLE);
                                no_bach_list.setVisibility(View.GONE);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<AttendOrderListData> call, Throwable t) {
                    // A network or conversion failure is only logged; lists and views keep their
                    // last state.
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });

        }

    }

    /**
     * Single-method callback type that takes a list of CompData; the itemClickListener field is
     * declared with this type.
     */
    public interface ItemClickListener {
        void onClick(ArrayList<CompData> arr);
    }

    /**
     * Clears every decorator, the holiday one included, and re-adds the Saturday, Sunday and
     * selected-day decorators for the current selection; holiday marks come back when get_bach's
     * next successful response adds a new HolidayDecorator.
     */
    private void setCalendarDecorators(){

        int color = ContextCompat.getColor(getContext(), R.color.white);

        calendarView.removeDecorators();
        calendarView.addDecorators(
                new SaturdayDecorator(),
                new SundayDecorator(),
                new SelectedDayDecorator(calendarView.getSelectedDate().getDay(), color, calendarView.getSelectedDate().getDate())
        );
    }

    /**
     * Looks up every view field in the inflated root, so view must already be set when this runs.
     */
    private void onCreateResource() {
        no_bach_list = (TextView) view.findViewById(R.id.no_bach_list);

        appbar = (AppBarLayout) view.findViewById(R.id.appbar);

        select_month = (TextView) view.findViewById(R.id.select_month);

        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);

        bach_list = (RecyclerView) view.findViewById(R.id.bach_list);

        attend_check_list = (RecyclerView) view.findViewById(R.id.attend_check_list);

        no_account_main_layout = (LinearLayout) view.findViewById(R.id.no_account_main_layout);

        select_comp_layout = (LinearLayout) view.findViewById(R.id.select_comp_layout);

        my_sosok_cnt = (TextView) view.findViewById(R.id.my_sosok_cnt);

        no_account_layout = (LinearLayout) view.findViewById(R.id.no_account_layout);
        no_account_layout2 = (LinearLayout) view.findViewById(R.id.no_account_layout2);
        no_account_layout3 = (LinearLayout) view.findViewById(R.id.no_account_layout3);

    }
}
