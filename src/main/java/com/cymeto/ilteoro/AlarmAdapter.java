/*
 * Binds a list of AlarmData notifications to RecyclerView rows and opens a screen that matches
 * each alarm's type when its row is tapped. onBindViewHolder turns the type string into a Korean
 * title and fills in the content, date and company name. Because ViewHolder is an inner class, it
 * reads the same alarmData list at click time to choose the destination activity and its extras.
 * The adapter keeps the caller's list itself, so getItemCount always follows that list's current
 * size.
 */
package com.cymeto.ilteoro;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> {
    /**
     * Layout resource id inflated for every row. The caller chooses it, and it must contain the
     * four TextView ids the ViewHolder looks up.
     */
    private int itemLayout;
    Context context;
    ArrayList<AlarmData> alarmData;

    public AlarmAdapter(Context context, ArrayList<AlarmData> alarmData, int itemLayout) {
        this.context = context;
        this.alarmData = alarmData;
        this.itemLayout = itemLayout;
    }


    @NonNull
    @Override
    public AlarmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the row to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new AlarmAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmAdapter.ViewHolder holder, int position) {
        final AlarmData alarm = alarmData.get(position);

        // A type that matches none of these strings sets no title. The TextView then keeps its
        // previous text, either from the layout or from a row this holder showed earlier.
        if (alarm.getAlarm_type().equals("notice")) {
            holder.alarm_title.setText("공지");
        } else if (alarm.getAlarm_type().equals("bach")) {
            holder.alarm_title.setText("출근현장공지");
        } else if (alarm.getAlarm_type().equals("cancel")) {
            holder.alarm_title.setText("출근취소공지");
        } else if (alarm.getAlarm_type().equals("docu")) {
            holder.alarm_title.setText("서류등록요청");
        } else if (alarm.getAlarm_type().equals("pay_table")) {
             holder.alarm_title.setText("소개소요금표");
        } else if (alarm.getAlarm_type().equals("agree")) {
            holder.alarm_title.setText("개인정보약관");
        } else if (alarm.getAlarm_type().equals("pay")) {
            holder.alarm_title.setText("임금공제내역");
        }

        holder.alarm_content.setText(alarm.getAlarm_content());
        holder.alarm_regdate.setText(alarm.getAlarm_regdate());
        holder.comp_name.setText(alarm.getComp_name());

        // The AlarmData is stored as the row view's tag. The click handler below does not read the
        // tag; it looks the alarm up in the list by position.
        holder.itemView.setTag(alarm);
    }

    @Override
    public int getItemCount() {
        return alarmData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        private TextView alarm_title, alarm_content, alarm_regdate, comp_name;

        public ViewHolder(View itemView) {
            super(itemView);

            alarm_title = itemView.findViewById(R.id.alarm_title);
            alarm_content = itemView.findViewById(R.id.alarm_content);
            alarm_regdate = itemView.findViewById(R.id.alarm_regdate);
            comp_name = itemView.findViewById(R.id.comp_name);

            //아이템 클릭 감지시
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is reported when the row is being removed or the adapter has changed
            // since the last layout. Returning early avoids indexing the list with -1.
            if(getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            //알림 종류에 따라 해당 화면으로 이동
            if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("bach")){
                // A "bach" target has the form "order_idx,account_idx". For example, "7,15" opens
                // SiteWebViewActivity with order_idx "7" and order_account_idx "15". A null or
                // empty target opens nothing.
                String alarm_target = (alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target() == null ? "" : alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target());

                if(!alarm_target.equals("")){
                    String[]arr= alarm_target.split(",");
                    String order_idx = arr[0];
                    String account_idx = arr[1];

                    Intent allWork_intent = new Intent(view.getContext(), SiteWebViewActivity.class) ;
                    allWork_intent.putExtra("order_account_idx", account_idx);
                    allWork_intent.putExtra("order_idx", order_idx);
                    view.getContext().startActivity(allWork_intent) ;
                }
            }else if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("cancel")){

            }else if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("docu")){
                // For "docu", only the second field of the target becomes account_idx. With a null
                // or empty target the screen still opens, with account_idx "".
                String alarm_target = (alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target() == null ? "" : alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target());
                String account_idx = "";

                if(!alarm_target.equals("")){
                    String[]arr= alarm_target.split(",");
                    account_idx = arr[1];
                }

                Intent info_input_intent = new Intent(view.getContext(), CompDocuActivity.class) ;
                // user_idx comes from a static field on UserData, not from the alarm.
                info_input_intent.putExtra("user_idx", UserData.user_idx);
                info_input_intent.putExtra("account_idx", account_idx);
                info_input_intent.putExtra("comp_name", alarmData.get(getAbsoluteAdapterPosition()).getComp_name());
                info_input_intent.putExtra("comp_addr", alarmData.get(getAbsoluteAdapterPosition()).getComp_addr());
                // The getComp_chuchun value is passed under the key "comp_all_chchun".
                info_input_intent.putExtra("comp_all_chchun", alarmData.get(getAbsoluteAdapterPosition()).getComp_chuchun());
                view.getContext().startActivity(info_input_intent);

            }else if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("pay_table")){
                // The "pay_table" and "agree" branches both open PayTableWebviewActivity and pass
                // the alarm's link under "link".
                String alarm_link = alarmData.get(getAbsoluteAdapterPosition()).getAlarm_link();

                Intent intent = new Intent(view.getContext(), PayTableWebviewActivity.class);
                intent.putExtra("link", alarm_link);
                view.getContext().startActivity(intent);


            }else if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("agree")){
                String alarm_link = alarmData.get(getAbsoluteAdapterPosition()).getAlarm_link();

                Intent intent = new Intent(view.getContext(), PayTableWebviewActivity.class);
                intent.putExtra("link", alarm_link);
                view.getContext().startActivity(intent);

            }else if(alarmData.get(getAbsoluteAdapterPosition()).getAlarm_type().equals("pay")){
                String alarm_target = (alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target() == null ? "" : alarmData.get(getAbsoluteAdapterPosition()).getAlarm_target());
                String account_idx = "";
                String bach_idx = "";
                if(!alarm_target.equals("")){
                    String[]arr= alarm_target.split(",");
                    bach_idx = arr[0];
                    account_idx = arr[1];
                }

                // The Intent is built with the adapter's stored context but started from the
                // clicked view's context.
                Intent intent = new Intent(context, PayResultWebView.class);
                // bach_idx gets the first field of the target. For example, target "12,34"
                // gives "bach_idx=12&account_idx=34", and a null target gives an empty
                // bach_idx.
                intent.putExtra("url", "/msub/popup/pay_result_new.php?bach_idx="+bach_idx+"&account_idx="+account_idx);
                view.getContext().startActivity(intent);
            }
        }
    }
}
