/*
 * Shows a list of SosokCompData in a RecyclerView. Every row inflates one layout that holds four
 * sections, and the item's item_type, "0" to "3", decides which single section is visible. Section
 * controls open LocationActivity or the phone dialer, or they send one of three Retrofit requests
 * (interview_apply_cancel, comp_resign_clear, comp_resign_delete) keyed by UserData.user_idx and
 * the item's comp_idx. A "success" reply removes the item through remove_row, which calls
 * SosokFragment.list_zero once the list is empty; comp_resign_clear also reloads the shared
 * account list. Tapping the row outside those controls opens CompViewActivity for the item at the
 * holder's current position.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SosokCompAdapter extends RecyclerView.Adapter<SosokCompAdapter.ViewHolder> {

    /**
     * Used to start every activity and to build the dialogs, so it has to be a context that can
     * show an AlertDialog, such as an Activity.
     */
    Context context;
    /**
     * Kept by reference, not copied, so remove_row also shrinks the caller's list. Rows and click
     * handlers index into it by adapter position.
     */
    ArrayList<SosokCompData> sosokCompData;
    /**
     * The same layout resource is inflated for every row whatever its item_type, so it must
     * contain all the view ids that ViewHolder looks up.
     */
    private int itemLayout;

    public SosokCompAdapter(Context context, ArrayList<SosokCompData> sosokCompData, int itemLayout) {
        this.context = context;
        this.sosokCompData = sosokCompData;
        this.itemLayout = itemLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent is still
        // passed so the layout's root LayoutParams are honoured.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below capture this item, so a tap acts on the item bound here, not on
        // whatever sits at this index later.
        SosokCompData item = sosokCompData.get(position);
        // Every branch shows one section and hides the other three, because a recycled holder may
        // still show the section of its previous item. A type outside "0" to "3" changes no
        // visibility.
        if(item.getItem_type().equals("0")){
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.GONE);

            holder.comp_name1.setText(item.getComp_name());
            // An empty summary address hides the line. The else sets VISIBLE again because an
            // earlier item may have hidden this recycled view.
            if(item.getComp_summary_addr().equals("")){
                holder.comp_addr1.setVisibility(View.GONE);
            }else{
                holder.comp_addr1.setVisibility(View.VISIBLE);
                holder.comp_addr1.setText(item.getComp_summary_addr());
            }
            holder.ceo_name1.setText(item.getComp_ceo());

            // Setting a listener replaces the one from the previous bind. The coordinates go to
            // LocationActivity as the same strings the item holds.
            holder.view_location1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, LocationActivity.class);
                    it.putExtra("lat", item.getComp_lat());
                    it.putExtra("lon", item.getComp_lon());
                    it.putExtra("type", "comp");
                    it.putExtra("location_name", item.getComp_name());
                    context.startActivity(it);
                }
            });
        }
        else if(item.getItem_type().equals("1")){
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.GONE);

            // The location icon is shown only when both coordinates are non-empty. Its listener is
            // still attached, but a GONE view takes no taps.
            if(item.getComp_lat().equals("") || item.getComp_lon().equals(""))
                holder.location2.setVisibility(View.GONE);
            else
                holder.location2.setVisibility(View.VISIBLE);

            // Same rule for the phone icon: an empty comp_tel hides it.
            if(item.getComp_tel().equals(""))
                holder.call2.setVisibility(View.GONE);
            else
                holder.call2.setVisibility(View.VISIBLE);

            holder.location2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(context, LocationActivity.class);
                    it.putExtra("lat", item.getComp_lat());
                    it.putExtra("lon", item.getComp_lon());
                    it.putExtra("type", "comp");
                    it.putExtra("location_name", item.getComp_name());
                    context.startActivity(it);
                }
            });

            holder.call2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so it needs no call permission. The empty check repeats the visibility
                    // rule above.
                    if(!item.getComp_tel().equals(""))
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getComp_tel())));
                }
            });

            holder.comp_name2.setText(item.getComp_name());
            holder.ceo_name2.setText(item.getComp_ceo());
            holder.addr2.setText(item.getComp_summary_addr());
            holder.bunya2.setText(item.getComp_bunya());
        }
        else if(item.getItem_type().equals("2")){
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.VISIBLE);
            holder.layout4.setVisibility(View.GONE);

            holder.comp_name3.setText(item.getComp_name());
            holder.ceo_name3.setText(item.getComp_ceo());
            holder.addr3.setText(item.getComp_summary_addr());
            // Background, colour and label are reset on every bind because a holder's button is
            // reused across items.
            holder.sosok_button.setBackgroundResource(R.drawable.main_color_line_button);
            holder.sosok_button.setTextColor(Color.parseColor("#FB6C3A"));
            holder.sosok_button.setText("요청취소");
            holder.interview_apply_date.setText(item.getComp_bunya());
            holder.interview_spare_time.setText(item.getRemain_hour());
            // position is the bind-time index; its item is looked up at tap time and removed once
            // the server answers.
            holder.sosok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interview_apply_cancel(item.getComp_idx(), position);
                }
            });
        }
        else if(item.getItem_type().equals("3")){
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.VISIBLE);

            holder.comp_name4.setText(item.getComp_name());
            holder.addr4.setText(item.getComp_addr());

            // Both buttons pass the bind-time position. Each handler resolves it to an item at tap
            // time and removes that item once the server reports success.
            holder.ban_cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comp_resign_clear(item.getComp_idx(), position);
                }
            });
            holder.ban_delete_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    comp_resign_delete(item.getComp_idx(), position);
                }
            });
        }
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return sosokCompData.size();
    }

    /**
     * Looks up the views of all four sections once per holder, so binding only sets text,
     * visibility and listeners. It also handles taps on the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout layout1;
        private TextView comp_name1;
        private TextView comp_addr1;
        private TextView ceo_name1;
        private ImageView view_location1;

        private LinearLayout layout2;
        private ImageView location2;
        private ImageView call2;
        private TextView comp_name2;
        private TextView ceo_name2;
        private TextView addr2;
        private TextView phone2;
        private TextView interview_apply_date;
        private TextView bunya2;

        private LinearLayout layout3;
        private TextView comp_name3;
        private TextView ceo_name3;
        private TextView addr3;
        private Button sosok_button;

        private LinearLayout layout4;
        private TextView comp_name4;
        private TextView addr4;
        private Button ban_cancel_button;
        private Button ban_delete_button;

        /**
         * Filled only for type "2" rows, with remain_hour.
         */
        private TextView interview_spare_time;

        public ViewHolder(View itemView) {
            super(itemView);
            layout1 = itemView.findViewById(R.id.layout1);
            comp_name1 = itemView.findViewById(R.id.comp_name1);
            comp_addr1 = itemView.findViewById(R.id.comp_addr1);
            ceo_name1 = itemView.findViewById(R.id.ceo_name1);
            view_location1 = itemView.findViewById(R.id.view_location1);

            layout2 = itemView.findViewById(R.id.layout2);
            location2 = itemView.findViewById(R.id.location2);
            call2 = itemView.findViewById(R.id.call2);
            comp_name2 = itemView.findViewById(R.id.comp_name2);
            ceo_name2 = itemView.findViewById(R.id.ceo_name2);
            addr2 = itemView.findViewById(R.id.addr2);
            phone2 = itemView.findViewById(R.id.phone2);
            interview_apply_date = itemView.findViewById(R.id.interview_apply_date);
            bunya2 = itemView.findViewById(R.id.bunya2);

            layout3 = itemView.findViewById(R.id.layout3);
            comp_name3 = itemView.findViewById(R.id.comp_name3);
            ceo_name3 = itemView.findViewById(R.id.ceo_name3);
            addr3 = itemView.findViewById(R.id.addr3);
            sosok_button = itemView.findViewById(R.id.sosok_button);

            layout4 = itemView.findViewById(R.id.layout4);
            comp_name4 = itemView.findViewById(R.id.comp_name4);
            addr4 = itemView.findViewById(R.id.addr4);
            ban_cancel_button = itemView.findViewById(R.id.ban_cancel_button);
            ban_delete_button = itemView.findViewById(R.id.ban_delete_button);

            interview_spare_time = itemView.findViewById(R.id.interview_spare_time);

            // Taps on child views that have their own listeners (location, call and the buttons)
            // are handled there and do not reach this row listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent(context, CompViewActivity.class);
            // Uses the current position instead of the bind-time one, because removals shift rows.
            // NO_POSITION, for example while the row is being removed, makes the tap do nothing.
            int pos = getAbsoluteAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            it.putExtra("comp_idx", sosokCompData.get(pos).getComp_idx());
            v.getContext().startActivity(it);
        }
    }

    /**
     * Looks up the item at position before sending, so the reply removes that same object even if
     * other rows moved while the request was in flight.
     */
    private void interview_apply_cancel(String comp_idx, int position){
        SosokCompData target = sosokCompData.get(position);
        // With no Retrofit instance, nothing is sent and the user sees no message.
        if(RetrofitClient.getInstance() != null){
            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callback on the main thread, so the callback may touch views and the adapter.
            RetrofitClient.getRetrofitAPI().interview_apply_cancel(UserData.user_idx, comp_idx).enqueue(new Callback<SosokListData>() {
                @Override
                public void onResponse(Call<SosokListData> call, Response<SosokListData> response) {
                    SosokListData data = response.body();
                    // The body is null for a non-2xx reply. In that case the row stays and no
                    // dialog appears.
                    if (data == null) return;
                    String result = data.getResult();
                    // "success" removes the row, "error99" shows its own dialog, and any other
                    // result shows the generic failure dialog.
                    if(result.equals("success")){
                        remove_row(target);
                    }else if(result.equals("error99")){
                        OncreateSimpleDialog("신청내역 없음", "면접신청 내역이 없습니다.");
                    }else{
                        OncreateSimpleDialog("면접신청 취소 실패", "관리자에게 문의바랍니다.");
                    }
                }

                // A network or parse failure leaves the row in place and shows nothing.
                @Override
                public void onFailure(Call<SosokListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Same flow as interview_apply_cancel against a different endpoint, except that on success it
     * also reloads the account list.
     */
    private void comp_resign_clear(String comp_idx, int position) {
        SosokCompData target = sosokCompData.get(position);
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().comp_resign_clear(UserData.user_idx, comp_idx).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    AlarmListData data = response.body();
                    if (data == null) return;
                    String result = data.getResult();
                    if(result.equals("success")){
                        remove_row(target);
                        // Runs after the row is gone. The reload is its own asynchronous request,
                        // so the removal does not wait for it.
                        account_list();
                    }else{
                        OncreateSimpleDialog("차단 해제 실패", "관리자에게 문의바랍니다.");
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Like comp_resign_clear but without reloading the account list. Any non-success result shows
     * the same failure dialog text as comp_resign_clear.
     */
    private void comp_resign_delete(String comp_idx, int position) {
        SosokCompData target = sosokCompData.get(position);
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().comp_resign_delete(UserData.user_idx, comp_idx).enqueue(new Callback<AlarmListData>() {
                @Override
                public void onResponse(Call<AlarmListData> call, Response<AlarmListData> response) {
                    AlarmListData data = response.body();
                    if (data == null) return;
                    String result = data.getResult();
                    if(result.equals("success")){
                        remove_row(target);
                    }else{
                        OncreateSimpleDialog("차단 해제 실패", "관리자에게 문의바랍니다.");
                    }
                }

                @Override
                public void onFailure(Call<AlarmListData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Removes the item's row wherever it stands now (nothing when it is already gone), and tells
     * the fragment through its static list_zero when the last row goes.
     */
    private void remove_row(SosokCompData target) {
        // indexOf compares with equals, which SosokCompData does not override, so only the very
        // same object matches. An index of -1 means the object is no longer in the list.
        int index = sosokCompData.indexOf(target);
        if (index >= 0) {
            sosokCompData.remove(index);
            notifyItemRemoved(index);
            // Rebinding the rows after the removed one refreshes the positions their listeners
            // captured. Example: with 5 items, removing index 1 leaves 4 and rebinds indexes 1 to
            // 3, which were 2 to 4 before.
            notifyItemRangeChanged(index, sosokCompData.size()-index);
        }
        // Checked even when nothing was removed, so a reply that arrives for an already empty list
        // calls list_zero again.
        if(sosokCompData.size()==0){
            SosokFragment.list_zero();
        }
    }

    /**
     * Empties the shared UserData.arr_account when a response arrives. If the request fails, the
     * list keeps its previous contents.
     */
    private void account_list() {
        if(RetrofitClient.getInstance() != null){
            RetrofitClient.getRetrofitAPI().get_account_list(UserData.user_idx).enqueue(new Callback<AccountListData>() {
                @Override
                public void onResponse(Call<AccountListData> call, Response<AccountListData> response) {
                    UserData.arr_account.clear();
                    AccountListData data = response.body();
                    if (data == null) return;
                    String result = data.getResult();
                    if (result.equals("success")) {
                        AccountDataList[] account_list;
                        if(data != null)
                            account_list = data.getAccount_list();
                        else
                            account_list = new AccountDataList[0];
                        // Each server entry is copied into a new AccountDataList built from its
                        // three fields.
                        for(int i=0; i<account_list.length; i++){
                            String account_idx = account_list[i].getAccount_idx();
                            String comp_sido_gugun = account_list[i].getComp_sido_gugun();
                            String comp_name = account_list[i].getComp_name();
                            UserData.arr_account.add(new AccountDataList(account_idx, comp_sido_gugun, comp_name));
                        }
                        // The first account becomes the selected one. With no accounts,
                        // select_account_idx keeps its old value even though the list is now
                        // empty.
                        if(UserData.arr_account.size()>0){
                            UserData.select_account_idx = UserData.arr_account.get(0).getAccount_idx();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AccountListData> call, Throwable t) {
                    // Failures are only logged.
                    Log.d("d_log", "account_list 오류 : " + t.toString());
                }
            });
        }
    }
    /**
     * Builds a dialog from R.layout.simple_dialog with the given title and message. Inflating with
     * a null root means the layout's root LayoutParams are not applied; AlertDialog.setView
     * supplies the container.
     */
    private void OncreateSimpleDialog(String title, String content) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        View v = LayoutInflater.from(context).inflate(R.layout.simple_dialog, null);
        TextView title_text = v.findViewById(R.id.title);
        TextView content_text = v.findViewById(R.id.content);
        Button btn = v.findViewById(R.id.confirm_button);

        title_text.setText(title);
        content_text.setText(content);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // A back press or an outside touch does not close it; only the confirm button dismisses
        // it.
        alertDialog.setCancelable(false);
        alertDialog.setView(v);
        alertDialog.show();
    }

}
