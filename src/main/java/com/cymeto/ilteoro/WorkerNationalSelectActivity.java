/*
 * Offers two member types as tappable rows, each with a check box, and keeps the one chosen in
 * user_country_type. The next button stays disabled until a type is chosen, then opens
 * WorkerJoinActivity with that type and closes this screen.
 */
package com.cymeto.ilteoro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cymeto.ilteoro.databinding.ActivityWorkerNationalSelectBinding;

/*
 * 회원유형 선택 화면 (내국인 / 외국인)
 * Hands "user_country_type" ("1" inland, "2" foreign) to WorkerJoinActivity.
 * */
public class WorkerNationalSelectActivity extends AppCompatActivity {

    private ActivityWorkerNationalSelectBinding binding;
    /**
     * The empty string means nothing is chosen yet; both select("") and the next button's guard
     * test for it.
     */
    private String user_country_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkerNationalSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> onBackPressed());

        // The row and its check box call select with the same value, and choosing a type again
        // leaves it chosen, so the user cannot clear a choice.
        binding.selectLayout1.setOnClickListener(v -> select("1"));
        binding.check1.setOnClickListener(v -> select("1"));
        binding.selectLayout2.setOnClickListener(v -> select("2"));
        binding.check2.setOnClickListener(v -> select("2"));

        binding.nextButton.setOnClickListener(v -> {
            // This backs up the disabled button, so an empty type is never passed on.
            if (user_country_type.equals("")) {
                return;
            }
            Intent intent = new Intent(WorkerNationalSelectActivity.this, WorkerJoinActivity.class);
            intent.putExtra("user_country_type", user_country_type);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the join
            // screen skips it.
            finish();
        });

        // This sets the starting state: both boxes unchecked, both rows on the plain background,
        // and the next button disabled.
        select("");
    }

    private void select(String type) {
        user_country_type = type;
        // Each box is set from type rather than left as tapped. Tapping check1 while "1" is chosen
        // toggles it off, then select("1") checks it again.
        binding.check1.setChecked(type.equals("1"));
        binding.check2.setChecked(type.equals("2"));
        binding.selectLayout1.setBackgroundResource(type.equals("1") ? R.drawable.main_color_line_button : R.drawable.white_background2);
        binding.selectLayout2.setBackgroundResource(type.equals("2") ? R.drawable.main_color_line_button : R.drawable.white_background2);
        binding.nextButton.setEnabled(!type.equals(""));
        binding.nextButton.setBackgroundResource(type.equals("") ? R.drawable.btn_disable : R.drawable.main_color_button);
    }
}
