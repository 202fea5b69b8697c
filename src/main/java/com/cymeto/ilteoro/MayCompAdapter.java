/*
 * Shows MayCompData companies in a RecyclerView, one row per item with name and address. Each
 * row's sosok button opens CompViewActivity for the company. Its delete button asks for
 * confirmation and then sends a Retrofit update with the row's sosok idx and type "delete". The
 * adapter never removes rows itself: on a success reply it hands the sosok idx and row position to
 * the hosting context, which must implement MoreBottomSheet2.BottomSheetListener. A tap on the row
 * itself does nothing.
 */
package com.cymeto.ilteoro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MayCompAdapter extends RecyclerView.Adapter<MayCompAdapter.ViewHolder> {
        Context context;
        /**
         * The caller's list, read on each bind; the adapter does not change it.
         */
        ArrayList<MayCompData> compData;
        private MoreBottomSheet2 bottomSheet;
        private int itemLayout;

        public MayCompAdapter(Context context, ArrayList<MayCompData> compData, int itemLayout) {
            this.context = context;
            this.compData = compData;
            this.itemLayout = itemLayout;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the layout passed in without attaching it; RecyclerView attaches the row
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MayCompData item = compData.get(position);
            holder.comp_name.setText(item.getComp_name());
            holder.comp_addr.setText(item.getComp_addr());

            holder.sosok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //기업 선택했을 때 프로필 화면으로 이동
                    Intent intent = new Intent(context, CompViewActivity.class);
                    // The company idx, not the sosok idx, goes to the profile screen.
                    intent.putExtra("comp_idx", item.getComp_idx());
                    context.startActivity(intent);
                }
            });

            holder.delete_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sosok idx names what to delete. The position is the one bound here, and
                    // it is later passed to the host.
                    OncreateConfimDialog("내가 알 수도 있는 소개소", "삭제하시겠습니까?", item.getSosok_idx(), "delete", position);
                }
            });

            holder.itemView.setTag(item);
        }

        @Override
        public int getItemCount() {
            // 해당 아답터에서 사용될 데이터들의 전체 개수 반환.
            return compData.size();
        }

        // 삭제
        private void may_sosok_update(String sosokIdx, String type, int position){
            // Skips the call when RetrofitClient has no instance. Worked case: confirming delete
            // on row 2 with sosok idx "15" calls onButtonClicked("15", "2") after a success reply.
            // A null body, another result or a failed call does nothing visible.
            if(RetrofitClient.getInstance() != null) {

                RetrofitClient.getRetrofitAPI().may_sosok_update(sosokIdx, UserData.user_idx, type).enqueue(new Callback<SosokListData>() {
                    @Override
                    public void onResponse(@NonNull Call<SosokListData> call, @NonNull Response<SosokListData> response) {
                        // Comparing from the literal side makes a null result count as no success
                        // instead of throwing. The cast below throws ClassCastException if the
                        // adapter was built with a context that does not implement the listener.
                        if (response.body() != null && "success".equals(response.body().getResult())) {

                            // 리스트에서 삭제
                            // The host removes the row and updates its count and empty layout.
                            ((MoreBottomSheet2.BottomSheetListener) context).onButtonClicked(sosokIdx, String.valueOf(position));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SosokListData> call, @NonNull Throwable t) {

                    }
                });
            }
        }

        /**
         * Builds a dialog with a custom view: confirm starts the update and dismisses, cancel only
         * dismisses. setCancelable(false) leaves the buttons as the only way out.
         */
        private void OncreateConfimDialog(String title, String content, String sosok_idx, String type, int position){
            final AlertDialog Dialog = new AlertDialog.Builder(context).create();
            View view = LayoutInflater.from(context).inflate(R.layout.simple_dialog2, null);
            TextView dialog_title = (TextView) view.findViewById(R.id.title);
            TextView dialog_content = (TextView) view.findViewById(R.id.content);
            Button confirm_button = (Button) view.findViewById(R.id.confirm_button);
            Button cancel_button = (Button) view.findViewById(R.id.cancel_button);

            dialog_title.setText(title);
            dialog_content.setText(content);

            confirm_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    may_sosok_update(sosok_idx, type, position);
                    Dialog.dismiss();
                }
            });

            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog.dismiss();
                }
            });

            Dialog.setCancelable(false);
            Dialog.setView(view);
            Dialog.show();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView comp_name;
            private TextView comp_addr;
            private LinearLayout sosok_button;
            private LinearLayout delete_button;

            public ViewHolder(View v) {
                super(v);

                comp_name = (TextView) v.findViewById(R.id.comp_name);
                comp_addr = (TextView) v.findViewById(R.id.comp_addr);
                sosok_button = (LinearLayout) v.findViewById(R.id.sosok_button);
                delete_button = (LinearLayout) v.findViewById(R.id.delete_button);

                // Registers the holder as the row listener, but its onClick is empty, so only the
                // two buttons react to taps.
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View view){

            }
        }
    }
