/*
 * Shows the evaluation layout and keeps the user_idx extra from the launching intent in a field;
 * the field is null if the extra is absent.
 */
package com.cymeto.ilteoro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EvalActivity extends AppCompatActivity {

    private String user_idx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval);

        Intent intent = getIntent();
        user_idx = intent.getStringExtra("user_idx");

    }
}
