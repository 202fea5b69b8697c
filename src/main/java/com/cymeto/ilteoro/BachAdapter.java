/*
 * Renders each AttendOrderData in a RecyclerView list as a card whose layout and colors depend on
 * the order state string, and sends taps to another screen. onBindViewHolder first picks a style
 * branch by state. A second pass then chooses between the attendance-confirm row and the payment
 * row, and finally fills the text fields shared by all states. The list passed to the constructor
 * is held by reference, so getItemCount and the click handler read whatever it holds at that
 * moment. Each holder is its own click listener and looks up its item by adapter position when
 * tapped.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * itemLayout must contain every view id BachViewHolder looks up, both the card box and the bach_
 * box, since each bind touches views of both kinds.
 */
public class BachAdapter extends RecyclerView.Adapter<BachAdapter.BachViewHolder> {
    Context context;
    /**
     * Stored as given, not copied, so additions or removals by the caller become visible once the
     * adapter is notified.
     */
    ArrayList<AttendOrderData> BachData;
    private String now_date;
    private int itemLayout;
    public BachAdapter(Context context, ArrayList<AttendOrderData> applyInfo, int itemLayout) {
        this.context = context;
        this.BachData = applyInfo;
        this.itemLayout = itemLayout;
    }
    @NonNull
    @Override
    public BachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout's params resolve against it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        SimpleDateFormat SimpleDate = new SimpleDateFormat("yyyy-MM-dd");
        Date Date = new Date();
        now_date = SimpleDate.format(Date);
        return new BachViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BachViewHolder holder, int position) {
        // order_state must not be null, since every branch below calls equals on it.
        final AttendOrderData item = BachData.get(position);
        // Each branch sets every view it styles because holders are recycled and would otherwise
        // keep another item's colors; a state matching none of the four strings leaves the
        // previous item's styling in place.
        if (item.getOrder_state().equals("종료")) {
            holder.main_box_layout.setVisibility(View.VISIBLE);
            holder.bach_main_box_layout.setVisibility(View.GONE);
            holder.bach_state.setText(item.getOrder_state());
            holder.bach_state.setBackgroundResource(R.drawable.attend_box1);
            holder.bach_state.setTextColor(Color.parseColor("#888894"));
            holder.date.setTextColor(Color.parseColor("#B9BDCA"));
            holder.site_name.setTextColor(Color.parseColor("#888894"));
            holder.work_rate.setTextColor(Color.parseColor("#80879f"));
            holder.price.setTextColor(Color.parseColor("#14142b"));
            holder.work_rate.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.main_box_layout.setBackgroundResource(R.drawable.attend_gray_border_background);
            holder.separate_view.setVisibility(View.VISIBLE);
            holder.confirm_layout.setVisibility(View.GONE);
            holder.pay_layout.setVisibility(View.VISIBLE);
        } else if (item.getOrder_state().equals("진행")) {
            holder.main_box_layout.setVisibility(View.VISIBLE);
            holder.bach_main_box_layout.setVisibility(View.GONE);
            holder.bach_state.setText(item.getOrder_state());
            holder.bach_state.setBackgroundResource(R.drawable.attend_box2);
            holder.bach_state.setTextColor(Color.parseColor("#4178F1"));
            holder.date.setTextColor(Color.parseColor("#80879f"));
            holder.site_name.setTextColor(Color.parseColor("#4178F1"));
            holder.work_rate.setTextColor(Color.parseColor("#80879f"));
            holder.price.setTextColor(Color.parseColor("#14142b"));
            holder.work_rate.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.main_box_layout.setBackgroundResource(R.drawable.attend_blue_border_background);
            holder.separate_view.setVisibility(View.VISIBLE);
            holder.confirm_layout.setVisibility(View.VISIBLE);
            holder.pay_layout.setVisibility(View.GONE);
        } else if (item.getOrder_state().equals("취소")) {
            holder.main_box_layout.setVisibility(View.VISIBLE);
            holder.bach_main_box_layout.setVisibility(View.GONE);
            holder.bach_state.setText(item.getOrder_state());
            holder.bach_state.setBackgroundResource(R.drawable.attend_box3);
            holder.bach_state.setTextColor(Color.parseColor("#FC7E7E"));
            holder.date.setTextColor(Color.parseColor("#80879f"));
            holder.site_name.setTextColor(Color.parseColor("#FC7E7E"));
            holder.work_rate.setTextColor(Color.parseColor("#A5A3B1"));
            holder.price.setTextColor(Color.parseColor("#4E4B66"));
            // Cancelled cards hide rate, price and both bottom rows, and the attendance block
            // below skips this state, so they stay hidden.
            holder.work_rate.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.main_box_layout.setBackgroundResource(R.drawable.attend_red_border_background);
            holder.separate_view.setVisibility(View.GONE);
            holder.confirm_layout.setVisibility(View.GONE);
            holder.pay_layout.setVisibility(View.GONE);
        } else if (item.getOrder_state().equals("대기")) {
            // Waiting orders swap to the alternate box and skip the color setup entirely.
            holder.main_box_layout.setVisibility(View.GONE);
            holder.bach_main_box_layout.setVisibility(View.VISIBLE);
            // Takes the first character as the badge text; a site name of length zero throws
            // StringIndexOutOfBoundsException here.
            String init_text = item.getOrder_site_name().substring(0,1);
            holder.bach_comp_mark.setText(init_text);
            // The address view shows price and rate joined, so price 150000 and rate 1.0 give
            // "150000 | 1.0".
            holder.bach_site_addr.setText(item.getBach_price() + " | " + item.getBach_work_rate());
            holder.bach_comp_name.setText(item.getOrder_site_name());
        }


        // Runs after the state branches and overrides their confirm/pay visibility for every state
        // except these two, unknown states included. An empty attend check shows the confirm row,
        // and any other value shows the pay row.
        if (!item.getOrder_state().equals("취소") && !item.getOrder_state().equals("대기")) {
            if (item.getBach_attend_check().equals("")) {
                holder.separate_view.setVisibility(View.VISIBLE);
                holder.confirm_layout.setVisibility(View.VISIBLE);
                holder.pay_layout.setVisibility(View.GONE);
            } else {
                holder.separate_view.setVisibility(View.VISIBLE);
                holder.confirm_layout.setVisibility(View.GONE);
                holder.pay_layout.setVisibility(View.VISIBLE);
                holder.pay_price.setText(item.getPay_price());
                // An empty pay date gives the "미정산" label in the highlighted style; any other
                // value gives "정산" in gray.
                if (item.getBach_pay_date().equals("")) {
                    holder.pay_result.setText("미정산");
                    holder.pay_result.setBackgroundResource(R.drawable.main_color_button);
                    holder.pay_result.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.pay_result.setText("정산");
                    holder.pay_result.setBackgroundResource(R.drawable.pay_result_done);
                    holder.pay_result.setTextColor(Color.parseColor("#888894"));
                }
            }
        }

        // Runs for every state, waiting included; only the exact string "Y" shows the badge.
        if (item.getBach_site_pay().equals("Y")) {
            holder.site_pay.setVisibility(View.VISIBLE);
        } else {
            holder.site_pay.setVisibility(View.GONE);
        }

        // Filled for every state, even when the main box is hidden, so these views never keep a
        // previous item's text.
        holder.site_name.setText(item.getOrder_site_name());
        holder.date.setText(item.getDate());
        holder.price.setText(item.getBach_price());
        holder.work_rate.setText(item.getBach_work_rate());
        // The tag lets code that holds only the View read back the bound item.
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        return BachData.size();
    }

    /**
     * Builds a dialog from attend_confirm_dialog that shows only the title. The close button
     * dismisses it, and setCancelable(true) also lets back or an outside touch close it.
     */
    private void OncreateDialog(String title, String site_name, String comp_name, String finish_check, String attend_check) {
        final AlertDialog.Builder Dialog = new AlertDialog.Builder(context);
        final AlertDialog alertDialog = Dialog.create();
        View view = LayoutInflater.from(context).inflate(R.layout.attend_confirm_dialog, null);

        TextView title_view = (TextView) view.findViewById(R.id.title);
        TextView site_name_view = (TextView) view.findViewById(R.id.site_name);
        TextView comp_name_view = (TextView) view.findViewById(R.id.comp_name);
        TextView attend_check_view = (TextView) view.findViewById(R.id.attend_check);
        TextView finish_check_view = (TextView) view.findViewById(R.id.finish_check);
        TextView close_button = (TextView) view.findViewById(R.id.close_button);

        title_view.setText(title);

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        alertDialog.show();
    }


    /**
     * Looks each child view up once per inflated item, so binds reuse the cached references.
     */
    public class BachViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout main_box_layout;
        private TextView date, site_name, price, work_rate, bach_state, site_pay, pay_price, pay_result;
        private LinearLayout confirm_layout, pay_layout;
        private View separate_view;
        private LinearLayout bach_main_box_layout;
        private TextView bach_comp_mark, bach_site_addr, bach_comp_name;
        public BachViewHolder(@NonNull View itemView) {
            super(itemView);
            main_box_layout = itemView.findViewById(R.id.main_box_layout);
            date = (TextView) itemView.findViewById(R.id.date);
            site_name = itemView.findViewById(R.id.site_name);
            price = itemView.findViewById(R.id.price);
            work_rate = itemView.findViewById(R.id.work_rate);
            bach_state = itemView.findViewById(R.id.bach_state);
            site_pay = itemView.findViewById(R.id.site_pay);

            pay_price = itemView.findViewById(R.id.pay_price);
            pay_result = itemView.findViewById(R.id.pay_result);

            confirm_layout = itemView.findViewById(R.id.confirm_layout);
            pay_layout = itemView.findViewById(R.id.pay_layout);
            separate_view = itemView.findViewById(R.id.separate_view);

            bach_main_box_layout = itemView.findViewById(R.id.bach_main_box_layout);
            bach_comp_mark = itemView.findViewById(R.id.bach_comp_mark);
            bach_site_addr = itemView.findViewById(R.id.bach_site_addr);
            bach_comp_name = itemView.findViewById(R.id.bach_comp_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that is being removed or not yet laid out reports NO_POSITION, and indexing
            // the list with it would throw.
            if (this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Waiting orders open the company page, others open the site page
            if (BachData.get(this.getAbsoluteAdapterPosition()).getOrder_state().equals("대기")) {
                // The item's order_idx is sent under the key "comp_idx", so CompViewActivity
                // receives that value under that name.
                Intent intent = new Intent(context, CompViewActivity.class);
                intent.putExtra("comp_idx", BachData.get(this.getAbsoluteAdapterPosition()).getOrder_idx());
                view.getContext().startActivity(intent);
            } else {
                // The site page gets both the account id and the order id as extras.
                Intent intent = new Intent(context, SiteWebViewActivity.class);
                intent.putExtra("order_account_idx", BachData.get(this.getAbsoluteAdapterPosition()).getAccount_idx());
                intent.putExtra("order_idx", BachData.get(this.getAbsoluteAdapterPosition()).getOrder_idx());
                view.getContext().startActivity(intent);
            }
        }
    }
}
