/*
 * Shows the user's list of companies from the server, filtered by the selected tab and the
 * device's last known position, and swaps in an empty-state layout when nothing comes back.
 * onCreateView binds the views, sets up the list, the tabs and pull-to-refresh, and reads a cached
 * location into latitude and longitude. onResume, each tab change and each refresh then call
 * get_sosok_comp, which rebuilds arr_sosok from the reply. The static swipeRefreshLayout and
 * zero_list_layout are shared with the static list_zero() and cleared in onDestroyView, so replies
 * that arrive after the view is gone return early.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SosokFragment extends Fragment {

    private RecyclerView comp_list;
    private SosokCompAdapter adapter;
    /**
     * Backing list handed to the adapter at creation; get_sosok_comp clears and refills this same
     * object, so reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<SosokCompData> arr_sosok = new ArrayList<>();
    /**
     * Static so that list_zero() can reach it without an instance. It always points at the view
     * from the most recently created fragment view, and is cleared when that view is destroyed.
     */
    private static LinearLayout zero_list_layout;
    private LinearLayout select_comp_layout;
    /**
     * Static for the same reason as zero_list_layout: list_zero() and late network callbacks read
     * it, and onDestroyView nulls both together.
     */
    private static SwipeRefreshLayout swipeRefreshLayout;
    LocationManager locationManager;
    /**
     * Last known device position, sent with every list request; it stays 0.0 when location
     * permission is missing or no cached fix exists.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private TabLayout tablayout;
    /**
     * Position of the selected tab (0, 1 or 2 for the three tabs added in onCreateView), sent as
     * the list filter; it is public static, so it outlives the fragment and is reset to 0 each
     * time the view is created.
     */
    public static int tab_num = 0;
    private AppBarLayout appbar;
    private TextView my_sosok_cnt;
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sosok, container, false);
        tab_num = 0;
        // Binds the view fields, including the two statics, and must run before anything below
        // touches appbar, comp_list or tablayout.
        oncreateResource();

        StateListAnimator stateListAnimator = new StateListAnimator();

        // An empty state set matches every view state, so elevation is held at 0 and the app bar
        // never shows a shadow.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        LinearLayoutManager layoutmanger = new LinearLayoutManager(getContext());
        comp_list.setLayoutManager(layoutmanger);
        adapter = new SosokCompAdapter(getContext(), arr_sosok, R.layout.sosok_comp_item);

        comp_list.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {
                // Hides the spinner right away; the reload below is asynchronous and does not turn
                // it back on.
                swipeRefreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();

                get_sosok_comp();
            }
        });

        tablayout.addTab(tablayout.newTab().setText("소속"));
        tablayout.addTab(tablayout.newTab().setText("면접요청"));
        tablayout.addTab(tablayout.newTab().setText("삭제"));

        // Runs before the listener is attached, so this first selection does not fetch; onResume
        // makes the first request.
        tablayout.getTabAt(tab_num).select();

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Stored before fetching because get_sosok_comp reads tab_num as the filter;
                // choosing the third tab sends 2.
                tab_num = position;

                get_sosok_comp();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Coordinates are read only when fine or coarse location is granted; with neither, both
        // stay at 0.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            latitude = 0;
            longitude = 0;
        } else {

            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getLastKnownLocation returns a cached fix without requesting a new one and may
            // return null, so GPS is tried first and the network provider is the fallback.
            Location lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (lastKnownLocationGPS != null) {
                latitude = lastKnownLocationGPS.getLatitude();
                longitude = lastKnownLocationGPS.getLongitude();
            } else {
                Location lastKnownLocationNetWork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastKnownLocationNetWork != null) {
                    latitude = lastKnownLocationNetWork.getLatitude();
                    longitude = lastKnownLocationNetWork.getLongitude();
                }
            }

            // Both branches repeat the GPS-then-network order used above, so the chosen
            // coordinates do not depend on whether the GPS provider is enabled; if every lookup is
            // null, the values stay 0.0.
            if (!isGPSEnabled) {
                if (lastKnownLocationGPS != null) {
                    latitude = lastKnownLocationGPS.getLatitude();
                    longitude = lastKnownLocationGPS.getLongitude();
                } else {
                    Location lastKnownLocationNetWork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastKnownLocationNetWork != null) {
                        latitude = lastKnownLocationNetWork.getLatitude();
                        longitude = lastKnownLocationNetWork.getLongitude();
                    }
                }
            } else {
                if (lastKnownLocationGPS != null) {
                    latitude = lastKnownLocationGPS.getLatitude();
                    longitude = lastKnownLocationGPS.getLongitude();
                } else {
                    Location lastKnownLocationNetWork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastKnownLocationNetWork != null) {
                        latitude = lastKnownLocationNetWork.getLatitude();
                        longitude = lastKnownLocationNetWork.getLongitude();
                    }
                }
            }
        }

        select_comp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SelectCompActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers the first display and the return from
        // SelectCompActivity; onCreateView has already set latitude and longitude by then.
        get_sosok_comp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the statics only while they still point at this fragment's view; if a newer view
        // has replaced them, they are left alone.
        if (zero_list_layout != null && zero_list_layout == view.findViewById(R.id.zero_list_layout))
        {
            zero_list_layout = null;
            swipeRefreshLayout = null;
        }
    }

    private void get_sosok_comp()
    {
        if (RetrofitClient.getInstance() != null)
        {
            // Nothing is sent when RetrofitClient.getInstance() returns null. The request carries
            // the user, the coordinates and tab_num, and Retrofit runs the callback on the main
            // thread, so it can touch the views directly.
            RetrofitClient.getRetrofitAPI().get_sosok_comp(UserData.user_idx, latitude, longitude, tab_num).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response)
                {
                    SosokListData data = response.body();
                    // A null body, such as from a non-2xx reply, or a destroyed view ends handling
                    // and leaves the list unchanged.
                    if (data == null || zero_list_layout == null || swipeRefreshLayout == null)
                    {
                        return;
                    }
                    String result = data.getResult();
                    String may_sosok_cnt = data.getMay_sosok_cnt();

                    my_sosok_cnt.setText(may_sosok_cnt);

                    // Only "success" rebuilds the list; any other result keeps the rows already
                    // shown, though the count label above has already been updated.
                    if(result.equals("success"))
                    {
                        // Cleared first so a reply replaces the previous tab's rows instead of
                        // adding to them.
                        arr_sosok.clear();

                        SosokCompData[] sosokCompData;

                        if(data != null)
                        {
                            sosokCompData = data.getSosokCompData();
                        }
                        else
                        {
                            sosokCompData = new SosokCompData[0];
                        }

                        // An empty array swaps the list for the empty-state layout; otherwise the
                        // list is shown and the empty state is hidden.
                        if(sosokCompData.length == 0)
                        {
                            swipeRefreshLayout.setVisibility(View.GONE);
                            zero_list_layout.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            zero_list_layout.setVisibility(View.GONE);

                            for (int i = 0; i < sosokCompData.length; i++)
                            {
                                String comp_idx = sosokCompData[i].getComp_idx();
                                String comp_name = sosokCompData[i].getComp_name();
                                String comp_summary_addr = sosokCompData[i].getComp_summary_addr();
                                String comp_addr = sosokCompData[i].getComp_addr();
                                String comp_ceo = sosokCompData[i].getComp_ceo();
                                String comp_bunya = sosokCompData[i].getComp_bunya();
                                String comp_lat = sosokCompData[i].getComp_lat();
                                String comp_lon = sosokCompData[i].getComp_lon();
                                String comp_tel = sosokCompData[i].getComp_tel();
                                String item_type = sosokCompData[i].getItem_type();
                                String remain_hour = sosokCompData[i].getRemain_hour();

                                // Each entry is copied field by field into a new SosokCompData
                                // before it is added to the shared list.
                                arr_sosok.add(new SosokCompData(comp_idx, comp_name, comp_summary_addr, comp_addr, comp_ceo, comp_bunya, comp_lat, comp_lon, comp_tel, item_type, remain_hour));

                                adapter.notifyDataSetChanged();
                            }

                            if(arr_sosok.size() > 0)
                            {
                                String item_type = arr_sosok.get(0).getItem_type();

                                if(item_type.equals("0"))
                                {
                                    // 소속일 때
                                }
                            }
                            else
                            {
                                swipeRefreshLayout.setVisibility(View.GONE);
                                zero_list_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Static so other code can switch this screen to its empty state without holding the fragment;
     * it does nothing when no view is alive, because onDestroyView nulled the statics.
     */
    public static void list_zero()
    {
        if (swipeRefreshLayout == null || zero_list_layout == null)
        {
            return;
        }
        swipeRefreshLayout.setVisibility(View.GONE);
        zero_list_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up each view from the inflated root held in view; it reassigns the static fields, so
     * the most recently created view owns them.
     */
    private void oncreateResource()
    {
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        comp_list = (RecyclerView) view.findViewById(R.id.comp_list);
        zero_list_layout = (LinearLayout) view.findViewById(R.id.zero_list_layout);
        tablayout = (TabLayout) view.findViewById(R.id.tablayout);
        select_comp_layout = (LinearLayout) view.findViewById(R.id.select_comp_layout);
        my_sosok_cnt = (TextView) view.findViewById(R.id.my_sosok_cnt);
    }
}
