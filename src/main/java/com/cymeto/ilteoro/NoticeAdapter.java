/*
 * Binds NoticeData rows into a RecyclerView and opens NoticeViewActivity for a tapped row. It
 * keeps the caller's list by reference, so the owning screen adds or clears rows directly and then
 * only calls notifyDataSetChanged.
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

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    Context context;
    ArrayList<NoticeData> noticeData;
    private int itemLayout;

    public NoticeAdapter(Context context, ArrayList<NoticeData> noticeData, int itemLayout) {
        this.context = context;
        this.noticeData = noticeData;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NoticeData data = noticeData.get(position);

        holder.notice_title.setText(data.getBoard_title());
        holder.notice_regdate.setText(data.getBoard_regdate());

        // The answer badge shows only when board_answer is non-empty. board_answer must not be
        // null, since equals is called on it.
        if(data.getBoard_answer().equals("")){
            holder.answer_state.setVisibility(View.GONE);
        } else {
            holder.answer_state.setVisibility(View.VISIBLE);
        }

        // The view's tag holds the row currently bound to it, and is replaced each time a recycled
        // view is rebound.
        holder.itemView.setTag(data);
    }

    @Override
    public int getItemCount() {
        return noticeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView notice_title, notice_regdate, answer_state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            notice_title = (TextView) itemView.findViewById(R.id.notice_title);
            notice_regdate = (TextView) itemView.findViewById(R.id.notice_regdate);
            answer_state = (TextView) itemView.findViewById(R.id.answer_state);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the holder is no longer tied to a row, for example while it is
            // being removed, so the tap is dropped.
            if(getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }

            // Only types "notice" and "inquiry" open a screen, and any other type ignores the tap.
            // The type is passed on so NoticeViewActivity picks the matching title and page.
            if(noticeData.get(getAbsoluteAdapterPosition()).getType().equals("notice")){
                Intent intent = new Intent(context, NoticeViewActivity.class);
                intent.putExtra("board_idx", noticeData.get(getAbsoluteAdapterPosition()).getBoard_idx());
                intent.putExtra("type", "notice");
                context.startActivity(intent);
            } else if(noticeData.get(getAbsoluteAdapterPosition()).getType().equals("inquiry")){
                Intent intent = new Intent(context, NoticeViewActivity.class);
                intent.putExtra("board_idx", noticeData.get(getAbsoluteAdapterPosition()).getBoard_idx());
                intent.putExtra("type", "inquiry");
                context.startActivity(intent);
            }
        }
    }
}
