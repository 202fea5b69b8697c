/*
 * Binds a carousel of the user's accounts from UserData.arr_account, each page showing the
 * company's region and name plus a possible or impossible attendance button. Positions are taken
 * modulo the account count and the item count is forty times that count, so the same accounts
 * repeat in the list. A button tap flips the shared UserData.attend_state and the buttons at once,
 * then worker_attend_change sends the change. When the call fails, or its result is not "success",
 * undo_attend_change restores the earlier state and rebinds. select_date is sent with each change
 * and hides both buttons for past days.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.MyViewHolder> {
    private int doubleClickFlag = 0; // 더블클릭 flag
    private final long CLICK_DELAY = 300L; // 더블클릭 간격(ms)

    private Context context;
    private itemClickListener listener;
    /**
     * Empty until set_select_date is called or the first bind fills in today's date as yyyy-MM-dd.
     */
    private String select_date = "";

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public interface itemClickListener {
        public void onItemClick(int position);
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider,parent,false);
        return new MyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Maps the repeated position back to a real account, e.g. with 3 accounts position 7 gives
        // index 1. An empty account list never reaches here, because getItemCount then returns 0.
        String account_idx = UserData.arr_account.get(position % UserData.arr_account.size()).getAccount_idx();

        holder.possible_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries only the user, account and date, not the new state; the
                // state change and button swap below happen before any reply, and
                // undo_attend_change reverts them if the call fails.
                worker_attend_change(account_idx,select_date,position);
                // attend_state is one global value, not per account, so every page shows the new
                // state once it is rebound.
                UserData.attend_state = "Y";
                holder.possible_button.setVisibility(View.GONE);
                holder.impossible_button.setVisibility(View.VISIBLE);
            }
        });
        holder.impossible_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                worker_attend_change(account_idx,select_date,position);
                UserData.attend_state = "N";
                holder.possible_button.setVisibility(View.VISIBLE);
                holder.impossible_button.setVisibility(View.GONE);
            }
        });




        holder.bindSliderImage(position % UserData.arr_account.size());
    }

    @Override
    public int getItemCount() {
        // With 3 accounts this gives 120 positions.
        return UserData.arr_account.size() * 40;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView comp_addr,comp_name;
        private Button possible_button,impossible_button;

        public MyViewHolder(View itemView) {
            super(itemView);

            comp_addr = itemView.findViewById(R.id.comp_addr);
            comp_name = itemView.findViewById(R.id.comp_name);
            possible_button = itemView.findViewById(R.id.possible_button);
            impossible_button = itemView.findViewById(R.id.impossible_button);
        }

        /**
         * Takes the real account index, not the adapter position. It first hides both buttons and
         * resets the possible button's look. An attend_count of "0" shows a disabled possible
         * button, otherwise "Y" or "N" picks the button, and any other state leaves both hidden. A
         * selected day before today hides both in the end.
         */
        public void bindSliderImage(int position){
            String comp_addr_string = UserData.arr_account.get(position).getComp_sido_gugun();
            String comp_name_string = UserData.arr_account.get(position).getComp_name();

            comp_addr.setText(comp_addr_string);
            comp_name.setText(comp_name_string);

            possible_button.setVisibility(View.GONE);
            impossible_button.setVisibility(View.GONE);
            possible_button.setEnabled(true);
            possible_button.setBackgroundResource(R.drawable.blue_background);
            possible_button.setTextColor(Color.parseColor("#FFFFFF"));
            if(UserData.attend_count.equals("0")){
                possible_button.setEnabled(false);
                possible_button.setBackgroundResource(R.drawable.btn_disable);
                possible_button.setTextColor(Color.parseColor("#FFFFFF"));
                possible_button.setVisibility(View.VISIBLE);
                impossible_button.setVisibility(View.GONE);
            }else{
                if(UserData.attend_state.equals("Y")){
                    possible_button.setVisibility(View.GONE);
                    impossible_button.setVisibility(View.VISIBLE);
                }else if(UserData.attend_state.equals("N")){
                    possible_button.setVisibility(View.VISIBLE);
                    impossible_button.setVisibility(View.GONE);
                }
            }


            // Both dates are formatted as yyyy-MM-dd and parsed back, so the comparison below
            // ignores the time of day and only a day strictly before today counts as past.
            SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd");       //출력 형태
            Date current_date = new Date();
            String current_date_str = s_format.format(current_date);
            if(select_date.equals("")){
                select_date = current_date_str;
            }
            Date d_current;
            Date d_select;

            String compareDate_select = select_date;
            String compareDate_current = current_date_str;

            try {
                d_select = s_format.parse(compareDate_select);        //yyyy-MM-dd 문자열을 Date로 변환
                d_current = s_format.parse(compareDate_current);
            } catch (ParseException er) {
                // A select_date that can't be parsed throws here, during binding.
                throw new RuntimeException(er);
            }
            if(d_select.compareTo(d_current)<0){
                possible_button.setVisibility(View.GONE);
                impossible_button.setVisibility(View.GONE);
            }
        }
    }

    private void worker_attend_change(String account_idx, String select_date, int position){
        if (RetrofitClient.getInstance() != null) {
            RetrofitAPI retrofitAPI = RetrofitClient.getRetrofitAPI();
            // The state before the tap, which sets the new one after this call.
            String attend_state = UserData.attend_state;
            Call<GetAttendData> call = retrofitAPI.worker_attend_change(UserData.user_idx, account_idx,select_date);
            call.enqueue(new Callback<GetAttendData>() {
                @Override
                public void onResponse(Call<GetAttendData> call, Response<GetAttendData> response) {
                    GetAttendData getAttendData = response.body();
                    if (getAttendData == null) {
                        // A null body means a non-2xx response or no body, which is treated as a
                        // failed change.
                        undo_attend_change(attend_state);
                        return;
                    }
                    String result = getAttendData.getResult();
                    if(!result.equals("success")){
                        undo_attend_change(attend_state);
                    }
                }

                @Override
                public void onFailure(Call<GetAttendData> call, Throwable t) {
                    Log.d("d_log","리스트 호출 실패 : "+t.toString());
                    undo_attend_change(attend_state);
                }
            });
        }
    }

    /** The server did not record the change: the attend state and the buttons go back to what they were. */
    private void undo_attend_change(String attend_state) {
        // notifyDataSetChanged rebinds every page, so bindSliderImage redraws the buttons from the
        // restored state.
        UserData.attend_state = attend_state;
        notifyDataSetChanged();
    }

    /**
     * A confirm dialog that can't be dismissed by tapping outside; its confirm button sends the
     * same server change but, unlike the card buttons, does not change attend_state on the device
     * first.
     */
    private void OncreateConfimDialog(String title, String content,String account_idx, String select_date, int position){
        android.app.AlertDialog ConfirmDialog = new android.app.AlertDialog.Builder(context).create();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View confirmView = layoutInflater.inflate(R.layout.simple_dialog2,null);
        TextView title_textview = confirmView.findViewById(R.id.title);
        TextView content_textview = confirmView.findViewById(R.id.content);
        Button confirm_button = confirmView.findViewById(R.id.confirm_button);
        Button cancel_button = confirmView.findViewById(R.id.cancel_button);
        title_textview.setText(title);
        content_textview.setText(content);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                worker_attend_change(account_idx,select_date,position);
                ConfirmDialog.dismiss();
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog.dismiss();
            }
        });
        ConfirmDialog.setCancelable(false);
        ConfirmDialog.setView(confirmView);
        ConfirmDialog.show();
    }

    /**
     * Does not rebind anything, so the new date shows on each page only at its next bind.
     */
    public void set_select_date(String _select_date){
        select_date = _select_date;
    }

    /**
     * Groups thousands with commas, e.g. 1234567 gives "1,234,567" and 0 gives "0".
     */
    private String moneyFormatToWon(int data) {
        DecimalFormat comma = new DecimalFormat("#,###,##0");
        return comma.format(data);
    }
}
