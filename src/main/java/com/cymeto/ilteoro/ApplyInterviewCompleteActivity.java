/*
 * Shows the company name and CEO passed in the "comp_name" and "comp_ceo" intent extras after an
 * interview application. Both buttons only leave the screen: back goes through onBackPressed, and
 * next calls finish without setting a result.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public class ApplyInterviewCompleteActivity extends AppCompatActivity {
    private AppBarLayout appbar;
    private TextView comp_name, comp_ceo;
    private Button back_button, next_button;

    private String str_comp_name = "", str_comp_ceo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_interview_complete);

        // Runs before the appbar is used below, since that field is assigned here.
        onCreateResource();

// 상태바 그림자 삭제
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the bar's elevation stays 0.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(stateListAnimator);

        str_comp_name = getIntent().getStringExtra("comp_name");
        str_comp_ceo = getIntent().getStringExtra("comp_ceo");

        comp_name.setText(str_comp_name);
        comp_ceo.setText(str_comp_ceo);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without calling setResult, so the caller receives the default
                // canceled result.
                finish();
            }
        });
    }

    private void onCreateResource(){
        appbar = findViewById(R.id.appbar);
        comp_name = findViewById(R.id.comp_name);
        comp_ceo = findViewById(R.id.comp_ceo);
        back_button = findViewById(R.id.back_button);
        next_button = findViewById(R.id.next_button);
    }
}
