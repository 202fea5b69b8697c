/*
 * Shows a month calendar opened on the date passed in the "select_date" extra, marks weekends, the
 * selected day and the holidays passed in the "holidays" extra. Touching a day converts it to
 * zero-padded yyyy-MM-dd text, returns it as a RESULT_OK result under "select_date" and closes the
 * screen. The intent extras must be read before any decorator is built, because the selected-day
 * and holiday decorators use them.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public class AttendDatePickerActivity extends AppCompatActivity {
    public MaterialCalendarView calendarView;
    private String selected_date = "";
    private HolidayDecorator holidayDecorator;
    private ArrayList<CalendarDay> holidays = new ArrayList<>();
    public Button back_button;
    private AppBarLayout appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attend_date_picker);
        calendarView = findViewById(R.id.calendarView);
        back_button = findViewById(R.id.back_button);
        appbar = findViewById(R.id.appbar);

        // 앱바 그림자 없애기 시작
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state array matches every view state, so elevation is animated to 0 in all
        // states instead of only some.
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);
        // 앱바 그림자 없애기 끝

        // selected_date , holidays는 인텐트로 넘어온 데이터
        selected_date = getIntent().getStringExtra("select_date");
        // The cast is unchecked; the list replaces the empty one from the field initializer.
        holidays = (ArrayList<CalendarDay>) getIntent().getSerializableExtra("holidays");

        // 넘어온 날짜에 따른 초기화 세팅(달력 선택, 달력 이동)
        SimpleDateFormat curFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The SimpleDateFormat result is discarded; it only rejects text it cannot parse, turning
        // that into a RuntimeException that ends the activity. LocalDate.parse needs strict ISO
        // text such as "2024-03-05".
        try {
            curFormat.parse(selected_date);
            calendarView.setSelectedDate(LocalDate.parse(selected_date));
            calendarView.setCurrentDate(LocalDate.parse(selected_date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        calendarView.setDateTextAppearance(R.style.CustomDateTextAppearance2);
        calendarView.setHeaderTextAppearance(R.style.CustomHeaderTextAppearance);
        calendarView.setSelectionColor(Color.parseColor("#FB6C3A")); // 날짜를 선택하면 나타나는 원의 색상

        // 캘린더상단 월표시
        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                int month = day.getMonth();
                // For a day whose getMonth() is 3 in 2024 the header reads "2024년 3월".
                return day.getYear() + "년 " + month + "월";
            }
        });

        // Changes made on the state builder take effect only when commit() is called.
        calendarView.state().edit()
                .setFirstDayOfWeek(DayOfWeek.SUNDAY) // 일요일이 한 주의 첫번째로 지정
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        String oneDayString = "1";
        OneDayDecorator oneDayDecorator = new OneDayDecorator(this, oneDayString);
        // The selected-day decorator reads getSelectedDate(), so it relies on the selection set
        // from the intent date above.
        calendarView.addDecorators(new SaturdayDecorator(), new SundayDecorator(),
                new SelectedDayDecorator(calendarView.getSelectedDate().getDay(), ContextCompat.getColor(this, R.color.white), calendarView.getSelectedDate().getDate()));

        // 공휴일 초기화 및 세팅
        calendarView.removeDecorator(holidayDecorator);
        holidayDecorator = new HolidayDecorator(holidays);
        calendarView.addDecorators(holidayDecorator);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Stripping the wrapper text turns a value such as "CalendarDay{2024-3-5}" into
                // "2024-3-5", which is then split on "-".
                String shot_Day = date.toString().replace("CalendarDay", "").replace("{", "").replace("}", "");

                calendarView.addDecorators(new SelectedDayDecorator(calendarView.getSelectedDate().getDay(), ContextCompat.getColor(AttendDatePickerActivity.this, R.color.white), calendarView.getSelectedDate().getDate()));

                String result = "";
                String[] str_day = shot_Day.split("-");
                String year = str_day[0];
                // Parsing and re-stringifying drops any leading zero, so "03" and "3" both become
                // "3" before padding.
                String month = String.valueOf(Integer.parseInt(str_day[1]));
                String day = str_day[2];

                // 한 자리 월/일 앞에 0을 붙임
                result = year + "-" + ((month.length()==1) ? "0"+month : month) + "-" + ((day.length()==1) ? "0"+day : day);

                // 선택한 날짜를 결과로 돌려줌
                Intent intent = new Intent(AttendDatePickerActivity.this, AttendFragment.class);
                intent.putExtra("select_date", result);
                // setResult must come before finish() for the caller to receive the date; leaving
                // through the back button skips it, so the caller gets RESULT_CANCELED with no
                // date.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
