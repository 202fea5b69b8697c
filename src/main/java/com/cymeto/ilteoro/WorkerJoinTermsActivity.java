/*
 * Handles the worker join terms screen, where the two term checkboxes drive a "check all" box and
 * the next button. Every change to either term runs updateNextButton, which keeps "check all", the
 * button's enabled state and its background in step. Next opens WorkerNationalSelectActivity, and
 * each "view" link opens TermsWebViewActivity with its terms number.
 */
package com.cymeto.ilteoro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cymeto.ilteoro.databinding.ActivityWorkerJoinTermsBinding;

/*
 * 근로자 회원가입 약관 동의 화면
 * Both required terms must be checked before next opens the inland/foreign selection.
 * */
public class WorkerJoinTermsActivity extends AppCompatActivity {

    // WorkerJoinActivity finishes this screen once the join is complete.
    public static Activity activity;

    private ActivityWorkerJoinTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkerJoinTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This static field holds the latest instance until another onCreate replaces it.
        activity = this;

        binding.backButton.setOnClickListener(v -> onBackPressed());

        //텍스트를 눌러도 체크박스가 눌리도록
        binding.checkAllText.setOnClickListener(v -> binding.checkAll.performClick());
        binding.check1Text.setOnClickListener(v -> binding.check1.performClick());
        binding.check2Text.setOnClickListener(v -> binding.check2.performClick());

        //전체 동의 - 두 약관을 함께 체크/해제
        binding.checkAll.setOnClickListener(v -> {
            // Each setChecked on a term fires termChanged, which recomputes and sets checkAll
            // again to the matching value.
            boolean checked = binding.checkAll.isChecked();
            binding.check1.setChecked(checked);
            binding.check2.setChecked(checked);
        });

        // For example, with check1 on and check2 off, checkAll is cleared and next is disabled.
        CompoundButton.OnCheckedChangeListener termChanged = (buttonView, isChecked) -> updateNextButton();
        binding.check1.setOnCheckedChangeListener(termChanged);
        binding.check2.setOnCheckedChangeListener(termChanged);

        //약관 보기
        binding.term1View.setOnClickListener(v -> openTerms("1"));
        binding.term2View.setOnClickListener(v -> openTerms("2"));

        binding.nextButton.setOnClickListener(v -> {
            // Both terms are checked again here even though the button is disabled until both are
            // on.
            if (binding.check1.isChecked() && binding.check2.isChecked()) {
                startActivity(new Intent(WorkerJoinTermsActivity.this, WorkerNationalSelectActivity.class));
            }
        });

        // This first call sets the disabled state before any click happens.
        updateNextButton();
    }

    private void updateNextButton() {
        boolean all = binding.check1.isChecked() && binding.check2.isChecked();
        // setChecked does not fire checkAll's OnClickListener, so this update cannot loop back
        // into the "check all" handler.
        binding.checkAll.setChecked(all);
        binding.nextButton.setEnabled(all);
        binding.nextButton.setBackgroundResource(all ? R.drawable.main_color_button : R.drawable.btn_disable);
    }

    private void openTerms(String view_type) {
        // view_type is "1" or "2", depending on which terms link was tapped.
        Intent intent = new Intent(this, TermsWebViewActivity.class);
        intent.putExtra("view_type", view_type);
        startActivity(intent);
    }
}
