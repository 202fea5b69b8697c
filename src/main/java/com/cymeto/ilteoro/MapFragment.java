/*
 * Shows places from a server on a Naver map for the visible area, the chosen date and the checked
 * categories (bunya), draws markers for the enabled place types and fills a sliding-up list.
 * onCreateView binds the views, wires the filter controls and asks for the map asynchronously.
 * onMapReady picks a start position, configures the map and runs the first fetch. Every filter
 * change (category tap, area pick, date result, the three type toggles, the refresh button) reads
 * the map's current content bounds and calls getPosition, which queries
 * RetrofitAPI.getPosition_new and rebuilds markers and lists in its callback. Those handlers
 * dereference naverMap, so they need onMapReady to have run first.
 */
package com.cymeto.ilteoro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.util.FusedLocationSource;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own OnMapReadyCallback, so getMapAsync(this) delivers the NaverMap to onMapReady.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {
    private MapView mapView;
    /**
     * marker_layout, text and image form one view in the layout that serves as the template for
     * every marker; getPosition restyles it and snapshots it with OverlayImage.fromView for each
     * marker.
     */
    private LinearLayout marker_layout;
    private TextView text;
    private ImageView image;
    private ImageButton location_button;
    private Button refresh_button;
    private View view;
    LocationManager locationManager;
    private Button list_button;

    /**
     * Handed to FusedLocationSource, which uses it to recognise its own permission result in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private NaverMap naverMap;
    private FusedLocationSource locationSource;

    /**
     * Both start at 0; onMapReady treats 0,0 as "no fix found" and swaps in fixed fallback
     * coordinates.
     */
    double latitude = 0;
    double longitude = 0;

    /**
     * Markers currently attached to the map; a successful response detaches every entry with
     * setMap(null) before new markers are added, so only markers kept here are cleared on the next
     * fetch.
     */
    private ArrayList<Marker> active_marker = new ArrayList<>();

    /**
     * arr_place gets every item of getPositionData, arr_display only those whose type toggle is
     * on, and arr_place2 the getPositionData2 items shown in the list.
     */
    private ArrayList<PositionData> arr_place = new ArrayList<>();
    private ArrayList<PositionData> arr_display = new ArrayList<>();
    /**
     * MapListAdapter is built on this exact list object, so it is cleared and refilled in place,
     * never reassigned.
     */
    private ArrayList<PositionData> arr_place2 = new ArrayList<>();

    private RetrofitAPI RetrofitAPI;

    private MapListAdapter adapter;
    private RecyclerView list;

    private SlidingUpPanelLayout mLayout;

    private TextView location_count;

    /**
     * yyyy-MM-dd string sent with every request; set to today in onCreateView and replaced by the
     * request-code-999 result.
     */
    private String select_date = "";
    private BunyaAdapter bunya_adapter;
    private RecyclerView bunya_list;
    private LinearLayout bunya_layout;
    private EditText search_area;
    private EditText search_cate;
    private EditText search_date;

    /**
     * Comma-joined names of the bunyaData entries whose check is "Y", in list order; an empty
     * string means none are checked.
     */
    private String select_bunya = "";

    private LinearLayout comp_button;
    private LinearLayout site_button;
    private LinearLayout chucheon_button;
    private LinearLayout comp_apply_layout;
    /**
     * All three type toggles start off, and markers and arr_display entries are only produced for
     * types whose flag is on, so the first fetch draws no markers until a toggle is pressed; the
     * list is filled regardless.
     */
    private boolean comp_check = false;
    private boolean site_check = false;
    private boolean chucheon_check = false;

    /**
     * Given to BunyaAdapter so a tap on a category checkbox comes back here with that category's
     * name.
     */
    ItemClickListener itemClickListener;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because OncreateReSource looks every widget up through this view.
        view = inflater.inflate(R.layout.fragment_map, container, false);
        // Must run before anything below touches mapView, list, mLayout or the search fields,
        // which are null until it binds them.
        OncreateReSource();



        // Registers the Naver Cloud Platform client with the SDK before the MapView is created and
        // the map requested.
        NaverMapSdk.getInstance(getContext()).setClient(
                new NaverMapSdk.NaverCloudPlatformClient("YOUR_NCP_CLIENT_ID"));

        // The MapView needs every lifecycle event forwarded; onCreate is passed here and the rest
        // in onStart through onLowMemory.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // The source is given this fragment and the request code so it can ask for location
        // permission itself; the answer comes back through onRequestPermissionsResult.
        locationSource = new FusedLocationSource(this, PERMISSION_REQUEST_CODE);


        // One pass over bunyaData flips the entry whose name matches and rebuilds select_bunya
        // from all entries. Because the flip happens before the "Y" test at the same index, the
        // tapped entry counts with its new state: with A=N, B=Y, C=Y, tapping A gives "A,B,C".
        itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(String name) {
                // Reset so the rebuild does not append to the previous selection.
                select_bunya = "";
                for(int i=0; i< UserData.bunyaData.size(); i++){
                    if(UserData.bunyaData.get(i).getBunya_name().equals(name)){
                        String check = "";
                        if(UserData.bunyaData.get(i).getCheck().equals("Y")){
                            check = "N";
                        }
                        else{
                            check = "Y";
                        }
                        UserData.bunyaData.get(i).setCheck(check);
                    }
                    if(UserData.bunyaData.get(i).getCheck().equals("Y")){
                        if(select_bunya.equals("")){
                            select_bunya = UserData.bunyaData.get(i).getBunya_name();
                        }
                        else{
                            select_bunya = select_bunya+","+UserData.bunyaData.get(i).getBunya_name();
                        }
                    }
                }

                // With nothing checked the hint falls back to the plain category label instead of
                // an empty string.
                if(select_bunya.equals("")){
                    search_cate.setHint("분야");
                }
                else{
                    search_cate.setHint(select_bunya);
                }

                // The content bounds are the visible map area; its south-west and north-east
                // corners become the request rectangle.
                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);
            }
        };




        list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(linearLayoutManager);

        // 리사이클러뷰에 MapListAdapter 객체 지정.
        adapter = new MapListAdapter(getContext(), arr_place2, R.layout.map_list_item);
        list.setAdapter(adapter);
        // Turns off RecyclerView item animations for the list.
        list.setItemAnimator(null);


        bunya_list = (RecyclerView) view.findViewById(R.id.bunya_list);
        // Horizontal strip of category checkboxes; BunyaAdapter works on UserData.bunyaData, the
        // same list itemClickListener mutates, and getPosition's callback calls
        // bunya_adapter.notifyDataSetChanged to redraw it.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        bunya_list.setLayoutManager(linearLayoutManager2);
        bunya_adapter = new BunyaAdapter(getContext(), UserData.bunyaData, R.layout.bunya_checkbox, itemClickListener);
        bunya_list.setAdapter(bunya_adapter);



        // With the anchor at 1.0f the anchored position is the fully opened panel.
        mLayout.setAnchorPoint(1.0f);


        list_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel lists arr_place2; when it is empty a dialog shows instead of the panel.
                if(arr_place2.size() == 0){
                    OncreateSimpleDialog("목록보기", "보여줄 항목이 없습니다.");
                }
                else{
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
        });


        // Same join as in itemClickListener but with no flip, so the hint shows the selection
        // carried in UserData; here an empty selection sets an empty hint rather than the default
        // label.
        select_bunya = "";
        for(int i=0; i<UserData.bunyaData.size(); i++){
            if(UserData.bunyaData.get(i).getCheck().equals("Y")){
                if(select_bunya.equals("")){
                    select_bunya = UserData.bunyaData.get(i).getBunya_name();
                }
                else{
                    select_bunya = select_bunya+","+UserData.bunyaData.get(i).getBunya_name();
                }
            }
        }
        search_cate.setHint(select_bunya);


        // Registered during onCreateView, before the fragment reaches STARTED, as the Activity
        // Result API requires; SearchAreaActivity is launched through it.
        ActivityResultLauncher<Intent> startActivityResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK result with all four extras non-empty moves the map; if
                        // any extra is empty the result is ignored and no fetch runs.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            String sido = result.getData().getStringExtra("sido_name");
                            String gugun = result.getData().getStringExtra("gugun_name");
                            String latitude = result.getData().getStringExtra("gugun_lat");
                            String longitude = result.getData().getStringExtra("gugun_lon");

                            if(sido.equals("") || gugun.equals("") || latitude.equals("") || longitude.equals("")){

                            }
                            else{
                                // When the province and district names are equal only one is
                                // shown, e.g. "X" instead of "X X"; the camera move is the same
                                // either way.
                                if(sido.equals(gugun)){
                                    search_area.setText(sido);
                                    CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                                    naverMap.moveCamera(cameraUpdate);
                                }
                                else{
                                    search_area.setText(sido+" "+gugun);

                                    CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                                    naverMap.moveCamera(cameraUpdate);
                                }

                                // Bounds are read after moveCamera so the request covers the
                                // picked area rather than the previous view.
                                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);
                            }
                        }
                    }
                });


        search_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchAreaActivity.class);
                startActivityResult.launch(intent);


            }
        });

        search_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the category field only shows or hides the checkbox strip; nothing is
                // fetched until a checkbox is tapped.
                if(bunya_layout.getVisibility() == View.VISIBLE){
                    bunya_layout.setVisibility(View.GONE);
                }
                else{
                    bunya_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Today's date from the system clock, formatted in the device's default time zone.
        long now = System.currentTimeMillis();
        // 현재시간을 date 변수에 저장한다.
        Date date = new Date(now);
        // 시간을 나타낼 포맷을 정한다 ( yyyy/MM/dd 같은 형태로 변형 가능 )
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // select_date 변수에 값을 저장한다.
        select_date = sdf.format(date);

        // Splits into year, month and day; rejoining with "-" reproduces the same string, so
        // select_date is unchanged.
        String s_date[] = select_date.split("-");
        String date2 = s_date[1];
        select_date = s_date[0] + "-" + date2 + "-" + s_date[2];

        LocalDate localDate = null;

        // LocalDate and DayOfWeek need API 26 (Build.VERSION_CODES.O); on older devices week stays
        // "" and the label has no weekday.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localDate = LocalDate.of(Integer.parseInt(s_date[0]), Integer.parseInt(date2), Integer.parseInt(s_date[2]));
        }

        DayOfWeek dayOfWeek = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dayOfWeek = localDate.getDayOfWeek();
        }

        String week = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getValue runs 1 for Monday to 7 for Sunday, each mapped to its one-character Korean
            // weekday in parentheses.
            switch(dayOfWeek.getValue()) {
                case 1:
                    week = "(월)";
                    break;
                case 2:
                    week = "(화)";
                    break;
                case 3:
                    week = "(수)";
                    break;
                case 4:
                    week = "(목)";
                    break;
                case 5:
                    week = "(금)";
                    break;
                case 6:
                    week = "(토)";
                    break;
                case 7:
                    week = "(일)";
                    break;
                default:
                    break;
            }
        }


        // Month and day are used as formatted, so a single-digit month or day keeps its leading 0
        // in the label.
        search_date.setText(s_date[1]+"월 "+s_date[2]+"일 "+week);



        // Flips comp_check, swaps the button background to show the state, and refetches so
        // markers and arr_display follow the new filter.
        comp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(comp_check){
                    comp_check = false;
                    comp_button.setBackgroundResource(R.drawable.dark_gray_background);
                }
                else{
                    comp_check = true;
                    comp_button.setBackgroundResource(R.drawable.main_color_button);
                }

                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);

            }
        });


        // Same pattern as comp_button, for places of type "site".
        site_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(site_check){
                    site_check = false;
                    site_button.setBackgroundResource(R.drawable.dark_gray_background);
                }
                else{
                    site_check = true;
                    site_button.setBackgroundResource(R.drawable.main_color_button);
                }

                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);

            }
        });


        // Same pattern for type "comp2" places, using violet_layout as the on background.
        chucheon_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(chucheon_check){
                    chucheon_check = false;
                    chucheon_button.setBackgroundResource(R.drawable.dark_gray_background);
                }
                else{
                    chucheon_check = true;
                    chucheon_button.setBackgroundResource(R.drawable.violet_layout);
                }

                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);
            }
        });

        comp_apply_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CompApplyActivity.class);
                // Started through the context as a plain activity; no result comes back to this
                // fragment.
                getContext().startActivity(intent);
            }
        });


        // open_flag is static and starts true; clearing it here means only a view creation that
        // finds it true opens the panel expanded, until other code sets it again.
        if(open_flag){
            open_flag = false;
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }


        return view;
    }

    @UiThread
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // FusedLocationSource consumes its own request code; if permission was refused it stays
        // inactive and tracking is pinned to NoFollow. Other request codes go to super.
        if (locationSource.onRequestPermissionsResult(
                requestCode, permissions, grantResults)) {
            if (!locationSource.isActivated()) { // 권한 거부됨
                naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);
            }
            return;
        }
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result under request code 999 carries a select_date extra in yyyy-MM-dd form; it
        // replaces select_date, rebuilds the label the same way onCreateView does, and refetches
        // the current bounds.
        if(requestCode == 999){
            if(data != null){
                String date = data.getStringExtra("select_date");
                String s_date[] = date.split("-");
                select_date = date;

                String date2 = s_date[1];

                LocalDate localDate = null;

                // Same API-26 guard as in onCreateView: older devices get no weekday suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localDate = LocalDate.of(Integer.parseInt(s_date[0]), Integer.parseInt(date2), Integer.parseInt(s_date[2]));
                }

                DayOfWeek dayOfWeek = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dayOfWeek = localDate.getDayOfWeek();
                }

                String week = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    switch(dayOfWeek.getValue()) {
                        case 1:
                            week = "(월)";
                            break;
                        case 2:
                            week = "(화)";
                            break;
                        case 3:
                            week = "(수)";
                            break;
                        case 4:
                            week = "(목)";
                            break;
                        case 5:
                            week = "(금)";
                            break;
                        case 6:
                            week = "(토)";
                            break;
                        case 7:
                            week = "(일)";
                            break;
                        default:
                            break;
                    }
                }


                search_date.setText(s_date[1]+"월 "+s_date[2]+"일 "+week);

                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);
            }

        }
    }


    /**
     * Each lifecycle callback below passes the event on to the MapView after super, as MapView
     * requires.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * The MapView belongs to the fragment's view, which is rebuilt in onCreateView, so it is
     * destroyed with the view rather than in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }


    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // Stored first because every later handler reads naverMap.getContentBounds().
        this.naverMap = naverMap;


        // Only when both fine and coarse location are denied does the map start at the fixed
        // fallback coordinates; otherwise the last known fix is used.
        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            latitude = 37.5666102;//위도
            longitude = 126.9783881;//경도

        } else {
            // The last GPS fix is preferred; the network provider's last fix is used only when GPS
            // has none.
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Location currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if(currentLocation != null){
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }
            else{
                Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if(locationNetwork != null){
                    latitude = locationNetwork.getLatitude();
                    longitude = locationNetwork.getLongitude();
                }
            }

            if (!isGPSEnabled){
                if(currentLocation != null){
                    latitude = currentLocation.getLatitude();
                    longitude = currentLocation.getLongitude();
                }
                else{
                    Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if(locationNetwork != null){
                        latitude = locationNetwork.getLatitude();
                        longitude = locationNetwork.getLongitude();
                    }
                }
            }
            else{
                if(currentLocation != null){
                    latitude = currentLocation.getLatitude();
                    longitude = currentLocation.getLongitude();
                }
                else{
                    Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if(locationNetwork != null){
                        latitude = locationNetwork.getLatitude();
                        longitude = locationNetwork.getLongitude();
                    }
                }
            }


            // If neither provider had a last fix both values are still 0 and the fallback
            // coordinates are used; a real fix at exactly 0,0 would also be replaced.
            if(latitude == 0 && longitude == 0){
                latitude = 37.5666102;//위도
                longitude = 126.9783881;//경도
            }


        }

        // The position dot is shown and fed by locationSource, but NoFollow keeps tracking from
        // moving the camera.
        naverMap.getLocationOverlay().setVisible(true);
        naverMap.setLocationSource(locationSource);
        naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);

        // Starts at zoom 14, inside the 12 to 18 range set next, so the start view is not clamped.
        CameraPosition cameraPosition = new CameraPosition(
                new LatLng(latitude, longitude),
                14);
        naverMap.setMinZoom(12);
        naverMap.setMaxZoom(18);
        naverMap.setCameraPosition(cameraPosition);
        naverMap.setMapType(NaverMap.MapType.Basic);
        naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_BUILDING, true);


        // Compass, location button and scale bar are hidden; the fragment supplies its own
        // location_button.
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlEnabled(true);
        uiSettings.setLocationButtonEnabled(false);
        uiSettings.setScaleBarEnabled(false);

        uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.RIGHT);
        uiSettings.setLogoMargin(0,0,30,30);

        // Tilt and rotation are disabled, keeping the map flat and north-up for gestures.
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);




        // Without location permission a dialog leads to the app's settings. With GPS on the camera
        // moves to the last GPS fix, else the network fix. With GPS off, gps() asks the system to
        // turn location on.
        location_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

                    OncreateDialog("주변 정보를 확인하기 위해 위치권한 허용이 필요합니다.");
                }
                else{
                    if(isGPSEnabled){
                        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if(location != null){
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                        else{
                            Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if(locationNetwork != null){
                                latitude = locationNetwork.getLatitude();
                                longitude = locationNetwork.getLongitude();
                            }
                        }

                        // If neither provider has a fix, latitude and longitude keep their
                        // previous values, so the camera goes to the last used position.
                        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(latitude, longitude));
                        naverMap.moveCamera(cameraUpdate);
                    }
                    else{
                        gps();
                    }
                }
            }
        });


        // Panning does not refetch by itself; each time the camera stops the refresh button
        // appears, and pressing it loads that area.
        naverMap.addOnCameraIdleListener(new NaverMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                refresh_button.setVisibility(View.VISIBLE);
            }
        });


        refresh_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden again so it only reappears after the next camera movement ends.
                refresh_button.setVisibility(View.INVISIBLE);

                LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
                LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

                getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);
            }
        });

        // First fetch, once the map is configured and positioned, for the area initially visible.
        LatLng southWestLatLng = naverMap.getContentBounds().getSouthWest();
        LatLng northEastLatLng = naverMap.getContentBounds().getNorthEast();

        getPosition(southWestLatLng.latitude, southWestLatLng.longitude, northEastLatLng.latitude, northEastLatLng.longitude);


    }


    /**
     * Clears all three lists and notifies the list adapter at once, so the old list disappears
     * while the request is in flight. The query uses the stored user, select_date, select_bunya
     * and the given corners; Retrofit runs the callback on the Android main thread, where views
     * and markers can be touched.
     */
    private void getPosition(Double fromLatitude, Double fromLongitude, Double toLatitude, Double toLongitude){

        arr_place.clear();
        arr_display.clear();
        arr_place2.clear();
        adapter.notifyDataSetChanged();


        // If RetrofitClient has no instance, nothing is requested and the lists stay empty.
        if(RetrofitClient.getInstance() != null) {
            RetrofitAPI = RetrofitClient.getRetrofitAPI();
            Call<PositionListData> getPosition = RetrofitAPI.getPosition_new(UserData.user_idx, select_date, select_bunya, fromLatitude, fromLongitude, toLatitude, toLongitude);
            getPosition.enqueue(new Callback<PositionListData>() {
                @Override
                public void onResponse(Call<PositionListData> call, Response<PositionListData> response) {
                    PositionListData positionList = response.body();
                    // A null body (for example a non-2xx response) yields result "", so nothing is
                    // rebuilt, but the adapters are still notified below.
                    String result = positionList != null ? positionList.getResult() : "";
                    String match_state = positionList != null ? positionList.getMatch_state() : "";


                    // The literal comes first so a null result does not throw.
                    if ("success".equals(result)) {
                        // Cleared again on arrival; if two requests overlap, each response clears
                        // before refilling, so the last to arrive decides the contents.
                        arr_place.clear();
                        arr_display.clear();
                        arr_place2.clear();

                        PositionData datasource[];

                        if (positionList != null) {
                            datasource = positionList.getPositionData();
                        } else {
                            datasource = new PositionData[0];
                        }

                        // Old markers are removed only on a successful response, so after a
                        // failure the previous markers stay on the map.
                        for (int i = 0; i < active_marker.size(); i++) {
                            active_marker.get(i).setMap(null);
                        }

                        active_marker.clear();

                        // With an empty array no markers are made and the panel state is left as
                        // it was.
                        if (datasource.length != 0) {
                            for (int i = 0; i < datasource.length; i++) {

                                String place_type = datasource[i].getPlace_type();
                                String place_idx = datasource[i].getPlace_idx();
                                String place_name = datasource[i].getPlace_name();
                                String place_lat = datasource[i].getPlace_lat();
                                String place_lon = datasource[i].getPlace_lon();
                                String place_addr = datasource[i].getPlace_addr();
                                String place_bunya = datasource[i].getPlace_bunya();
                                String place_apply = datasource[i].getPlace_apply();
                                String place_account_idx = datasource[i].getPlace_account_idx();

                                arr_place.add(new PositionData(place_type, place_idx, place_name, place_lat, place_lon, place_addr, place_bunya, place_apply, place_account_idx));



                                // An item goes into arr_display only when its type's flag is on:
                                // "comp" needs comp_check, "site" site_check, "comp2"
                                // chucheon_check. With only comp_check on, items of types comp,
                                // site and comp2 leave arr_display holding just the comp one.
                                if (comp_check) {
                                    if (place_type.equals("comp")) {
                                        arr_display.add(new PositionData(place_type, place_idx, place_name, place_lat, place_lon, place_addr, place_bunya, place_apply, place_account_idx));
                                    }
                                }

                                if (site_check) {
                                    if (place_type.equals("site")) {
                                        arr_display.add(new PositionData(place_type, place_idx, place_name, place_lat, place_lon, place_addr, place_bunya, place_apply, place_account_idx));
                                    }
                                }

                                if (chucheon_check) {
                                    if (place_type.equals("comp2")) {
                                        arr_display.add(new PositionData(place_type, place_idx, place_name, place_lat, place_lon, place_addr, place_bunya, place_apply, place_account_idx));
                                    }
                                }


                                // A marker is built for every item, but only those matching an
                                // enabled toggle are attached to the map and kept in
                                // active_marker.
                                Marker marker = new Marker();
                                marker.setPosition(new LatLng(Double.parseDouble(place_lat), Double.parseDouble(place_lon)));


                                // The shared template is restyled per item and then captured with
                                // OverlayImage.fromView, so each marker gets the current look even
                                // though one view is reused.
                                text.setText(place_name);

                                if (place_type.equals("comp") && comp_check) {
                                    // A comp whose account idx is "0" gets the gray style at
                                    // z-index 0, any other comp the highlighted style at 1, and
                                    // comp2 uses 2; higher z-index draws on top where markers
                                    // overlap.
                                    if ((place_account_idx).equals("0")) {
                                        marker_layout.setBackgroundResource(R.drawable.etc_comp_layout);
                                        image.setImageResource(R.drawable.comp_gray_icon);
                                        marker.setZIndex(0);
                                        marker.setSubCaptionText("comp");
                                        marker.setIcon(OverlayImage.fromView(marker_layout));
                                        marker.setMap(naverMap);

                                        active_marker.add(marker);
                                    }
                                    else{
                                        marker_layout.setBackgroundResource(R.drawable.chucheon_comp_layout);
                                        image.setImageResource(R.drawable.comp_icon);
                                        marker.setZIndex(1);
                                        marker.setSubCaptionText("comp");
                                        marker.setIcon(OverlayImage.fromView(marker_layout));
                                        marker.setMap(naverMap);

                                        active_marker.add(marker);
                                    }
                                } else {
                                    if (place_type.equals("site") && site_check) {
                                        image.setImageResource(R.drawable.site_icon);
                                        marker.setSubCaptionText("site");
                                        marker.setIcon(OverlayImage.fromView(marker_layout));
                                        marker.setMap(naverMap);

                                        active_marker.add(marker);
                                    } else {
                                        if (place_type.equals("comp2") && chucheon_check) {
                                            marker_layout.setBackgroundResource(R.drawable.comp_layout);
                                            image.setImageResource(R.drawable.chucheon_icon);
                                            marker.setZIndex(2);
                                            marker.setSubCaptionText("comp2");
                                            marker.setIcon(OverlayImage.fromView(marker_layout));
                                            marker.setMap(naverMap);

                                            active_marker.add(marker);
                                        }

                                    }
                                }

                                // Comp and comp2 places open CompViewActivity with comp_idx,
                                // whatever their account idx; every other type opens
                                // SiteWebViewActivity with the account and order indexes.
                                marker.setOnClickListener(new Overlay.OnClickListener() {
                                    @Override
                                    public boolean onClick(@NonNull Overlay overlay) {

                                        if (place_type.equals("comp") || place_type.equals("comp2")) {
                                            if (!place_account_idx.equals("0")) {
                                                Intent intent = new Intent(getContext(), CompViewActivity.class);
                                                intent.putExtra("comp_idx", place_idx);
                                                startActivity(intent);
                                            }
                                            else{
                                                Intent intent = new Intent(getContext(), CompViewActivity.class);
                                                intent.putExtra("comp_idx", place_idx);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(getContext(), SiteWebViewActivity.class);
                                            intent.putExtra("order_account_idx", place_account_idx);
                                            intent.putExtra("order_idx", place_idx);
                                            startActivity(intent);
                                        }


                                        // Returning false leaves the click unconsumed, so it is
                                        // also passed on to the map.
                                        return false;
                                    }
                                });
                            }






                            ArrayList<Marker> marker_destroy = new ArrayList<>();

                            // marker_destroy is the same list object as active_marker, so removing
                            // from it removes from active_marker.
                            marker_destroy = active_marker;


                            // 화면 영역 밖의 마커는 지도에서 제거
                            for(int i = active_marker.size() - 1; i >= 0; i--){
                                // The bounds are those at the time the response arrives, so
                                // markers outside the area now visible are detached and dropped.
                                LatLngBounds latLngBounds = naverMap.getContentBounds();
                                if(latLngBounds.contains(active_marker.get(i).getPosition())){

                                }
                                else{
                                    active_marker.get(i).setMap(null);
                                    marker_destroy.remove(i);
                                }
                            }

                            active_marker = marker_destroy;

                            // After markers are placed the panel drops back to its collapsed
                            // state.
                            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        }








                        // The list and the count come from getPositionData2 and are not filtered
                        // by the type toggles.
                        PositionData datasource2[];

                        if(positionList != null){
                            datasource2 = positionList.getPositionData2();
                        }
                        else{
                            datasource2 = new PositionData[0];
                        }

                        int count = datasource2.length;

                        // Formatted with the default locale's grouping, e.g. 1234 shows as "1,234"
                        // where commas group thousands.
                        String string = NumberFormat.getInstance().format(count);

                        location_count.setText(string);


                        for (int i = 0; i < datasource2.length; i++) {

                            String place_type = datasource2[i].getPlace_type();
                            String place_idx = datasource2[i].getPlace_idx();
                            String place_name = datasource2[i].getPlace_name();
                            String place_lat = datasource2[i].getPlace_lat();
                            String place_lon = datasource2[i].getPlace_lon();
                            String place_addr = datasource2[i].getPlace_addr();
                            String place_bunya = datasource2[i].getPlace_bunya();
                            String place_apply = datasource2[i].getPlace_apply();
                            String place_account_idx = datasource2[i].getPlace_account_idx();




                            arr_place2.add(new PositionData(place_type, place_idx, place_name, place_lat, place_lon, place_addr, place_bunya, place_apply, place_account_idx));

                        }
                    }
                    // Runs on every response, successful or not, so the list also shows the
                    // emptied state after a failed result.
                    bunya_adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<PositionListData> call, Throwable t) {
                    // Network failures are only logged; the lists stay empty from the clear at the
                    // top while old markers remain.
                    Log.d("d_log", "리스트 호출 실패 : " + t.toString());
                }
            });
        }

    }


    /**
     * Permission dialog: confirm opens this app's details page in system settings through a
     * package: URI with FLAG_ACTIVITY_NEW_TASK; it cannot be cancelled, so only its two buttons
     * close it.
     */
    private void OncreateDialog(String s) {
        final AlertDialog Dialog = new AlertDialog.Builder(getContext()).create();
        View view3 = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        TextView content = view3.findViewById(R.id.content);
        Button cancel_button = view3.findViewById(R.id.cancel_button);
        Button confirm_button = view3.findViewById(R.id.confirm_button);

        content.setText(s);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getContext().getPackageName()));
                myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myAppSettings);
                Dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });
        Dialog.setCancelable(false);
        Dialog.setView(view3);
        Dialog.show();
    }


    /**
     * One-button message dialog with a title and text, closable only by its confirm button.
     */
    private void OncreateSimpleDialog(String title, String content) {
        final AlertDialog Dialog = new AlertDialog.Builder(getContext()).create();
        View view3 = getLayoutInflater().inflate(R.layout.simple_dialog, null);
        TextView title_view = view3.findViewById(R.id.title);
        TextView content_view = view3.findViewById(R.id.content);
        AppCompatButton confirm_button = view3.findViewById(R.id.confirm_button);


        title_view.setText(title);
        content_view.setText(content);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(view3);
        Dialog.show();
    }

    /**
     * Dialog whose confirm button opens the system location source settings; like the others it
     * closes only through its buttons.
     */
    private void OncreateGPSDialog(String content) {
        final AlertDialog Dialog = new AlertDialog.Builder(getContext()).create();
        View view3 = getLayoutInflater().inflate(R.layout.gps_dialog, null);
        TextView content_view = view3.findViewById(R.id.content);
        Button cancel_button = view3.findViewById(R.id.cancel_button);
        Button confirm_button = view3.findViewById(R.id.confirm_button);

        content_view.setText(content);



        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gpsOption = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(gpsOption);
                Dialog.dismiss();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.dismiss();
            }
        });

        Dialog.setCancelable(false);
        Dialog.setView(view3);
        Dialog.show();
    }

    /**
     * Checks the device's location settings against a high-accuracy request (interval 10 * 1000 =
     * 10000 ms, fastest 5000 ms).
     */
    public void gps(){
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener((Activity) getContext(), new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

            }
        });
        task.addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // When the settings can be fixed by the user, the system dialog is shown; its
                // outcome goes to the activity under request code 1, while this fragment's
                // onActivityResult only acts on 999.
                if (e instanceof ResolvableApiException) {

                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(getActivity(), 1);
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                }
            }
        });

    }


    /**
     * Converts dp to pixels with the display density and truncates; at density 2.0, 10 dp gives 20
     * px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }



    /**
     * Needs view to be inflated already; binds every widget the rest of the fragment uses.
     */
    private void OncreateReSource() {
        mapView = (MapView) view.findViewById(R.id.navermap);
        marker_layout = (LinearLayout) view.findViewById(R.id.marker_layout);
        text = (TextView) view.findViewById(R.id.text);
        image = (ImageView) view.findViewById(R.id.image);
        location_button = (ImageButton) view.findViewById(R.id.location_button);
        refresh_button = (Button) view.findViewById(R.id.refresh_button);
        list_button = (Button) view.findViewById(R.id.list_button);

        list = (RecyclerView) view.findViewById(R.id.list);

        mLayout = (SlidingUpPanelLayout) view.findViewById(R.id.sliding_layout);


        location_count = (TextView) view.findViewById(R.id.location_count);

        search_area = (EditText) view.findViewById(R.id.search_area);
        search_cate = (EditText) view.findViewById(R.id.search_cate);
        search_date = (EditText) view.findViewById(R.id.search_date);

        bunya_layout = (LinearLayout) view.findViewById(R.id.bunya_layout);

        comp_button = (LinearLayout) view.findViewById(R.id.comp_button);
        site_button = (LinearLayout) view.findViewById(R.id.site_button);
        chucheon_button = (LinearLayout) view.findViewById(R.id.chucheon_button);
        comp_apply_layout = (LinearLayout) view.findViewById(R.id.comp_apply_layout);

    }

    /**
     * Static, so it is shared by every instance for the life of the process; read and cleared at
     * the end of onCreateView.
     */
    public static boolean open_flag = true;


    /**
     * Callback from BunyaAdapter; onCreateView's implementation toggles the named category,
     * updates the hint and refetches the visible area.
     */
    public interface ItemClickListener{
        public void onClick(String name);      // click한 bunya의 이름으로 반환
    }
}
