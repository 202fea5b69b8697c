/*
 * Shows the account screen. It inflates the layout, looks up the app bar and back button, removes
 * the app bar's shadow, makes the back button behave like the system back action, and reads
 * client, site and order index strings from the Intent that started it.
 */
package com.cymeto.ilteoro;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

public class AccountActivity extends AppCompatActivity {

    private Button back_button;
    private String client_idx = "", site_idx = "", order_idx = "";
    private AppBarLayout appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        //UI 객체생성
        onCreateResource();

        StateListAnimator sla = new StateListAnimator();
        // A state list animator whose only entry uses the empty state set matches every view
        // state. The app bar's elevation is therefore always animated to 0, and the bar stays
        // flat.
        sla.addState(new int[0], ObjectAnimator.ofFloat(appbar, "elevation", 0));
        appbar.setStateListAnimator(sla);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass back handling directly through the outer class reference,
                // from inside the anonymous listener.
                AccountActivity.super.onBackPressed();
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null for a key the caller did not put, so each of these fields
        // can end up null in place of its "" default.
        client_idx = intent.getStringExtra("client_idx");
        site_idx = intent.getStringExtra("site_idx");
        order_idx = intent.getStringExtra("order_idx");

    }

    private void onCreateResource(){
        appbar = findViewById(R.id.appbar);
        back_button = findViewById(R.id.back_button);
    }
}
