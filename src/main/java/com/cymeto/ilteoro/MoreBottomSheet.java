/*
 * Shows a bottom sheet dialog whose content is the fragment_more_bottom_sheet layout. It also
 * declares BottomSheetListener, a one-string callback for a host to implement.
 */
package com.cymeto.ilteoro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MoreBottomSheet extends BottomSheetDialogFragment {
    private View view;
    private BottomSheetListener bottomSheetListener;

    public MoreBottomSheet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_bottom_sheet, container, false);

        return view;
    }

    public interface BottomSheetListener {
        void onButtonClicked(String str);
    }
}
