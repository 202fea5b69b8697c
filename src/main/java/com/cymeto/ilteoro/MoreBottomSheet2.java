/*
 * Shows a bottom sheet with a delete row for one sosok entry. It reads the entry's sosok_idx and
 * its list position from the fragment arguments. Tapping delete sends a may_sosok_update request
 * with step "delete". Only when the server replies "success" does it pass the same sosok_idx and
 * position back to the host through BottomSheetListener. The host Context must implement this
 * class's BottomSheetListener, because onCreateView casts to it.
 */
package com.cymeto.ilteoro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreBottomSheet2 extends BottomSheetDialogFragment {
    private View view;
    private BottomSheetListener bottomSheetListener;

    private LinearLayout delete;

    private String sosok_idx = "";
    private String position = "";

    public MoreBottomSheet2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_bottom_sheet2, container, false);

        // A cast of the host Context; if the host does not implement
        // MoreBottomSheet2.BottomSheetListener, this throws ClassCastException.
        bottomSheetListener = (BottomSheetListener) getContext();

        delete = (LinearLayout) view.findViewById(R.id.delete_layout);

        Bundle args = getArguments();
        // Without arguments both values stay "" and are sent that way.
        if(args != null) {
            sosok_idx = args.getString("sosok_idx");
            position = args.getString("position");
        }

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                may_sosok_update(sosok_idx, "delete", position);
            }
        });

        return view;
    }

    private void may_sosok_update(final String sosok_idx, String step, final String position) {

        if (RetrofitClient.getInstance() != null) {
            // Sends step "delete" for the current UserData.user_idx. A missing body, a failure or
            // any other result does nothing.
            RetrofitClient.getRetrofitAPI().may_sosok_update(sosok_idx, UserData.user_idx, step).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData resultData = response.body();
                    if (resultData == null) {
                        return;
                    }
                    String result = resultData.getResult();
                    if ("success".equals(result)) {

                        // The position string is handed back unchanged so the host can update the
                        // matching row.
                        bottomSheetListener.onButtonClicked(sosok_idx, position);

                    }
                }
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {
                }
            });
        }


    }

    /**
     * Host callback receiving the deleted entry's idx and its position, both as strings.
     */
    public interface BottomSheetListener {
        void onButtonClicked(String sosok_idx, String position);
    }
}
