/*
 * Adapter for attendance rows, one per company entry. Each row shows the first character of the
 * name, "sido | gugun" and the recruiting count. The attend button appears only when select_date
 * is today or later, styled by attend_state. A tap sends attend_change; on success the tapped row
 * toggles between "Y" and "N" and every other row is set to "N", so at most one row is "Y"
 * afterwards. Tapping the name opens CompViewActivity with comp_idx.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendCheckAdapter extends RecyclerView.Adapter<AttendCheckAdapter.AttendCheckViewHolder> {
    private int itemLayout;
    ArrayList<AttendCheckData> attendCheckData;
    /**
     * Rewritten on every bind and read only within that bind.
     */
    private String now_date;
    Context context;

    public AttendCheckAdapter(Context context, ArrayList<AttendCheckData> data, int itemLayout){
        this.context = context;
        this.attendCheckData = data;
        this.itemLayout = itemLayout;
    }

    @Override
    public AttendCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new AttendCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttendCheckViewHolder holder, final int position) {
        final AttendCheckData item = attendCheckData.get(position);
        // Throws StringIndexOutOfBoundsException when comp_name is empty.
        String comp_mark = item.getComp_name().substring(0,1);
        holder.comp_mark.setText(comp_mark);
        holder.site_addr.setText(item.getComp_sido()+" | "+item.getComp_gugun());
        holder.comp_name.setText(item.getComp_name());

        String select_date = item.getSelect_date();

        // Today is read on each bind, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        now_date = sdf.format(new Date());

        Date now = null, select = null;
        int diff;
        try {
            select = sdf.parse(select_date);
            now = sdf.parse(now_date);

            // compareTo gives a negative value for a past date, 0 for today and a positive value
            // for a later date. For example, a select_date one day before today gives a negative
            // diff, and the button row is hidden.
            diff = select.compareTo(now);
        } catch (ParseException e) {
            // A select_date that does not match the pattern raises an unchecked exception out of
            // onBindViewHolder.
            throw new RuntimeException(e);
        }
        holder.mojip_inwon.setText("("+item.getOrder_inwon()+"명 모집)");

        if (diff >= 0) {
            // Both branches set VISIBLE explicitly, because a recycled holder may still be GONE
            // from an earlier past-date row. State "N" gets the active style with white text; any
            // other state gets the disabled background and grey text.
            if (item.getAttend_state().equals("N")) {
                holder.attend_check_layout.setVisibility(View.VISIBLE);
                holder.attend_check_layout.setBackgroundResource(R.drawable.main_color_button);
                holder.attend_button.setTextColor(Color.parseColor("#FFFFFF"));
                holder.mojip_inwon.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.attend_check_layout.setVisibility(View.VISIBLE);
                holder.attend_check_layout.setBackgroundResource(R.drawable.attend_btn_disable);
                holder.attend_button.setTextColor(Color.parseColor("#A9ACC3"));
                holder.mojip_inwon.setTextColor(Color.parseColor("#A9ACC3"));
            }
        }else{
            holder.attend_check_layout.setVisibility(View.GONE);
        }

        // The count label is shown only when app_inwon_state is exactly "Y".
        if(item.getApp_inwon_state().equals("Y")){
            holder.mojip_inwon.setVisibility(View.VISIBLE);
        }else {
            holder.mojip_inwon.setVisibility(View.GONE);
        }

        holder.comp_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent compIntent = new Intent(context, CompViewActivity.class);
                compIntent.putExtra("comp_idx", item.getComp_idx());
                context.startActivity(compIntent);
            }
        });

        // Set on every bind, even when the row is hidden. It sends the item's own account_idx and
        // select_date.
        holder.attend_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account_idx = item.getAccount_idx();
                String select_date = item.getSelect_date();

                // position is the value captured at bind time, and attend uses it as the index of
                // the row to toggle.
                attend(account_idx, select_date, position);
            }
        });

        // 현재 각각의 뷰에 데이터를 가지고옴
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() { return attendCheckData.size(); }

    public class AttendCheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView comp_mark, site_addr, comp_name, attend_button, mojip_inwon;
        private LinearLayout attend_check_layout;

        public AttendCheckViewHolder(View itemView){
            super(itemView);

            comp_mark = itemView.findViewById(R.id.comp_mark);
            site_addr = itemView.findViewById(R.id.site_addr);
            comp_name = itemView.findViewById(R.id.comp_name);
            attend_button = itemView.findViewById(R.id.attend_button);
            mojip_inwon = itemView.findViewById(R.id.mojip_inwon);

            attend_check_layout = itemView.findViewById(R.id.attend_check_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) { }
    }

    /**
     * Skips the request when RetrofitClient.getInstance() is null, and sends the static
     * UserData.user_idx. A null body or a result other than "success" changes nothing, and a
     * failure is only logged.
     */
    private void attend(String account_idx, String select_date, int position){
        if (RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().attend_change(UserData.user_idx, account_idx, select_date).enqueue(new Callback<ResultData>() {
                @Override
                public void onResponse(Call<ResultData> call, Response<ResultData> response) {
                    ResultData resultData = response.body();
                    if (resultData == null) {
                        return;
                    }
                    String rlt = resultData.getResult();

                    if(rlt.equals("success")){
                        // For three rows [Y, N, N]: position 1 gives [N, Y, N], and position 0
                        // gives [N, N, N].
                        for (int i = 0; i < attendCheckData.size(); i++) {
                            if (i == position) {
                                // Only "Y" turns into "N"; any other value at this position
                                // becomes "Y".
                                if (attendCheckData.get(i).getAttend_state().equals("Y")) {
                                    attendCheckData.get(i).setAttend_state("N");
                                } else {
                                    attendCheckData.get(i).setAttend_state("Y");
                                }
                            } else {
                                attendCheckData.get(i).setAttend_state("N");
                            }
                        }

                        // A full refresh is needed because every row's state may have changed, not
                        // just the tapped one.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ResultData> call, Throwable t) {
                    Log.d("d_log", "리스트 호출 실패 : "+t.toString());
                }
            });
        }
    }

    /**
     * Inflates the confirm layout, sets only the title, and shows a cancelable dialog that the
     * close button dismisses.
     */
    private void OncreateDialog(String title, String site_name, String comp_name, String attend_check, String finish_check){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View v = LayoutInflater.from(context).inflate(R.layout.attend_confirm_dialog, null);

        TextView tv_title = v.findViewById(R.id.title);
        TextView tv_site_name = v.findViewById(R.id.site_name);
        TextView tv_comp_name = v.findViewById(R.id.comp_name);
        TextView tv_attend_check = v.findViewById(R.id.attend_check);
        TextView tv_finish_check = v.findViewById(R.id.finish_check);
        TextView close_button = v.findViewById(R.id.close_button);

        tv_title.setText(title);

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        // The view must be set before show for the inflated layout to be the dialog's content.
        dialog.setView(v);
        dialog.show();
    }
}
